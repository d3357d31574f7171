/*
 * Shows a drop-down list of sport categories and applies the chosen one to the sport record
 * screen. The constructor inflates the layout and binds views through
 * SportCategoryPopupWindow_ViewBinding, whose debounced click listeners call onItemClick.
 * onItemClick maps the clicked item to a category code. If a listener is set, it updates the
 * activity reached through that listener and calls loadRecords(true) only when the code changed.
 * It then dismisses the popup.
 */
package com.ralvalor.travel.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvalor.travel.R;
import com.ralvalor.travel.ui.activity.SportRecordActivity;

import app.travel.callback.SportRecordCategoryListener;

/**
 * 运动分类筛选选择框
 */
public class SportCategoryPopupWindow extends PopupWindow {

    public interface CategoryListener {}

    public View rootView;

    @BindView(R.id.ll_dialog)
    public LinearLayout llDialog;

    /**
     * Keeps the last picked code; it stays 0 until an item is clicked.
     */
    public int category = 0;// 0、全部 1、徒步 2、跑步

    public CategoryListener listener;

    public SportCategoryPopupWindow(Context context, Window window) {
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_window_sport_category, null);
        // Binding must come before the next line, because llDialog is null until ButterKnife fills
        // it.
        ButterKnife.bind(this, rootView);

        // Clips the items to the container's outline, so they follow its background shape.
        llDialog.setClipToOutline(true);

        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a touch outside the popup dismiss it and
        // sends key events such as Back to the popup.
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = rootView.getMeasuredHeight();
    }

    @OnClick({R.id.tv_all, R.id.tv_foot, R.id.tv_running})
    public void onItemClick(View v) {

        switch (v.getId()) {
            case R.id.tv_all:
                category = 0;
                break;
            case R.id.tv_foot:
                category = 1;
                break;
            // Any id other than the first two lands here, so the running item maps to 2.
            default:
                category = 2;
                break;
        }

        if(listener!= null){
            int category = this.category;
            // The activity is read through a cast, so the listener must be a
            // SportRecordCategoryListener; any other CategoryListener throws ClassCastException.
            SportRecordActivity activity = ((SportRecordCategoryListener) listener).activity;
            // 分类变化时更新标题并重新加载记录
            if (activity.category != category) {
                activity.category = category;
                // Example: picking running while the activity holds 0 sets the activity to 2, puts
                // running's label in the title and reloads. Picking the code already shown skips
                // straight to dismiss.
                if (category == 1) {
                    activity.tvCategory.setText("徒步");
                } else if (category == 2) {
                    activity.tvCategory.setText("跑步");
                } else {
                    activity.tvCategory.setText("全部运动");
                }
                activity.loadRecords(true);
            }
        }

        // Runs after every click, even with no listener or no change.
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }
}
