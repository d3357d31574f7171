/*
 * Opens the official image screen for a tapped item, passing the item's id under "id". The row
 * holder is kept only as the source of the context for starting the activity.
 */
package app.ui.binding;

import android.content.Intent;
import android.view.View;

import com.ralvalor.travel.adapter.viewbinder.OfficialImageViewBinder;
import com.ralvalor.travel.bean.OfficialImageData;
import com.ralvalor.travel.ui.activity.OfficialImageActivity;

public final class OfficialImageClickListener implements View.OnClickListener {

    public final OfficialImageViewBinder.OfficialImageViewHolder holder;
    public final OfficialImageData data;

    public OfficialImageClickListener(OfficialImageViewBinder.OfficialImageViewHolder holder, OfficialImageData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        OfficialImageViewBinder.OfficialImageViewHolder holder = this.holder;
        OfficialImageData data = this.data;

        Intent intent = new Intent();
        // The context is taken from the holder's root view, not from the clicked view, so a tap on
        // any child of the row starts the activity the same way.
        intent.setClass(holder.itemView.getContext(), OfficialImageActivity.class);
        intent.putExtra("id",data.getId());
        holder.itemView.getContext().startActivity(intent);
    }
}
