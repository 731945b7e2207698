/*
 * Binds the views of a ChapterReportActivity to its fields and attaches its retry click handler,
 * then clears those fields on unbind. bind finds each view by id in source through the finder,
 * which reports the quoted field or method name if a required view is missing, and casts it to the
 * type of the target field. unbind nulls the five view fields but does not remove the click
 * listener set on the retry button.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.view.CustomReportView;
import com.selritra.android.cpa.view.TitleBar;

public class ChapterReportActivity$$ViewBinder<T extends ChapterReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The target is final so that the anonymous click listener below can call back into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
    target.tb = finder.castView(view, R.id.tb, "field 'tb'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_answer_question, "field 'tvAnswerQuestion'");
    target.tvAnswerQuestion = finder.castView(view, R.id.tv_answer_question, "field 'tvAnswerQuestion'");
    view = finder.findRequiredView(source, R.id.customreportview, "field 'customreportview'");
    target.customreportview = finder.castView(view, R.id.customreportview, "field 'customreportview'");
    view = finder.findRequiredView(source, R.id.tv_correct_rateq, "field 'tvCorrectRateq'");
    target.tvCorrectRateq = finder.castView(view, R.id.tv_correct_rateq, "field 'tvCorrectRateq'");
    // The retry view is only looked up, not stored in a field; the listener is its sole link to
    // the activity.
    view = finder.findRequiredView(source, R.id.tv_do_again, "method 'onClickForAgain'");
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so one
    // tap cannot start the retry twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickForAgain();
      }
    });
  }

  /**
   * Nulling the fields drops the references to the views.
   */
  @Override public void unbind(T target) {
    target.tb = null;
    target.tvTitle = null;
    target.tvAnswerQuestion = null;
    target.customreportview = null;
    target.tvCorrectRateq = null;
  }
}
