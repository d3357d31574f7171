/*
 * Connects UpdateClickPointActivity to its layout. The constructor finds and casts the edit text,
 * the two recycler views, the delete button and the publish text, then attaches debounced
 * listeners that forward clicks to onDeleteClick, updateAnchorPoint and onCancelClick. The three
 * clickable views are also kept here so that unbind can remove their listeners. unbind clears the
 * activity's bound fields and throws if it is called a second time.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvalor.travel.R;

public class UpdateClickPointActivity_ViewBinding implements Unbinder {
    private UpdateClickPointActivity target;

    /**
     * Each id must exist and hold the expected widget type, or binding fails at once with an
     * exception naming the field or method.
     */
    public UpdateClickPointActivity_ViewBinding(final UpdateClickPointActivity target, View source) {
        this.target = target;
        target.etContent = Utils.castView(Utils.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'", EditText.class);
        target.mTipRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mTipRecyclerView'"), R.id.recycler_view, "field 'mTipRecyclerView'", RecyclerView.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view_image, "field 'recyclerView'"), R.id.recycler_view_image, "field 'recyclerView'", RecyclerView.class);
        // A single lookup feeds both the btDelete field and the delete handler, so the view is
        // held in a local first.
        View view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onDeleteClick'");
        target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
        this.deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick(p0);
            }
        });
        View view_2 = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'updateAnchorPoint'");
        target.tvPublish = Utils.castView(view_2, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        this.publishView = view_2;
        view_2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateAnchorPoint(p0);
            }
        });
        // tv_cancel is bound only for its click. onCancelClick takes no arguments, so the clicked
        // view is not passed on.
        View view_4 = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
        this.cancelView = view_4;
        view_4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }
    
    public View deleteView;
    
    public View publishView;
    
    public View cancelView;

    @Override
    public void unbind() {
        // Copied to a local and then nulled on the field, so a repeated unbind throws. The
        // listeners are removed because they capture the final target.
        UpdateClickPointActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etContent = null;
        target.mTipRecyclerView = null;
        target.recyclerView = null;
        target.btDelete = null;
        target.tvPublish = null;

        deleteView.setOnClickListener(null);
        deleteView = null;

        publishView.setOnClickListener(null);
        publishView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
