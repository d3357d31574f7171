/*
 * Wires a comment-writing screen's views into its WriteCommentActivity target. The constructor
 * finds each required view in the source tree, casts and stores the four field views, and routes
 * publish and cancel clicks through debouncing listeners to the target's handlers. Only the two
 * clickable views are kept here, so that unbind can later detach their listeners.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.ratingbar.BaseRatingBar;
import com.ralvalor.travel.R;

public class WriteCommentActivity_ViewBinding implements Unbinder {
    public View viewPublish;

    public View viewCancel;

    public WriteCommentActivity_ViewBinding(final WriteCommentActivity target, View source) {
        View view;
        // The description string only feeds ButterKnife's error message if the id is missing or
        // the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onPublishClick'");
        target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        viewPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPublishClick(v);
            }
        });
        target.rbScore = Utils.castView(Utils.findRequiredView(source, R.id.rb_score, "field 'rbScore'"), R.id.rb_score, "field 'rbScore'", BaseRatingBar.class);
        target.etContent = Utils.castView(Utils.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'", EditText.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The cancel view has a click handler but no target field, so it is found without a cast.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing the listeners stops the views calling back into the target; the target's own
        // field views are left set.
        viewPublish.setOnClickListener(null);
        viewPublish = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
