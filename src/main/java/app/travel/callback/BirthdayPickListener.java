/*
 * Handles a date picked in the birthday picker. It shows the date in the birthday row using the
 * shared date format, then sends it to updateProfile as a single "birthday" parameter.
 */
package app.travel.callback;

import android.view.View;

import com.ralvalor.travel.ui.activity.EditProfileActivity;

import app.framework.util.DateUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;
import java.util.HashMap;

public final class BirthdayPickListener implements OnTimeSelectListener {
    public final EditProfileActivity activity;

    public BirthdayPickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        EditProfileActivity activity = this.activity;
        activity.ctlBirthday.setContent(DateUtils.DATE_FORMAT.format(new Date(date.getTime())));
        HashMap<String, String> params = new HashMap<>();
        // the server expects seconds
        String birthday = String.valueOf(date.getTime() / 1000L);
        params.put("birthday", birthday);
        activity.updateProfile(params);
    }
}
