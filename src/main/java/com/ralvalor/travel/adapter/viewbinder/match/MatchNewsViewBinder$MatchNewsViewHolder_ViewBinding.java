/*
 * Binds the two views of a news row holder: each is found by id in the root view and cast to its
 * field's type. A view that is missing or of another type throws, and the message names the quoted
 * field.
 */
package com.ralvalor.travel.adapter.viewbinder.match;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class MatchNewsViewBinder$MatchNewsViewHolder_ViewBinding implements Unbinder {
  public MatchNewsViewBinder$MatchNewsViewHolder_ViewBinding(MatchNewsViewBinder.MatchNewsViewHolder target,
      View source) {
    target.cover = Utils.castView(Utils.findRequiredView(source, R.id.civ_news_cover, "field 'cover'"), R.id.civ_news_cover, "field 'cover'",CustomImageView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.tv_news_title, "field 'title'"), R.id.tv_news_title, "field 'title'",TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is not retained, so there is nothing to clear.
  }
}
