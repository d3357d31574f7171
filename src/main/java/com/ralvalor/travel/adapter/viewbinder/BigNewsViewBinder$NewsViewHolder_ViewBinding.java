package com.ralvalor.travel.adapter.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class BigNewsViewBinder$NewsViewHolder_ViewBinding implements Unbinder {
    public BigNewsViewBinder$NewsViewHolder_ViewBinding(BigNewsViewBinder.NewsViewHolder big_cover,View view){
        big_cover.civCover= c_2.a(c_2.b(view,R.id.civ_news_cover,"field 'civCover'"),R.id.civ_news_cover,"field 'civCover'", CustomImageView.class);
        big_cover.tvTitle=c_2.a(c_2.b(view,R.id.tv_news_title,"field 'tvTitle'"),R.id.tv_news_title,"field 'tvTitle'", TextView.class);
        big_cover.tvPublisher=c_2.a(c_2.b(view,R.id.tv_publisher,"field 'tvPublisher'"),R.id.tv_publisher,"field 'tvPublisher'", TextView.class);
    }
}
