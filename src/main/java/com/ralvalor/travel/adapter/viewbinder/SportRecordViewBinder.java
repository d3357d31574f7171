/*
 * Shows a SportRecordBean as a record row: the track image, the distance in kilometres, a walking
 * or running label, a compact duration, and a start time whose detail depends on how recent it is.
 * The distance divides getSportMileage by 1000 and prints two decimals, so 1500 becomes 1.50 公里. A
 * duration of an hour or more prints hours, minutes and seconds, so 3725 becomes 1h2m5s. Taps on
 * the row go to a SportRecordClickListener built from this binder, the holder and the bean.
 */
package com.ralvalor.travel.adapter.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.SportRecordBean;

import app.ui.binding.SportRecordClickListener;

import me.drakeet.multitype.ItemViewBinder;

import java.util.Calendar;
import java.util.Locale;

public class SportRecordViewBinder extends ItemViewBinder<SportRecordBean, SportRecordViewBinder.SportRecordViewHolder> {

    /**
     * False unless the one-argument constructor sets it. The row's click listener receives this
     * binder and can read the field from it.
     */
    public boolean enabled = false;

    public SportRecordViewBinder() {
    }

    public SportRecordViewBinder(boolean enabled) {
        this.enabled = enabled;
    }

    @NonNull
    @Override
    public SportRecordViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.list_item_sport_record, parent, false);
        return new SportRecordViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SportRecordViewHolder holder, @NonNull SportRecordBean sportRecordBean) {
        /**
         * 设置运动图片
         */
        holder.cover.setImageURI(sportRecordBean.getSportTrackUrl());
        /**
         * 设置运动距离
         */
        holder.tvSportDistance.setText(String.format(Locale.getDefault(),"%.2f 公里",sportRecordBean.getSportMileage()/1000f));
        /**
         * 设置运动类型
         */
        if(sportRecordBean.getType()==1){
            // Only type 1 is labelled 徒步; every other value, known or not, falls through to 跑步.
            holder.tvSportCategory.setText("徒步");
        }else{
            holder.tvSportCategory.setText("跑步");
        }
        /**
         * 设置运动时长
         */
        if(sportRecordBean.getSportCostTime()/3600>0){
            //时分秒
            holder.tvCostTime.setText(String.format(Locale.getDefault(),"%dh%dm%ds",sportRecordBean.getSportCostTime()/3600,(sportRecordBean.getSportCostTime()%3600)/60,sportRecordBean.getSportCostTime()%60));
        }else{
            // Under an hour, 754 seconds gives 754/60 = 12 minutes and 754%60 = 34 seconds, shown
            // as 12m34s.
            if(sportRecordBean.getSportCostTime()/60>0){
                holder.tvCostTime.setText(String.format(Locale.getDefault(),"%dm%ds",sportRecordBean.getSportCostTime()/60,sportRecordBean.getSportCostTime()%60));

            }else{
                // Under a minute only seconds are shown, so 45 gives 45s and 0 gives 0s.
                holder.tvCostTime.setText(String.format(Locale.getDefault(),"%ds",sportRecordBean.getSportCostTime()%60));

            }
        }
        /**
         * 设置开始时间：同年同月显示日和上/下午，同年显示月日，否则显示年月日
         */
        Calendar startCalendar = Calendar.getInstance();
        // getSportTime is read as epoch milliseconds, and both calendars use the default time
        // zone.
        startCalendar.setTimeInMillis(sportRecordBean.getSportTime());
        Calendar nowCalendar = Calendar.getInstance();
        String startTime;
        // The month is compared only after the year matches, so the same month in a different year
        // falls through to the full-date branch.
        if(nowCalendar.get(Calendar.YEAR)==startCalendar.get(Calendar.YEAR)){
            if(nowCalendar.get(Calendar.MONTH)==startCalendar.get(Calendar.MONTH)){
                // AM_PM is read from the start time, not from now, so a record from this month
                // started at 15:00 on day 9 shows 9日下午.
                if(startCalendar.get(Calendar.AM_PM)==Calendar.AM){
                    startTime = String.format(Locale.getDefault(),"%d日上午",startCalendar.get(Calendar.DAY_OF_MONTH));
                }else{
                    startTime = String.format(Locale.getDefault(),"%d日下午",startCalendar.get(Calendar.DAY_OF_MONTH));
                }
            }else{
                // Calendar.MONTH counts from 0, hence the +1: a month value of 2 prints as 3月.
                startTime = String.format(Locale.getDefault(),"%d月%d日",startCalendar.get(Calendar.MONTH)+1,startCalendar.get(Calendar.DAY_OF_MONTH));
            }
        }else{
            startTime = String.format(Locale.getDefault(),"%d年%d月%d日",startCalendar.get(Calendar.YEAR),startCalendar.get(Calendar.MONTH)+1,startCalendar.get(Calendar.DAY_OF_MONTH));
        }
        holder.tvStartTime.setText(startTime);
        // Built anew on every bind so a recycled row always reports the record it is showing.
        holder.itemView.setOnClickListener(new SportRecordClickListener(this,holder,sportRecordBean));

    }



    public static class SportRecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_sport_track)
        public CustomImageView cover;
        @BindView(R.id.tv_sport_distance)
        public TextView tvSportDistance;
        @BindView(R.id.tv_sport_cost_time)
        public TextView tvCostTime;
        @BindView(R.id.tv_start_time)
        public TextView tvStartTime;
        @BindView(R.id.tv_sport_category)
        public TextView tvSportCategory;


        public SportRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
