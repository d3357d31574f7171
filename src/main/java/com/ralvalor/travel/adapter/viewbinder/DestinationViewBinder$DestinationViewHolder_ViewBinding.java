package com.ralvalor.travel.adapter.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class DestinationViewBinder$DestinationViewHolder_ViewBinding implements Unbinder {
    public DestinationViewBinder$DestinationViewHolder_ViewBinding(DestinationViewBinder.DestinationViewHolder dest,View view){
        dest.cover= c_2.a(c_2.b(view,R.id.civ_cover,"field 'cover'"),R.id.civ_cover,"field 'cover'", CustomImageView.class);
        dest.tvTitle=c_2.a(c_2.b(view,R.id.tv_title,"field 'tvTitle'"),R.id.tv_title,"field 'tvTitle'", TextView.class);
        // looked up and checked, but not kept by the holder
        TextView tvTitlePinYin= c_2.a(c_2.b(view,R.id.tv_title_pinyin,"field 'tvTitlePinYin'"),R.id.tv_title_pinyin,"field 'tvTitlePinYin'", TextView.class);
    }
}
