package com.ralvalor.travel.adapter.viewbinder;

import android.view.View;

import butterknife.Unbinder;

import c.b.c_2;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class CommentViewBinder$ImageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
    public CommentViewBinder$ImageAdapter$ImageViewHolder_ViewBinding(CommentViewBinder.ImageAdapter.ImageViewHolder news,View view){
        news.newsImage= c_2.a(c_2.b(view,R.id.news_image,"field 'newsImage'"),R.id.news_image,"field 'newsImage'", CustomImageView.class);
    }
}
