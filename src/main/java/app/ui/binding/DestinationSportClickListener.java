/*
 * Opens the sports detail screen for a destination row's sport, passing the sport's id under "id"
 * and starting the activity from the row's context.
 */
package app.ui.binding;

import android.content.Intent;
import android.view.View;

import com.ralvalor.travel.adapter.viewbinder.DestinationViewBinder;
import com.ralvalor.travel.bean.SportsBean;
import com.ralvalor.travel.ui.activity.SportsDetailActivity;

public final class DestinationSportClickListener implements View.OnClickListener {

    public final SportsBean sports;
    public final DestinationViewBinder.DestinationViewHolder holder;

    public DestinationSportClickListener(SportsBean sports, DestinationViewBinder.DestinationViewHolder holder) {
        this.sports = sports;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        SportsBean sports = this.sports;
        DestinationViewBinder.DestinationViewHolder holder = this.holder;

        Intent intent = new Intent();
        // The extra and the target class only fill the intent, so their order doesn't matter;
        // nothing happens until startActivity runs.
        intent.putExtra("id",sports.getId());
        intent.setClass(holder.itemView.getContext(), SportsDetailActivity.class);
        holder.itemView.getContext().startActivity(intent);


    }
}
