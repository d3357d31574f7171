/*
 * Wires AboutUsActivity to its layout. It fills the version and title text fields and checks that
 * the spinner and debug container ids exist. It attaches debounced listeners that send the two
 * rule items to onViewClick and the back icon to onBackClick. unbind clears the stored fields and
 * listeners and throws if it is called again.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvalor.travel.R;

public class AboutUsActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared in unbind; null afterwards marks the binding as spent.
     */
    private AboutUsActivity target;

    // region 操作

    public View viewItemUserRule;

    public View viewItemPrivacyRule;

    public View viewIvBack;

    // endregion

    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.tv_versionCode, "field 'tvVersionCode'");
        target.tvVersionCode = Utils.castView(view, R.id.tv_versionCode, "field 'tvVersionCode'", TextView.class);

        // The spinner and the debug container must be in the layout with these types, or
        // findRequiredView and castView throw while binding.
        view = Utils.findRequiredView(source, R.id.spinner, "field 'spinner'");
        Spinner spinner = Utils.castView(view, R.id.spinner, "field 'spinner'", Spinner.class);

        view = Utils.findRequiredView(source, R.id.ctl_debug, "field 'ctlDebug'");
        ConstraintLayout ctlDebug = Utils.castView(view, R.id.ctl_debug, "field 'ctlDebug'", ConstraintLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle'");
        target.tvPageTitle = Utils.castView(view, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);

        // Both rule items share onViewClick, which tells them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.item_user_rule, "method 'onViewClick'");
        viewItemUserRule = view;
        // The anonymous listener captures the final target parameter, so unbind must remove it to
        // release the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.item_privacy_rule, "method 'onViewClick'");
        viewItemPrivacyRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are reset, so a repeated unbind fails at the null check
        // instead of touching views that are already cleared.
        this.target = null;

        // Only the two fields stored on the activity need resetting; the views held in locals are
        // not referenced after construction.
        target.tvVersionCode = null;
        target.tvPageTitle = null;

        viewItemUserRule.setOnClickListener(null);
        viewItemUserRule = null;

        viewItemPrivacyRule.setOnClickListener(null);
        viewItemPrivacyRule = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
