/*
 * Binds TitleBean items into header rows that show only their title text; these rows get no click
 * handling.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.TitleBean;

public class TitleViewBinder extends ItemViewBinder<TitleBean, TitleViewBinder.TitleViewHolder> {

    @Override
    public void onBindViewHolder(TitleViewBinder.TitleViewHolder holder, TitleBean item) {

        // Only the text is set, so nothing else on a recycled header row changes between items.
        holder.titleText.setText(item.getTitle());
    }

    @Override
    public TitleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TitleViewHolder(inflater.inflate(R.layout.list_item_title_layout, parent,false));
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public TitleViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once when the holder is created, so each bind only has to
            // set its text.
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }
}
