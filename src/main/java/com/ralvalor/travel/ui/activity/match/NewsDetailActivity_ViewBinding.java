/*
 * Binds the views of NewsDetailActivity's layout into the activity's fields and sends clicks on
 * the back view to its onBackClick handler. All the work happens in the constructor, which needs a
 * source view whose tree holds every referenced id. unbind is empty, so the fields and the
 * listener stay in place afterwards.
 */
package com.ralvalor.travel.ui.activity.match;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  public View backView;

  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    // Each field is first looked up by id and then cast to its declared class. A missing id, or a
    // view of another class, throws an error whose message names the quoted field.
    target.tvNewsTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_title, "field 'tvNewsTitle'"), R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.upAvatar = Utils.castView(Utils.findRequiredView(source, R.id.up_avatar, "field 'upAvatar'"), R.id.up_avatar, "field 'upAvatar'", CustomImageView.class);
    target.tvCreateTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'"), R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvUpName = Utils.castView(Utils.findRequiredView(source, R.id.tv_up_name, "field 'tvUpName'"), R.id.tv_up_name, "field 'tvUpName'", TextView.class);
    target.wvContent = Utils.castView(Utils.findRequiredView(source, R.id.wv_content, "field 'wvContent'"), R.id.wv_content, "field 'wvContent'", WebView.class);
    target.ctlUpInfo = Utils.castView(Utils.findRequiredView(source, R.id.ctl_up_info, "field 'ctlUpInfo'"), R.id.ctl_up_info, "field 'ctlUpInfo'", ConstraintLayout.class);
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so rapid taps
    // do not reach onBackClick again and again.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
