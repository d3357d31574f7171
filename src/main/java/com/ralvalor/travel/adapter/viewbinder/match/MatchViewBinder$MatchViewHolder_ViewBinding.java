/*
 * Fills the five views of a match row holder (cover, name, location, start time and sign-up
 * status) by finding each one by id in the root view and casting it to its field's type.
 * ButterKnife.bind in the holder's constructor finds this class by its name. A view that is
 * missing from the layout or of another type throws, and the message names the quoted field.
 */
package com.ralvalor.travel.adapter.viewbinder.match;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class MatchViewBinder$MatchViewHolder_ViewBinding implements Unbinder {
  public MatchViewBinder$MatchViewHolder_ViewBinding(MatchViewBinder.MatchViewHolder target, View source) {
    target.civCover = Utils.castView(Utils.findRequiredView(source, R.id.civ_match_cover, "field 'civCover'"), R.id.civ_match_cover, "field 'civCover'",CustomImageView.class);
    target.tvMatchName = Utils.castView(Utils.findRequiredView(source, R.id.tv_match_title, "field 'tvMatchName'"), R.id.tv_match_title, "field 'tvMatchName'",TextView.class);
    target.tvLocation = Utils.castView(Utils.findRequiredView(source, R.id.tv_match_location, "field 'tvLocation'"), R.id.tv_match_location, "field 'tvLocation'",TextView.class);
    target.tvStartTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'",TextView.class);
    target.tvSignUpStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_sign_up_status, "field 'tvSignUpStatus'"), R.id.tv_sign_up_status, "field 'tvSignUpStatus'",TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is not retained, so there is nothing to clear.
  }
}
