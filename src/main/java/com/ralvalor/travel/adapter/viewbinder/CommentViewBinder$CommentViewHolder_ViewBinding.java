package com.ralvalor.travel.adapter.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.willy.ratingbar.BaseRatingBar;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class CommentViewBinder$CommentViewHolder_ViewBinding implements Unbinder {
    public CommentViewBinder$CommentViewHolder_ViewBinding(CommentViewBinder.CommentViewHolder comm,View view){
        comm.civAvatar= c_2.a(c_2.b(view,R.id.civ_avatar,"field 'civAvatar'"),R.id.civ_avatar,"field 'civAvatar'", CustomImageView.class);
        comm.tvUserName=c_2.a(c_2.b(view,R.id.tv_user_name,"field 'tvUserName'"),R.id.tv_user_name,"field 'tvUserName'", TextView.class);
        comm.tvTime=c_2.a(c_2.b(view,R.id.tv_time,"field 'tvTime'"),R.id.tv_time,"field 'tvTime'", TextView.class);
        comm.ivWonderful=c_2.a(c_2.b(view,R.id.iv_wonderful,"field 'ivWonderful'"),R.id.iv_wonderful,"field 'ivWonderful'", ImageView.class);
        comm.brbScore=c_2.a(c_2.b(view,R.id.rb_score,"field 'brbScore'"),R.id.rb_score,"field 'brbScore'", BaseRatingBar.class);
        // tvContent uses id tv_video_introduction; the layout's view with that id must be an
        // ExpandableTextView.
        comm.tvContent=c_2.a(c_2.b(view,R.id.tv_video_introduction,"field 'tvContent'"),R.id.tv_video_introduction,"field 'tvContent'", ExpandableTextView.class);
        // Must be a RecyclerView, since bind sets its layout manager and adapter.
        comm.mRecyclerView=c_2.a(c_2.b(view,R.id.recycler_view,"field 'mRecyclerView'"),R.id.recycler_view,"field 'mRecyclerView'", RecyclerView.class);
        comm.tvImageCount=c_2.a(c_2.b(view,R.id.tv_image_count,"field 'tvImageCount'"),R.id.tv_image_count,"field 'tvImageCount'", TextView.class);
    }
}
