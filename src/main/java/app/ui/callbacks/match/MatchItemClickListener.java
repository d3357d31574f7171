/*
 * When a page is selected in MatchActivity, it takes the video at that position in
 * activity.videoList and starts PlayVideoActivity with the video's id in the "id" extra. The
 * position must lie within videoList, or get throws IndexOutOfBoundsException.
 */
package app.ui.callbacks.match;

import android.content.Intent;

import com.ralvalor.travel.ui.activity.PlayVideoActivity;
import com.ralvalor.travel.ui.activity.match.MatchActivity;

import app.widget.ui.PageSelectListener;

public class MatchItemClickListener implements PageSelectListener {

    public final MatchActivity activity;

    public MatchItemClickListener(MatchActivity activity) {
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
