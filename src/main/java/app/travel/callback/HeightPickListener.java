/*
 * Handles a choice in the height picker. It looks up the selected value in the activity's
 * heightOptions, shows it with a " cm" suffix and sends it as the "height" profile parameter.
 */
package app.travel.callback;

import android.view.View;

import com.ralvalor.travel.ui.activity.EditProfileActivity;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.HashMap;
import java.util.Locale;

public final class HeightPickListener implements OnOptionsSelectListener {

    public final EditProfileActivity activity;

    public HeightPickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOptionsSelect(int option1, int option2, int option3, View view) {
        EditProfileActivity activity = this.activity;
        // Only option1 is read, and %d needs integer entries. If heightOptions starts at 150,
        // index 20 shows "170 cm" and sends "170".
        activity.ctlHeight.setContent(String.format(Locale.getDefault(), "%d cm", activity.heightOptions.get(option1)));
        HashMap<String, String> params = new HashMap<>();
        String height = String.valueOf(activity.heightOptions.get(option1));
        params.put("height", height);
        activity.updateProfile(params);
    }
}
