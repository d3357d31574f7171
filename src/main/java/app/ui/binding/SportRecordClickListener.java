/*
 * Opens one of two screens from a sport record row, depending on the binder's enabled flag. When
 * the flag is off, it opens the result screen for that record's id; when it is on, it opens the
 * record screen with no extras.
 */
package app.ui.binding;

import android.content.Intent;
import android.view.View;

import com.ralvalor.travel.adapter.viewbinder.SportRecordViewBinder;
import com.ralvalor.travel.bean.SportRecordBean;
import com.ralvalor.travel.ui.activity.SportRecordActivity;
import com.ralvalor.travel.ui.activity.sport.SportResultActivity;

public final class SportRecordClickListener implements View.OnClickListener {

    public final SportRecordViewBinder binder;
    public final SportRecordViewBinder.SportRecordViewHolder holder;
    public final SportRecordBean record;

    public SportRecordClickListener(SportRecordViewBinder binder, SportRecordViewBinder.SportRecordViewHolder holder, SportRecordBean record) {
        this.binder = binder;
        this.holder = holder;
        this.record = record;
    }

    @Override
    public final void onClick(View v) {
        SportRecordViewBinder binder = this.binder;
        SportRecordViewBinder.SportRecordViewHolder holder = this.holder;
        SportRecordBean record = this.record;

        Intent intent = new Intent();
        // The flag is read at click time, so toggling it on the binder changes where rows that are
        // already bound lead. When enabled is true, the record is not used at all.
        if (!binder.enabled) {
            intent.setClass(holder.itemView.getContext(), SportResultActivity.class);
            intent.putExtra("id", record.getId());
        } else {
            intent.setClass(holder.itemView.getContext(),SportRecordActivity.class);
        }
        // The context comes from the row's root view, not from the clicked view.
        holder.itemView.getContext().startActivity(intent);
    }
}
