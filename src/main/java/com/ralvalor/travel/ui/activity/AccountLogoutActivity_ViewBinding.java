/*
 * Attaches AccountLogoutActivity to its layout. The title, agreement checkbox and web view fields
 * are filled from required ids. Debounced listeners route the back icon to onBackClick and the
 * logout button to onLogoutClick. unbind undoes both steps and throws if called a second time.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvalor.framework.widgets.CustomWebView;
import com.ralvalor.travel.R;

public class AccountLogoutActivity_ViewBinding implements Unbinder {

    /**
     * Non-null until unbind; null means the bindings are already cleared.
     */
    private AccountLogoutActivity target;

    // region 操作

    public View viewBtLogout;

    public View viewIvBack;

    // endregion

    public AccountLogoutActivity_ViewBinding(final AccountLogoutActivity target, View source) {
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvTitle'");
        target.tvTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
        target.cbAgree = Utils.castView(view, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);

        // castView throws if the view under web_view is not a CustomWebView.
        view = Utils.findRequiredView(source, R.id.web_view, "field 'mWebView'");
        target.mWebView = Utils.castView(view, R.id.web_view, "field 'mWebView'", CustomWebView.class);

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onLogoutClick'");
        viewBtLogout = view;
        // Debouncing ignores a second tap that arrives before the first is handled, so one burst
        // of taps opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLogoutClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountLogoutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw above instead of going on.
        this.target = null;

        target.tvTitle = null;
        target.cbAgree = null;
        target.mWebView = null;

        // Removing the listeners releases the anonymous classes that hold the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;

        viewBtLogout.setOnClickListener(null);
        viewBtLogout = null;
    }
}
