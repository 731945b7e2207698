/*
 * Looks up each view that VideoDetailActivity declares with @Bind and stores it in the matching
 * field of the target. It also wires the two @OnClick handlers, one for the exam button and one
 * for the next-point row. bind runs when the activity calls ButterKnife.bind(this) after
 * setContentView, so the inflated layout must already contain all twenty ids. unbind sets the same
 * twenty fields back to null.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selritra.android.cpa.R;

/**
 * The binder is typed on T, so it also serves subclasses of VideoDetailActivity. The fields it
 * writes have no access modifier, so they are package-private, and the binder must sit in the same
 * package as the activity to reach them.
 */
public class VideoDetailActivity$$ViewBinder<T extends VideoDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with an error naming the quoted field
   * instead of returning null when the id is missing from source. castView then casts to the
   * field's declared type, for example TouchLayout for llKnowBox, and a type mismatch also fails
   * with that description.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id._fl_video_box, "field 'FlVideoBox'");
    target.FlVideoBox = finder.castView(view, R.id._fl_video_box, "field 'FlVideoBox'");
    view = finder.findRequiredView(source, R.id.iv_play_btn, "field 'ivPlayBtn'");
    target.ivPlayBtn = finder.castView(view, R.id.iv_play_btn, "field 'ivPlayBtn'");
    view = finder.findRequiredView(source, R.id.tv_know_title, "field 'tvKnowTitle'");
    target.tvKnowTitle = finder.castView(view, R.id.tv_know_title, "field 'tvKnowTitle'");
    view = finder.findRequiredView(source, R.id.iv_share_video, "field 'ivShareVideo'");
    target.ivShareVideo = finder.castView(view, R.id.iv_share_video, "field 'ivShareVideo'");
    view = finder.findRequiredView(source, R.id.ll_title_box, "field 'llTitleBox'");
    target.llTitleBox = finder.castView(view, R.id.ll_title_box, "field 'llTitleBox'");
    view = finder.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    // Fields declared as plain View need no castView, so the found view is stored as it is, the
    // same as for viewPointsLine, VCutLine and VCutLineTwo below.
    target.viewSpace = view;
    // One lookup serves both the tvDoExam field and the tv_do_exam click handler, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.tv_do_exam, "field 'tvDoExam' and method 'tv_do_exam'");
    target.tvDoExam = finder.castView(view, R.id.tv_do_exam, "field 'tvDoExam'");
    // DebouncingOnClickListener lets a burst of taps reach doClick only once, so a quick double
    // tap opens ExamDetailActivity once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_do_exam(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_tip, "field 'shareTip'");
    target.shareTip = finder.castView(view, R.id.share_tip, "field 'shareTip'");
    view = finder.findRequiredView(source, R.id.rl_test_layout, "field 'rlTestLayout'");
    target.rlTestLayout = finder.castView(view, R.id.rl_test_layout, "field 'rlTestLayout'");
    view = finder.findRequiredView(source, R.id.tv_knowledge_points, "field 'tvKnowledgePoints'");
    target.tvKnowledgePoints = finder.castView(view, R.id.tv_knowledge_points, "field 'tvKnowledgePoints'");
    view = finder.findRequiredView(source, R.id.view_points_line, "field 'viewPointsLine'");
    target.viewPointsLine = view;
    view = finder.findRequiredView(source, R.id.ll_knowledge_points, "field 'llKnowledgePoints'");
    target.llKnowledgePoints = finder.castView(view, R.id.ll_knowledge_points, "field 'llKnowledgePoints'");
    view = finder.findRequiredView(source, R.id.ll_know_box, "field 'llKnowBox'");
    target.llKnowBox = finder.castView(view, R.id.ll_know_box, "field 'llKnowBox'");
    view = finder.findRequiredView(source, R.id.sl_root_box, "field 'slRootBox'");
    target.slRootBox = finder.castView(view, R.id.sl_root_box, "field 'slRootBox'");
    view = finder.findRequiredView(source, R.id.tv_next_know, "field 'tvNextKnow'");
    target.tvNextKnow = finder.castView(view, R.id.tv_next_know, "field 'tvNextKnow'");
    view = finder.findRequiredView(source, R.id.ll_bottom_layout, "field 'llBottomLayout'");
    target.llBottomLayout = finder.castView(view, R.id.ll_bottom_layout, "field 'llBottomLayout'");
    view = finder.findRequiredView(source, R.id.ll_next_know, "field 'llNextKnow' and method 'll_next_know'");
    target.llNextKnow = finder.castView(view, R.id.ll_next_know, "field 'llNextKnow'");
    // This is the same debounced wiring for the next-point row. Each call to ll_next_know advances
    // to another knowledge point, so repeated taps are what the debouncing limits here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ll_next_know(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_video_root_box, "field 'llVideoRootBox'");
    target.llVideoRootBox = finder.castView(view, R.id.ll_video_root_box, "field 'llVideoRootBox'");
    view = finder.findRequiredView(source, R.id._v_cut_line, "field 'VCutLine'");
    target.VCutLine = view;
    view = finder.findRequiredView(source, R.id._v_cut_line_two, "field 'VCutLineTwo'");
    target.VCutLineTwo = view;
  }

  /**
   * Only the fields are cleared here; the two click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.FlVideoBox = null;
    target.ivPlayBtn = null;
    target.tvKnowTitle = null;
    target.ivShareVideo = null;
    target.llTitleBox = null;
    target.viewSpace = null;
    target.tvDoExam = null;
    target.shareTip = null;
    target.rlTestLayout = null;
    target.tvKnowledgePoints = null;
    target.viewPointsLine = null;
    target.llKnowledgePoints = null;
    target.llKnowBox = null;
    target.slRootBox = null;
    target.tvNextKnow = null;
    target.llBottomLayout = null;
    target.llNextKnow = null;
    target.llVideoRootBox = null;
    target.VCutLine = null;
    target.VCutLineTwo = null;
  }
}
