/*
 * Opens the sports detail screen when a row of the sport list is tapped, passing the sport's id
 * under "id" and starting the activity from the row's context.
 */
package app.ui.binding;

import android.content.Intent;
import android.view.View;

import com.ralvalor.travel.adapter.viewbinder.SportViewBinder;
import com.ralvalor.travel.bean.SportsBean;
import com.ralvalor.travel.ui.activity.SportsDetailActivity;

public final class SportItemClickListener implements View.OnClickListener {

    public final SportViewBinder.SportViewHolder holder;
    public final SportsBean sports;

    public SportItemClickListener(SportViewBinder.SportViewHolder holder, SportsBean sports) {
        this.holder = holder;
        this.sports = sports;
    }

    @Override
    public final void onClick(View v) {
        SportViewBinder.SportViewHolder holder = this.holder;
        SportsBean sports = this.sports;

        Intent intent = new Intent();
        // The holder's root view supplies the context, so the clicked view itself is never used.
        intent.setClass(holder.itemView.getContext(), SportsDetailActivity.class);
        // Sends getId, as the destination listener does, rather than the content id that the
        // collected list sends.
        intent.putExtra("id",sports.getId());
        holder.itemView.getContext().startActivity(intent);
    }
}
