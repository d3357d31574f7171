/*
 * When a page is selected in MatchVideoActivity, it reads the video at that position in
 * activity.videoList and opens PlayVideoActivity with its id as the "id" extra. An out-of-range
 * position throws IndexOutOfBoundsException.
 */
package app.ui.callbacks.match;

import android.content.Intent;

import com.ralvalor.travel.ui.activity.PlayVideoActivity;
import com.ralvalor.travel.ui.activity.match.MatchVideoActivity;

import app.widget.ui.PageSelectListener;

public class MatchVideoItemClickListener implements PageSelectListener {

    public final MatchVideoActivity activity;

    public MatchVideoItemClickListener(MatchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        Intent intent = new Intent();
        intent.putExtra("id",
                activity.videoList.get(position).getId());
        intent.setClass(activity, PlayVideoActivity.class);
        activity.startActivity(intent);
    }
}
