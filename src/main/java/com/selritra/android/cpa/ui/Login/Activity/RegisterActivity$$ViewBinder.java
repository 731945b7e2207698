/*
 * Binds RegisterActivity's layout views into the activity's fields through ButterKnife's Finder,
 * and routes clicks on three of them to the activity's handler methods. Every lookup is required,
 * so bind must run after the layout is set and all nine ids must exist in it; otherwise the Finder
 * reports a failure naming the field in the description string. unbind nulls the same nine fields,
 * so the activity stops referencing the views.
 */
package com.selritra.android.cpa.ui.Login.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.view.TitleBar;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each setOnClickListener call attaches to the
    // view found just before it, so moving a listener away from its lookup would wire it to the
    // wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tv_tologin, "field 'tvTologin'");
    target.tvTologin = finder.castView(view, R.id.tv_tologin, "field 'tvTologin'");
    // The description string covers both the field and the method, so a missing id is reported for
    // both in the Finder's error.
    view = finder.findRequiredView(source, R.id.ll_tologin, "field 'llTologin' and method 'll_tologin'");
    target.llTologin = finder.castView(view, R.id.ll_tologin, "field 'llTologin'");
    // DebouncingOnClickListener passes each accepted click to doClick, which forwards the clicked
    // view to the activity's ll_tologin.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.ll_tologin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'tv_register'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.tv_register(p0);
        }
      });
    // The send-code button gets its own debounced listener, and tv_send_message then requests an
    // SMS code.
    view = finder.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'tv_send_message'");
    target.tvSendMessage = finder.castView(view, R.id.tv_send_message, "field 'tvSendMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.tv_send_message(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
    target.tb = finder.castView(view, R.id.tb, "field 'tb'");
    view = finder.findRequiredView(source, R.id.al_root, "field 'alRoot'");
    target.alRoot = finder.castView(view, R.id.al_root, "field 'alRoot'");
  }

  @Override
  public void unbind(T target) {
    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.tvTologin = null;
    target.llTologin = null;
    target.tvRegister = null;
    target.tvSendMessage = null;
    target.tb = null;
    target.alRoot = null;
  }
}
