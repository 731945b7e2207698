/*
 * Connects the tab fragment's views to its fields and click handlers. bind finds six views that
 * become fields, plus a seventh used only for its click, and casts each to its field type. It then
 * adds debouncing listeners to three of the views. unbind clears the same six fields, and bind
 * must run on an inflated layout before the fragment uses any of them.
 */
package com.selritra.android.cpa.ui.Kaozheng.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.view.TitleBar;
import com.selritra.android.cpa.view.carouselpic.FancyCoverFlow;

public class TabKaoZhengFragment$$ViewBinder<T extends TabKaoZhengFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the id is absent from the layout, and the quoted
    // text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.fancyCoverFlow, "field 'fancyCoverFlow'");
    target.fancyCoverFlow = finder.castView(view, R.id.fancyCoverFlow, "field 'fancyCoverFlow'");
    view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
    target.tb = finder.castView(view, R.id.tb, "field 'tb'");
    view = finder.findRequiredView(source, R.id.ll_study_group, "field 'llStudyGroup' and method 'onClick'");
    target.llStudyGroup = finder.castView(view, R.id.ll_study_group, "field 'llStudyGroup'");
    // The debouncing listener drops a click that follows too soon after another, so a double tap
    // opens one screen. This view and ll_questions_factory both call the View-taking onClick,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_questions_factory, "field 'llQuestionsFactory' and method 'onClick'");
    target.llQuestionsFactory = finder.castView(view, R.id.ll_questions_factory, "field 'llQuestionsFactory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_group_size, "field 'tvGroupSize'");
    target.tvGroupSize = finder.castView(view, R.id.tv_group_size, "field 'tvGroupSize'");
    view = finder.findRequiredView(source, R.id.tv_questions_size, "field 'tvQuestionsSize'");
    target.tvQuestionsSize = finder.castView(view, R.id.tv_questions_size, "field 'tvQuestionsSize'");
    // This row has no field, so it is looked up only for its listener, which calls the no-argument
    // onClick overload instead.
    view = finder.findRequiredView(source, R.id.ll_exam_introduce, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.fancyCoverFlow = null;
    target.tb = null;
    target.llStudyGroup = null;
    target.llQuestionsFactory = null;
    target.tvGroupSize = null;
    target.tvQuestionsSize = null;
  }
}
