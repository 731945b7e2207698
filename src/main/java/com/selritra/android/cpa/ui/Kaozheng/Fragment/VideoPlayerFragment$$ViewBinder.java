/*
 * Connects a VideoPlayerFragment to its inflated layout. bind finds each required view by id in
 * source, casts it to the type of the matching field and stores it on the target. For clickable
 * views it also attaches a debouncing click listener that forwards to the fragment's handler
 * method. unbind sets the same fields back to null. The fragment therefore has to be bound before
 * it touches any of these fields, and after unbind each of them reads as null.
 */
package com.selritra.android.cpa.ui.Kaozheng.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selritra.android.cpa.R;

/**
 * T is bounded by VideoPlayerFragment, so this binder also serves any subclass of it, which
 * carries the same fields and handlers.
 */
public class VideoPlayerFragment$$ViewBinder<T extends VideoPlayerFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails with an error when an id is missing from source, so a layout lacking
   * any of these 31 views fails here rather than later as a null field. The string names the
   * field, and the handler where there is one, so that error message points at the member
   * affected.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. After each field assignment it still holds that view,
    // so a click listener can be attached to it before the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.vv, "field 'vv'");
    // castView casts the found view to the declared field type, here the custom HxVideoview. A
    // layout that uses a different widget for this id fails at bind time instead of at first use.
    target.vv = finder.castView(view, R.id.vv, "field 'vv'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.ib_play, "field 'ib_play' and method 'setStartorPause'");
    target.ib_play = finder.castView(view, R.id.ib_play, "field 'ib_play'");
    // ButterKnife's DebouncingOnClickListener lets only the first of a quick burst of clicks reach
    // doClick, so a double tap does not toggle play and pause twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // setStartorPause takes no argument, so the clicked view p0 is dropped here. The other
        // handlers receive it.
        target.setStartorPause();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_full_screen, "field 'ib_full_screen' and method 'changefullScreen'");
    target.ib_full_screen = finder.castView(view, R.id.ib_full_screen, "field 'ib_full_screen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.changefullScreen(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_video_root, "field 'rl_video_root'");
    target.rl_video_root = finder.castView(view, R.id.rl_video_root, "field 'rl_video_root'");
    view = finder.findRequiredView(source, R.id.fl_video_play_complete_box, "field 'fl_video_play_complete_box'");
    target.fl_video_play_complete_box = finder.castView(view, R.id.fl_video_play_complete_box, "field 'fl_video_play_complete_box'");
    view = finder.findRequiredView(source, R.id.sk, "field 'sk'");
    target.sk = finder.castView(view, R.id.sk, "field 'sk'");
    // The id, the field and the handler method all share the name _tv_play_video. The field keeps
    // the view and the method handles its clicks.
    view = finder.findRequiredView(source, R.id._tv_play_video, "field '_tv_play_video' and method '_tv_play_video'");
    target._tv_play_video = finder.castView(view, R.id._tv_play_video, "field '_tv_play_video'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target._tv_play_video(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_on_play_know_video, "field 'bt_on_play_know_video' and method 'bt_on_play_know_video'");
    target.bt_on_play_know_video = finder.castView(view, R.id.bt_on_play_know_video, "field 'bt_on_play_know_video'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.bt_on_play_know_video(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_replay, "field 'bt_replay' and method 'bt_replay'");
    target.bt_replay = finder.castView(view, R.id.bt_replay, "field 'bt_replay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.bt_replay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id._rl_play_video_box, "field '_rl_play_video_box'");
    target._rl_play_video_box = finder.castView(view, R.id._rl_play_video_box, "field '_rl_play_video_box'");
    view = finder.findRequiredView(source, R.id.rl_mask, "field 'rl_mask' and method 'maskOnClick'");
    target.rl_mask = finder.castView(view, R.id.rl_mask, "field 'rl_mask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.maskOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_controll, "field 'll_controll'");
    target.ll_controll = finder.castView(view, R.id.ll_controll, "field 'll_controll'");
    view = finder.findRequiredView(source, R.id.iv_play_back, "field 'iv_play_back' and method 'iv_play_back'");
    target.iv_play_back = finder.castView(view, R.id.iv_play_back, "field 'iv_play_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.iv_play_back(p0);
      }
    });
    // The second back button is routed to the same iv_play_back handler as the first one, so both
    // act alike: they leave fullscreen, or they finish the activity.
    view = finder.findRequiredView(source, R.id.iv_play_back1, "field 'iv_play_back1' and method 'iv_play_back'");
    target.iv_play_back1 = finder.castView(view, R.id.iv_play_back1, "field 'iv_play_back1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.iv_play_back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id._iv_center_icon, "field '_iv_center_icon'");
    target._iv_center_icon = finder.castView(view, R.id._iv_center_icon, "field '_iv_center_icon'");
    view = finder.findRequiredView(source, R.id.tv_time_now, "field 'tv_time_now'");
    target.tv_time_now = finder.castView(view, R.id.tv_time_now, "field 'tv_time_now'");
    view = finder.findRequiredView(source, R.id.tv_time_total, "field 'tv_time_total'");
    target.tv_time_total = finder.castView(view, R.id.tv_time_total, "field 'tv_time_total'");
    view = finder.findRequiredView(source, R.id._tv_video_title_, "field '_tv_video_title_'");
    target._tv_video_title_ = finder.castView(view, R.id._tv_video_title_, "field '_tv_video_title_'");
    view = finder.findRequiredView(source, R.id.ll_full_screen_title, "field 'll_full_screen_title'");
    target.ll_full_screen_title = finder.castView(view, R.id.ll_full_screen_title, "field 'll_full_screen_title'");
    view = finder.findRequiredView(source, R.id.ll_know_point_box, "field 'll_know_point_box'");
    target.ll_know_point_box = finder.castView(view, R.id.ll_know_point_box, "field 'll_know_point_box'");
    view = finder.findRequiredView(source, R.id.sl_box, "field 'sl_box'");
    target.sl_box = finder.castView(view, R.id.sl_box, "field 'sl_box'");
    view = finder.findRequiredView(source, R.id._iv_volume_icon, "field '_iv_volume_icon'");
    target._iv_volume_icon = finder.castView(view, R.id._iv_volume_icon, "field '_iv_volume_icon'");
    view = finder.findRequiredView(source, R.id._tv_volume_percent, "field '_tv_volume_percent'");
    target._tv_volume_percent = finder.castView(view, R.id._tv_volume_percent, "field '_tv_volume_percent'");
    view = finder.findRequiredView(source, R.id._tv_progress_percent, "field '_tv_progress_percent'");
    target._tv_progress_percent = finder.castView(view, R.id._tv_progress_percent, "field '_tv_progress_percent'");
    view = finder.findRequiredView(source, R.id._ll_volume_box, "field '_ll_volume_box'");
    target._ll_volume_box = finder.castView(view, R.id._ll_volume_box, "field '_ll_volume_box'");
    view = finder.findRequiredView(source, R.id._iv_progress_icon, "field '_iv_progress_icon'");
    target._iv_progress_icon = finder.castView(view, R.id._iv_progress_icon, "field '_iv_progress_icon'");
    view = finder.findRequiredView(source, R.id._ll_progress_box, "field '_ll_progress_box'");
    target._ll_progress_box = finder.castView(view, R.id._ll_progress_box, "field '_ll_progress_box'");
    // Here the field name ivPlayBack1 differs from the id iv_play_back_1. Its handler
    // iv_play_back_1 forwards to iv_play_back with a null view.
    view = finder.findRequiredView(source, R.id.iv_play_back_1, "field 'ivPlayBack1' and method 'iv_play_back_1'");
    target.ivPlayBack1 = finder.castView(view, R.id.iv_play_back_1, "field 'ivPlayBack1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.iv_play_back_1(p0);
      }
    });
    // The knowledge-point header toggles the scrolling panel through ll_know_point, while its
    // field is stored as llKnowPoint.
    view = finder.findRequiredView(source, R.id.ll_know_point, "field 'llKnowPoint' and method 'll_know_point'");
    target.llKnowPoint = finder.castView(view, R.id.ll_know_point, "field 'llKnowPoint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.ll_know_point(p0);
      }
    });
    // TvPlayBg is bound without a click handler. The fragment only toggles its visibility, as a
    // cover until the video is prepared.
    view = finder.findRequiredView(source, R.id._tv_play_bg, "field 'TvPlayBg'");
    target.TvPlayBg = finder.castView(view, R.id._tv_play_bg, "field 'TvPlayBg'");
  }

  /**
   * unbind clears the same 31 fields that bind set, and it leaves the click listeners on the
   * views. Fragment code that can run after this, such as timer ticks or delayed runnables, has to
   * check its fields for null.
   */
  @Override
  public void unbind(T target) {
    target.vv = null;
    target.rl_title = null;
    target.ib_play = null;
    target.ib_full_screen = null;
    target.rl_video_root = null;
    target.fl_video_play_complete_box = null;
    target.sk = null;
    target._tv_play_video = null;
    target.bt_on_play_know_video = null;
    target.bt_replay = null;
    target._rl_play_video_box = null;
    target.rl_mask = null;
    target.ll_controll = null;
    target.iv_play_back = null;
    target.iv_play_back1 = null;
    target._iv_center_icon = null;
    target.tv_time_now = null;
    target.tv_time_total = null;
    target._tv_video_title_ = null;
    target.ll_full_screen_title = null;
    target.ll_know_point_box = null;
    target.sl_box = null;
    target._iv_volume_icon = null;
    target._tv_volume_percent = null;
    target._tv_progress_percent = null;
    target._ll_volume_box = null;
    target._iv_progress_icon = null;
    target._ll_progress_box = null;
    target.ivPlayBack1 = null;
    target.llKnowPoint = null;
    target.TvPlayBg = null;
  }
}
