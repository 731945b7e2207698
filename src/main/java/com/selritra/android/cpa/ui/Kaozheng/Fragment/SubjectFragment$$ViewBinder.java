/*
 * Connects SubjectFragment's view fields to its inflated layout. bind looks up each view by
 * resource id in source, casts it to the field's declared type and stores it on target. It also
 * attaches the click handler for the look-answer button. unbind sets every one of those fields
 * back to null. bind has to run before the fragment reads any of these fields, and unbind after
 * the fragment no longer needs them.
 */
package com.selritra.android.cpa.ui.Kaozheng.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selritra.android.cpa.R;

public class SubjectFragment$$ViewBinder<T extends com.selritra.android.cpa.ui.Kaozheng.Fragment.SubjectFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the fragment's root view, as passed by ButterKnife.bind in onCreateView. If an id is
   * absent from the layout, findRequiredView fails with an error carrying the quoted description,
   * so binding stops at that field instead of leaving it null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subject_type, "field 'subjectType'");
    // castView converts the found View to the field's type, a TextView for subjectType here, and
    // reports the same description if the view is of another class.
    target.subjectType = finder.castView(view, R.id.subject_type, "field 'subjectType'");
    view = finder.findRequiredView(source, R.id.subject_title, "field 'subjectTitle'");
    target.subjectTitle = finder.castView(view, R.id.subject_title, "field 'subjectTitle'");
    view = finder.findRequiredView(source, R.id.subject_optionview, "field 'subjectOptionview'");
    target.subjectOptionview = finder.castView(view, R.id.subject_optionview, "field 'subjectOptionview'");
    view = finder.findRequiredView(source, R.id.subject_rigntanswer, "field 'subjectRigntanswer'");
    target.subjectRigntanswer = finder.castView(view, R.id.subject_rigntanswer, "field 'subjectRigntanswer'");
    view = finder.findRequiredView(source, R.id.subject_wzjx, "field 'subjectWzjx'");
    target.subjectWzjx = finder.castView(view, R.id.subject_wzjx, "field 'subjectWzjx'");
    view = finder.findRequiredView(source, R.id.ll_answer, "field 'llAnswer'");
    target.llAnswer = finder.castView(view, R.id.ll_answer, "field 'llAnswer'");
    view = finder.findRequiredView(source, R.id.ll_word_analysis, "field 'llWordAnalysis'");
    target.llWordAnalysis = finder.castView(view, R.id.ll_word_analysis, "field 'llWordAnalysis'");
    view = finder.findRequiredView(source, R.id.ll_video_analysis, "field 'llVideoAnalysis'");
    target.llVideoAnalysis = finder.castView(view, R.id.ll_video_analysis, "field 'llVideoAnalysis'");
    // One lookup serves both the btCkjx field and its click handler, which is why the description
    // names the field and clickForLookAnswer together.
    view = finder.findRequiredView(source, R.id.bt_ckjx, "field 'btCkjx' and method 'clickForLookAnswer'");
    target.btCkjx = finder.castView(view, R.id.bt_ckjx, "field 'btCkjx'");
    // The debouncing listener ignores further clicks until the current one is handled and the main
    // thread re-enables it, so a quick double tap calls clickForLookAnswer once rather than saving
    // the record twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickForLookAnswer();
      }
    });
    view = finder.findRequiredView(source, R.id.subject_useranswer, "field 'subjectUseranswer'");
    target.subjectUseranswer = finder.castView(view, R.id.subject_useranswer, "field 'subjectUseranswer'");
    view = finder.findRequiredView(source, R.id.jiexi_num_one, "field 'jiexiNumOne'");
    target.jiexiNumOne = finder.castView(view, R.id.jiexi_num_one, "field 'jiexiNumOne'");
    view = finder.findRequiredView(source, R.id.exam_tv_wzjx, "field 'examTvWzjx'");
    target.examTvWzjx = finder.castView(view, R.id.exam_tv_wzjx, "field 'examTvWzjx'");
    view = finder.findRequiredView(source, R.id.view_sx, "field 'viewSx'");
    // viewSx is declared as a plain View, so it is assigned without a cast.
    target.viewSx = view;
    view = finder.findRequiredView(source, R.id.subject_tv_spjx_circie, "field 'subjectTvSpjxCircie'");
    target.subjectTvSpjxCircie = finder.castView(view, R.id.subject_tv_spjx_circie, "field 'subjectTvSpjxCircie'");
    view = finder.findRequiredView(source, R.id.tv_zsdfornew, "field 'tvZsdfornew'");
    target.tvZsdfornew = finder.castView(view, R.id.tv_zsdfornew, "field 'tvZsdfornew'");
    view = finder.findRequiredView(source, R.id.tv_zsd_name, "field 'tvZsdName'");
    target.tvZsdName = finder.castView(view, R.id.tv_zsd_name, "field 'tvZsdName'");
    view = finder.findRequiredView(source, R.id.ll_zsdformew, "field 'llZsdformew'");
    target.llZsdformew = finder.castView(view, R.id.ll_zsdformew, "field 'llZsdformew'");
    view = finder.findRequiredView(source, R.id.subject_ll_inner, "field 'subjectLlInner'");
    target.subjectLlInner = finder.castView(view, R.id.subject_ll_inner, "field 'subjectLlInner'");
    view = finder.findRequiredView(source, R.id.subject_sv, "field 'subjectSv'");
    target.subjectSv = finder.castView(view, R.id.subject_sv, "field 'subjectSv'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
  }

  /**
   * Clearing the fields keeps the old view hierarchy from staying reachable through the fragment
   * after its view is gone; it is reached from onDestroyView through ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.subjectType = null;
    target.subjectTitle = null;
    target.subjectOptionview = null;
    target.subjectRigntanswer = null;
    target.subjectWzjx = null;
    target.llAnswer = null;
    target.llWordAnalysis = null;
    target.llVideoAnalysis = null;
    target.btCkjx = null;
    target.subjectUseranswer = null;
    target.jiexiNumOne = null;
    target.examTvWzjx = null;
    target.viewSx = null;
    target.subjectTvSpjxCircie = null;
    target.tvZsdfornew = null;
    target.tvZsdName = null;
    target.llZsdformew = null;
    target.subjectLlInner = null;
    target.subjectSv = null;
    target.llRoot = null;
  }
}
