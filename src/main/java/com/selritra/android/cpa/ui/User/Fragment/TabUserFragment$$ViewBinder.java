/*
 * Wires TabUserFragment's layout to its fields and click handlers. bind looks up each view by id
 * in source through the finder, casts it to the field's type and stores it on target. For four
 * rows it also attaches a click listener that forwards to a fragment method. unbind sets the same
 * 22 fields back to null, so fragment code that tests a field for null can tell its view is gone.
 * bind must run before any field is read.
 */
package com.selritra.android.cpa.ui.User.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.view.ImageViewForCircle;
import com.selritra.android.cpa.view.TitleBar;

/**
 * T is bounded by TabUserFragment, so one binder serves the fragment and any subclass. The fields
 * it writes have no access modifier, which is why the binder has to sit in the fragment's own
 * package.
 */
public class TabUserFragment$$ViewBinder<T extends TabUserFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView throws if the id is absent from source, and
   * castView throws if the view is not of the field's type. The quoted string names the field, and
   * the method where there is one, in that error. One view variable is reused, so each listener
   * must be attached right after its own lookup, before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
    target.tb = finder.castView(view, R.id.tb, "field 'tb'");
    view = finder.findRequiredView(source, R.id.iv_user_ad, "field 'ivUserAd'");
    target.ivUserAd = finder.castView(view, R.id.iv_user_ad, "field 'ivUserAd'");
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profileImage'");
    target.profileImage = finder.castView(view, R.id.profile_image, "field 'profileImage'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_modify_data, "field 'tvModifyData'");
    target.tvModifyData = finder.castView(view, R.id.tv_modify_data, "field 'tvModifyData'");
    // This view both fills a field and gets a click listener, so its description names both; a
    // failed lookup then reports each of them.
    view = finder.findRequiredView(source, R.id.rl_account_manager, "field 'rlAccountManager' and method 'rl_account_manager'");
    target.rlAccountManager = finder.castView(view, R.id.rl_account_manager, "field 'rlAccountManager'");
    // DebouncingOnClickListener ignores repeat taps that arrive before the previous one has been
    // handled. It then calls doClick, which passes the tapped view to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.rl_account_manager(view);
      }
    });
    view = finder.findRequiredView(source, R.id.image_clear_cache, "field 'imageClearCache'");
    target.imageClearCache = finder.castView(view, R.id.image_clear_cache, "field 'imageClearCache'");
    view = finder.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'rl_clear_cache'");
    target.rlClearCache = finder.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.rl_clear_cache(view);
      }
    });
    view = finder.findRequiredView(source, R.id.image_area, "field 'imageArea'");
    target.imageArea = finder.castView(view, R.id.image_area, "field 'imageArea'");
    view = finder.findRequiredView(source, R.id.rl_user_feedback, "field 'rlUserFeedback'");
    target.rlUserFeedback = finder.castView(view, R.id.rl_user_feedback, "field 'rlUserFeedback'");
    view = finder.findRequiredView(source, R.id.me_image_have_updata, "field 'meImageHaveUpdata'");
    target.meImageHaveUpdata = finder.castView(view, R.id.me_image_have_updata, "field 'meImageHaveUpdata'");
    view = finder.findRequiredView(source, R.id.tv_have_updata, "field 'tvHaveUpdata'");
    target.tvHaveUpdata = finder.castView(view, R.id.tv_have_updata, "field 'tvHaveUpdata'");
    view = finder.findRequiredView(source, R.id.rl_have_updata, "field 'rlHaveTextUpdata' and method 'rl_have_updata'");
    target.rlHaveTextUpdata = finder.castView(view, R.id.rl_have_updata, "field 'rlHaveTextUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.rl_have_updata(view);
      }
    });
    view = finder.findRequiredView(source, R.id.image_check_for_updata, "field 'imageCheckForUpdata'");
    target.imageCheckForUpdata = finder.castView(view, R.id.image_check_for_updata, "field 'imageCheckForUpdata'");
    view = finder.findRequiredView(source, R.id.rl_no_updata, "field 'rlNoUpdata'");
    target.rlNoUpdata = finder.castView(view, R.id.rl_no_updata, "field 'rlNoUpdata'");
    view = finder.findRequiredView(source, R.id.image_text_updata, "field 'imageTextUpdata'");
    target.imageTextUpdata = finder.castView(view, R.id.image_text_updata, "field 'imageTextUpdata'");
    // Unlike the other three handlers, onClick takes no arguments, so the tapped view is dropped
    // here.
    view = finder.findRequiredView(source, R.id.rl_no_text_updata, "field 'rlNoTextUpdata' and method 'onClick'");
    target.rlNoTextUpdata = finder.castView(view, R.id.rl_no_text_updata, "field 'rlNoTextUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.all_updata, "field 'allUpdata'");
    target.allUpdata = finder.castView(view, R.id.all_updata, "field 'allUpdata'");
    view = finder.findRequiredView(source, R.id.rotate_header_scroll_view, "field 'rotateHeaderScrollView'");
    target.rotateHeaderScrollView = finder.castView(view, R.id.rotate_header_scroll_view, "field 'rotateHeaderScrollView'");
    view = finder.findRequiredView(source, R.id.tv_version_code, "field 'tvVersionCode'");
    target.tvVersionCode = finder.castView(view, R.id.tv_version_code, "field 'tvVersionCode'");
    // viewHave and viewNo are plain View fields, so the found view is stored as is, with no
    // castView step.
    view = finder.findRequiredView(source, R.id.view_have, "field 'viewHave'");
    target.viewHave = view;
    view = finder.findRequiredView(source, R.id.view_no, "field 'viewNo'");
    target.viewNo = view;
  }

  /**
   * Nulls all 22 fields set in bind, but leaves the click listeners on the views. After this runs,
   * the fragment's mHandler and message-query callback see rlHaveTextUpdata and tb as null and do
   * nothing.
   */
  @Override public void unbind(T target) {
    target.tb = null;
    target.ivUserAd = null;
    target.profileImage = null;
    target.tvNickname = null;
    target.tvModifyData = null;
    target.rlAccountManager = null;
    target.imageClearCache = null;
    target.rlClearCache = null;
    target.imageArea = null;
    target.rlUserFeedback = null;
    target.meImageHaveUpdata = null;
    target.tvHaveUpdata = null;
    target.rlHaveTextUpdata = null;
    target.imageCheckForUpdata = null;
    target.rlNoUpdata = null;
    target.imageTextUpdata = null;
    target.rlNoTextUpdata = null;
    target.allUpdata = null;
    target.rotateHeaderScrollView = null;
    target.tvVersionCode = null;
    target.viewHave = null;
    target.viewNo = null;
  }
}
