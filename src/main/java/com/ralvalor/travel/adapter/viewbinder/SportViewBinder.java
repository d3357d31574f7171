/*
 * Shows a SportsBean as a card: a cover image shaped by the bean's width and height, the location,
 * the sport name, a shortened collect count, and a row click handled by SportItemClickListener.
 * The cover's aspect ratio is written into its ConstraintLayout parameters before the texts are
 * set. The count is shortened into units of ten thousand with a w suffix.
 */
package com.ralvalor.travel.adapter.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.SportsBean;

import app.helper.CommonUtils;
import app.ui.binding.SportItemClickListener;

import me.drakeet.multitype.ItemViewBinder;

import java.math.BigDecimal;

/**
 * 运动项视图绑定
 */
public class SportViewBinder extends ItemViewBinder<SportsBean, SportViewBinder.SportViewHolder> {


    @NonNull
    @Override
    public SportViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
         View itemView = inflater.inflate(R.layout.list_item_sport, parent, false);
         return new SportViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SportViewHolder holder, @NonNull SportsBean sportsBean) {
        holder.cover.setImageURI(sportsBean.getCover());
        // The cast requires the cover to sit inside a ConstraintLayout; any other parent type
        // throws ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.cover.getLayoutParams();
        // A 640 by 480 cover gives the ratio 640:480. A zero or negative size on either side falls
        // back to a square.
        if(sportsBean.getWidth() > 0 && sportsBean.getHeight() > 0){
            params.dimensionRatio = sportsBean.getWidth() + ":" + sportsBean.getHeight();
        }else{
            params.dimensionRatio = "1:1";
        }
        holder.cover.setImageURI(sportsBean.getCover());
        holder.tvLocation.setText(sportsBean.getLocation());
        holder.tvIntroduce.setText(sportsBean.getSportsName());

        int count = sportsBean.getCollectCount();
        String strCount = "";
        if(count < 10000){
            strCount = String.valueOf(count);
        }else{
            // Counts from 10000 up are expressed in ten-thousands, so 12345 becomes 1.2345.
            float value = (float) (count / 10000.0);
            boolean atLeastAMillion = value >= 100.0;
            boolean wholeTenThousands = (count % 10000) == 0;
            // From one million up, or on exact multiples of ten thousand, the rounded whole number
            // is shown: 30000 gives 3w and 1234567 gives 123w.
            if(atLeastAMillion || wholeTenThousands){
                strCount = Math.round(value) + "w";
            }else{
                // 保留一位小数（截断）
                strCount = "" + new  BigDecimal(Float.toString(value)).setScale(1, BigDecimal.ROUND_DOWN);
                // Truncating to one decimal can leave .0, as with 10050: 1.005 truncates to 1.0
                // and is shown as 1w. Rounding gives the same whole number as truncation here
                // because the dropped fraction is below 0.1.
                if(strCount.endsWith(".0")){
                    strCount = Math.round(value) + "w";
                }else{
                    strCount = CommonUtils.stringAndStringPlusJavaStyle(strCount , "w");
                }
            }
        }
        holder.tvCollectCount.setText(strCount);
        holder.itemView.setOnClickListener(new SportItemClickListener(holder,sportsBean));

    }


    public static class SportViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_sport_cover)
        public CustomImageView cover;
        @BindView(R.id.tv_location)
        public TextView tvLocation;
        @BindView(R.id.tv_sport_introduction)
        public TextView tvIntroduce;
        @BindView(R.id.tv_collect_count)
        public TextView tvCollectCount;

        public SportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
