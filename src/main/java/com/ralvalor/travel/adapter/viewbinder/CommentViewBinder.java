/*
 * Shows a user comment as a row and fills an inner three-column image grid. onCreateViewHolder
 * inflates the row into a CommentViewHolder bound by ButterKnife. onBindViewHolder fills its text,
 * badge and rating from a CommentBean, builds a new ImageAdapter for up to three images, and
 * attaches a decoration and a touch listener at most once per holder. The PageSelectListener given
 * to the constructor stays on the binder, which is passed to each CommentTouchListener.
 */
package com.ralvalor.travel.adapter.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.module.base.ui.adapter.BaseRecyclerAdapter;
import app.module.base.ui.adapter.BaseViewHolder;
import app.core.framework.base.decoration.GridSpaceDecoration;
import app.widget.ui.PageSelectListener;
import app.ui.binding.CommentTouchListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.willy.ratingbar.BaseRatingBar;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.CommentBean;

import me.drakeet.multitype.ItemViewBinder;

public class CommentViewBinder extends ItemViewBinder {

    /**
     * Public and set only by the constructor; it can be null if the caller passes null.
     */
    public PageSelectListener listener;

    public CommentViewBinder(PageSelectListener listener) {
        this.listener = listener;
    }

    // binds a comment to its view holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        CommentViewHolder holder = (CommentViewHolder) viewHolder;
        CommentBean commentBean = (CommentBean) item;
        holder.civAvatar.setImageURI(commentBean.getUserAvatar());
        holder.tvUserName.setText(commentBean.getUserName());
        holder.tvTime.setText(commentBean.getTime());
        // Only an isTop value of exactly 1 shows the badge. Any other value uses GONE, so the
        // badge takes no space.
        holder.ivWonderful.setVisibility(commentBean.getIsTop() == 1? View.VISIBLE:View.GONE);

        holder.tvContent.setContent(commentBean.getContent());

        // A new adapter and a new 3-column layout manager are set on every bind, replacing
        // whatever a recycled holder had.
        ImageAdapter adapter = new ImageAdapter(holder.itemView.getContext());
        holder.mRecyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(),3));
        holder.mRecyclerView.setAdapter(adapter);

        // The score is halved for the rating bar: a score of 8 shows 4 stars, and 7 shows 3.5.
        holder.brbScore.setRating(commentBean.getScore()/2.0F);
        // The label shows the total count only above three images. With 5 images it reads "5";
        // with null, empty or up to 3 images it is hidden.
        if (commentBean.getImages() != null && commentBean.getImages().size() > 3){
            holder.tvImageCount.setText(String.valueOf(commentBean.getImages().size()));
            holder.tvImageCount.setVisibility(View.VISIBLE);
        }else {
            holder.tvImageCount.setVisibility(View.GONE);
        }

        // Decorations stay on a recycled holder's grid, so one is added only while none is
        // attached.
        if (holder.mRecyclerView.getItemDecorationCount() == 0){
            holder.mRecyclerView.addItemDecoration(new GridSpaceDecoration(holder.itemView.getContext(),15,3));
        }
        // at most three images are shown
        if (commentBean.getImages() != null && commentBean.getImages().size() > 0){
            if (commentBean.getImages().size() > 3){
                // subList(0,3) is a view of the first three entries, indices 0 to 2, backed by the
                // bean's list. With 5 images, the grid gets images 0, 1 and 2.
                adapter.dataList = commentBean.getImages().subList(0,3);
                adapter.notifyDataSetChanged();
            }else {
                adapter.dataList = commentBean.getImages();
                adapter.notifyDataSetChanged();
            }
        }
        // Turns off nested scrolling so the inner grid passes scroll gestures to the outer list.
        holder.mRecyclerView.setNestedScrollingEnabled(false);
        // Added once per holder, like the decoration, so a recycled holder doesn't stack them.
        if (holder.touchListener == null) {
            holder.touchListener = new CommentTouchListener(this,holder);
            holder.mRecyclerView.addOnItemTouchListener(holder.touchListener);
        }
    }

    // creates the view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new CommentViewHolder(
                layoutInflater.inflate(R.layout.list_item_comment_layout, viewGroup, false)
        );
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_avatar)
        public CustomImageView civAvatar;

        @BindView(R.id.tv_user_name)
        public TextView tvUserName;

        @BindView(R.id.tv_time)
        public TextView tvTime;

        @BindView(R.id.iv_wonderful)
        public ImageView ivWonderful;

        @BindView(R.id.rb_score)
        public BaseRatingBar brbScore;

        @BindView(R.id.tv_video_introduction)
        public ExpandableTextView tvContent;

        @BindView(R.id.recycler_view)
        public RecyclerView mRecyclerView;

        @BindView(R.id.tv_image_count)
        public TextView tvImageCount;

        /**
         * Not bound by ButterKnife; it stays null until the first onBindViewHolder sets it.
         */
        public CommentTouchListener touchListener;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Grid adapter whose items are image URL strings. It relies on BaseRecyclerAdapter for
     * mContext, dataList and the item passed to onBindViewHolder.
     */
    public static class ImageAdapter extends BaseRecyclerAdapter{

        public ImageAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // mContext is the context given to the constructor, here the comment row's context.
            return new ImageViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.list_item_news_images, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position,Object item) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Items must be Strings, or this cast throws.
            String imageUrl = (String) item;
            // A fixed query string, asking for resize width 200 and quality 90, is appended to
            // every URL.
            imageViewHolder.newsImage.setImageURI(imageUrl + "?x-oss-process=image/resize,w_200/quality,q_90");
        }

        public static class ImageViewHolder extends BaseViewHolder{
            @BindView(R.id.news_image)
            public CustomImageView newsImage;

            public ImageViewHolder(View itemView) {
                super(itemView);
                // Binds newsImage by id; a missing or mistyped view throws when the cell is
                // created.
                ButterKnife.bind(this,itemView);
            }
        }

    }
}
