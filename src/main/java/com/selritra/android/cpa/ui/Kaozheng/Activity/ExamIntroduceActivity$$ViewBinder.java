/*
 * Links ExamIntroduceActivity's mWebView and tb fields to views in the activity's layout. bind
 * finds each view by id in the source, casts it to the field's type and stores it. unbind sets
 * both fields back to null.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.view.TitleBar;

public class ExamIntroduceActivity$$ViewBinder<T extends com.selritra.android.cpa.ui.Kaozheng.Activity.ExamIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if no view with this id exists, so the layout must contain both
    // wv_introduce and tb.
    view = finder.findRequiredView(source, R.id.wv_introduce, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_introduce, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
    target.tb = finder.castView(view, R.id.tb, "field 'tb'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.tb = null;
  }
}
