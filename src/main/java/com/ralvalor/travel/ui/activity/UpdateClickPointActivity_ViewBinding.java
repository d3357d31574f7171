package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.ralvalor.travel.R;

public class UpdateClickPointActivity_ViewBinding implements Unbinder {
    public UpdateClickPointActivity_ViewBinding(final UpdateClickPointActivity target, View source) {
        target.etContent = c_2.a(c_2.b(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'", EditText.class);
        target.mTipRecyclerView = c_2.a(c_2.b(source, R.id.recycler_view, "field 'mTipRecyclerView'"), R.id.recycler_view, "field 'mTipRecyclerView'", RecyclerView.class);
        target.recyclerView = c_2.a(c_2.b(source, R.id.recycler_view_image, "field 'recyclerView'"), R.id.recycler_view_image, "field 'recyclerView'", RecyclerView.class);
        View view = c_2.b(source, R.id.bt_delete, "field 'btDelete' and method 'onDeleteClick'");
        target.btDelete = c_2.a(view, R.id.bt_delete, "field 'btDelete'", Button.class);
        this.deleteView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onDeleteClick(p0);
            }
        });
        View view_2 = c_2.b(source, R.id.tv_publish, "field 'tvPublish' and method 'updateAnchorPoint'");
        target.tvPublish = c_2.a(view_2, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        this.publishView = view_2;
        view_2.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.updateAnchorPoint(p0);
            }
        });
        View view_4 = c_2.b(source, R.id.tv_cancel, "method 'onCancelClick'");
        this.cancelView = view_4;
        view_4.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onCancelClick();
            }
        });
    }
    
    public View deleteView;
    
    public View publishView;
    
    public View cancelView;
}
