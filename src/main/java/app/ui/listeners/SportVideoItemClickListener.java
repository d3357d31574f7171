/*
 * Opens PlayVideoActivity for the tapped video. The intent carries that video's id, taken from the
 * fragment's videos at position, and an isSportMedia extra set to true.
 */
package app.ui.listeners;

import android.content.Intent;

import com.ralvalor.travel.ui.activity.PlayVideoActivity;
import com.ralvalor.travel.ui.fragment.SportVideoListFragment;

import app.widget.ui.PageSelectListener;

public final class SportVideoItemClickListener implements PageSelectListener {
    public final SportVideoListFragment fragment;

    public SportVideoItemClickListener(SportVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        // getContext() is null while the fragment is detached; the tap is then ignored, since an
        // intent target needs a context.
        if (fragment.getContext() != null) {
            Intent intent = new Intent();
            intent.putExtra("id", fragment.videos.get(position).getId());
            intent.putExtra("isSportMedia", true);
            intent.setClass(fragment.getContext(), PlayVideoActivity.class);
            fragment.startActivity(intent);
        }
    }
}
