package com.ralvalor.travel.adapter.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class CollectViewBinder$CollectViewHolder_ViewBinding implements Unbinder {
    public CollectViewBinder$CollectViewHolder_ViewBinding(CollectViewBinder.CollectViewHolder ceoll,View view){
        ceoll.cover= c_2.a(c_2.b(view,R.id.civ_collect_cover,"field 'cover'"),R.id.civ_collect_cover,"field 'cover'", CustomImageView.class);
        ceoll.tvName=c_2.a(c_2.b(view,R.id.tv_sport_name,"field 'tvName'"),R.id.tv_sport_name,"field 'tvName'", TextView.class);
        ceoll.tvLocation=c_2.a(c_2.b(view,R.id.tv_sport_location,"field 'tvLocation'"),R.id.tv_sport_location,"field 'tvLocation'", TextView.class);
    }
}
