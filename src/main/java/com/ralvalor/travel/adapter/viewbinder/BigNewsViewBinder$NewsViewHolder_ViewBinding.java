/*
 * Fills and clears the three view fields of a big-cover news row holder. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's binary name plus _ViewBinding and calls
 * this constructor. unbind may run once only.
 */
package com.ralvalor.travel.adapter.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class BigNewsViewBinder$NewsViewHolder_ViewBinding implements Unbinder {
    private BigNewsViewBinder.NewsViewHolder target;

    public BigNewsViewBinder$NewsViewHolder_ViewBinding(BigNewsViewBinder.NewsViewHolder target,View view){
        this.target = target;

        // findRequiredView throws if the id is missing from the row, and castView throws if the
        // view has another type. The quoted field name goes into either message.
        target.civCover= Utils.castView(Utils.findRequiredView(view,R.id.civ_news_cover,"field 'civCover'"),R.id.civ_news_cover,"field 'civCover'", CustomImageView.class);
        target.tvTitle=Utils.castView(Utils.findRequiredView(view,R.id.tv_news_title,"field 'tvTitle'"),R.id.tv_news_title,"field 'tvTitle'", TextView.class);
        target.tvPublisher=Utils.castView(Utils.findRequiredView(view,R.id.tv_publisher,"field 'tvPublisher'"),R.id.tv_publisher,"field 'tvPublisher'", TextView.class);
    }

    @Override
    public void unbind() {
        BigNewsViewBinder.NewsViewHolder target = this.target;
        if (target == null) {
            // The target is cleared just below, so a second unbind lands here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.civCover = null;
        target.tvTitle = null;
        target.tvPublisher = null;
    }
}
