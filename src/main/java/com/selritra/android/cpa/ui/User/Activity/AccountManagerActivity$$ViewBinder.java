/*
 * ButterKnife binder for AccountManagerActivity. bind finds each view by id in source, casts it
 * into the matching field of target, and gives four of the rows click listeners that forward to
 * the activity's handler methods. unbind clears the fields again. The description string passed
 * with each lookup names the field, and the method where one is bound, for ButterKnife's error
 * message when a required view is missing.
 */
package com.selritra.android.cpa.ui.User.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.view.ImageViewForCircle;
import com.selritra.android.cpa.view.TitleBar;

public class AccountManagerActivity$$ViewBinder<T extends AccountManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, such as the activity or a root view, and target is
   * the activity whose fields are filled. target is final so the anonymous listeners can capture
   * it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each setOnClickListener is called right after its own
    // lookup, before view is reassigned, so each listener lands on the right row.
    View view;
    view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
    target.tb = finder.castView(view, R.id.tb, "field 'tb'");
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profileImage'");
    target.profileImage = finder.castView(view, R.id.profile_image, "field 'profileImage'");
    view = finder.findRequiredView(source, R.id.sb, "field 'sb'");
    target.sb = finder.castView(view, R.id.sb, "field 'sb'");
    view = finder.findRequiredView(source, R.id.rl_avator, "field 'rlAvator' and method 'rl_avator'");
    target.rlAvator = finder.castView(view, R.id.rl_avator, "field 'rlAvator'");
    // DebouncingOnClickListener lets ButterKnife ignore a click that arrives too soon after one it
    // just handled, so a quick double tap calls rl_avator once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rl_avator(p0);
      }
    });
    view = finder.findRequiredView(source, R.id._v_cut_line, "field 'VCutLine'");
    // VCutLine is declared as a plain View, so it is assigned without castView.
    target.VCutLine = view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.rl_nikename, "field 'rlNikename' and method 'rl_nikename'");
    target.rlNikename = finder.castView(view, R.id.rl_nikename, "field 'rlNikename'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rl_nikename(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_change_password, "field 'rlChangePassword' and method 'rl_change_password'");
    target.rlChangePassword = finder.castView(view, R.id.rl_change_password, "field 'rlChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rl_change_password(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'tv_logout'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_logout(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tb = null;
    target.profileImage = null;
    target.sb = null;
    target.rlAvator = null;
    target.VCutLine = null;
    target.tvNickname = null;
    target.rlNikename = null;
    target.rlChangePassword = null;
    target.tvLogout = null;
  }
}
