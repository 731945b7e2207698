/*
 * Binds the exam-detail screen's views to the target activity's fields and connects six buttons to
 * its handler methods. bind looks up each id in source, casts the view to the field's type and
 * stores it; for the buttons it also sets a click listener that calls the matching target method.
 * unbind sets the same nine fields back to null. The target's code can read these fields only
 * after bind has run, and they are null again after unbind.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selritra.android.cpa.R;

public class ExamDetailActivity$$ViewBinder<T extends com.selritra.android.cpa.ui.Kaozheng.Activity.ExamDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    // castView converts the view to the field's declared type, so a layout view of another type
    // fails here rather than later.
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
    target.tb = finder.castView(view, R.id.tb, "field 'tb'");
    // The description names both the field and the method because the same view is stored and also
    // given a click listener.
    view = finder.findRequiredView(source, R.id.exam_bt_pre, "field 'examBtPre' and method 'pre'");
    target.examBtPre = finder.castView(view, R.id.exam_bt_pre, "field 'examBtPre'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // does not run pre twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.pre();
      }
    });
    view = finder.findRequiredView(source, R.id.exam_bt_next, "field 'examBtNext' and method 'next'");
    target.examBtNext = finder.castView(view, R.id.exam_bt_next, "field 'examBtNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Each listener reads target from the final parameter, so it calls the instance passed to
        // this bind call.
        target.next();
      }
    });
    view = finder.findRequiredView(source, R.id.exam_bt_jiexi, "field 'examBtJiexi' and method 'onClickForJiexi'");
    target.examBtJiexi = finder.castView(view, R.id.exam_bt_jiexi, "field 'examBtJiexi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickForJiexi();
      }
    });
    view = finder.findRequiredView(source, R.id.exam_bt_remove, "field 'examBtRemove' and method 'onClickForRemove'");
    target.examBtRemove = finder.castView(view, R.id.exam_bt_remove, "field 'examBtRemove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickForRemove();
      }
    });
    view = finder.findRequiredView(source, R.id.exam_bt_shoucang, "field 'examBtShoucang' and method 'onClickForCollection'");
    target.examBtShoucang = finder.castView(view, R.id.exam_bt_shoucang, "field 'examBtShoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickForCollection();
      }
    });
    view = finder.findRequiredView(source, R.id.exam_bt_share, "field 'examBtShare' and method 'onClickForShare'");
    target.examBtShare = finder.castView(view, R.id.exam_bt_share, "field 'examBtShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickForShare();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tv_empty_text'");
    target.tv_empty_text = finder.castView(view, R.id.tv_empty_text, "field 'tv_empty_text'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.viewpager = null;
    target.tb = null;
    target.examBtPre = null;
    target.examBtNext = null;
    target.examBtJiexi = null;
    target.examBtRemove = null;
    target.examBtShoucang = null;
    target.examBtShare = null;
    target.tv_empty_text = null;
  }
}
