package com.ralvalor.travel.adapter.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class HotOutdoorViewBinder$HotOutdoorViewHolder_ViewBinding implements Unbinder {
    public HotOutdoorViewBinder$HotOutdoorViewHolder_ViewBinding(HotOutdoorViewBinder.HotOutdoorViewHolder outd,View view){
        outd.civCover= c_2.a(c_2.b(view,R.id.civ_recommend_cover,"field 'civCover'"),R.id.civ_recommend_cover,"field 'civCover'", CustomImageView.class);
        outd.tvTitle=c_2.a(c_2.b(view,R.id.tv_recommend_title,"field 'tvTitle'"),R.id.tv_recommend_title,"field 'tvTitle'", TextView.class);
    }
}
