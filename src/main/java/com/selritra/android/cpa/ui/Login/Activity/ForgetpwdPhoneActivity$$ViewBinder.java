/*
 * Binds ForgetpwdPhoneActivity to its layout. bind finds the required phone field, next-step label
 * and title bar, stores them in the target, and sends debounced taps on the label to tv_next_step.
 * unbind clears the three fields.
 */
package com.selritra.android.cpa.ui.Login.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.view.TitleBar;

public class ForgetpwdPhoneActivity$$ViewBinder<T extends ForgetpwdPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'tv_next_step'");
    target.tvNextStep = finder.castView(view, R.id.tv_next_step, "field 'tvNextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_next_step(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
    target.tb = finder.castView(view, R.id.tb, "field 'tb'");
  }

  /**
   * After unbind the target no longer references these views, so any later access to the fields
   * sees null.
   */
  @Override public void unbind(T target) {
    target.etPhone = null;
    target.tvNextStep = null;
    target.tb = null;
  }
}
