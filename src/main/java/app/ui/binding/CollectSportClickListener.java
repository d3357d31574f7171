/*
 * Opens the sports detail screen for an entry in the collected list when its row is tapped,
 * passing the entry's content id under "id".
 */
package app.ui.binding;

import android.content.Intent;
import android.view.View;

import com.ralvalor.travel.adapter.viewbinder.CollectViewBinder;
import com.ralvalor.travel.bean.SportsBean;
import com.ralvalor.travel.ui.activity.SportsDetailActivity;

public final class CollectSportClickListener implements View.OnClickListener {

    public final CollectViewBinder.CollectViewHolder holder;
    public final SportsBean sports;

    public CollectSportClickListener(CollectViewBinder.CollectViewHolder holder, SportsBean sports) {
        this.holder = holder;
        this.sports = sports;
    }

    @Override
    public final void onClick(View v) {
        CollectViewBinder.CollectViewHolder holder = this.holder;
        SportsBean sports = this.sports;

        Intent intent = new Intent();
        // The context comes from the holder's root view rather than from the clicked view.
        intent.setClass(holder.itemView.getContext(), SportsDetailActivity.class);
        // Passes getContentId, whereas the destination and sport list listeners pass getId.
        intent.putExtra("id",sports.getContentId());
        holder.itemView.getContext().startActivity(intent);
    }
}
