/*
 * Binds LoginActivity to its layout. bind finds six required views and stores each in the target
 * field named in its description. It attaches debounced click listeners to the forgot-password
 * label and the login button, which call tv_forget_password and clickForClick. unbind nulls all
 * six fields.
 */
package com.selritra.android.cpa.ui.Login.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.view.TitleBar;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'tv_forget_password'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_forget_password();
      }
    });
    // castView casts bt_login to the type the target field declares; the activity declares a
    // TextView, so the layout view must be one.
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'clickForClick'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickForClick();
      }
    });
    // al_root and tb get no listeners here; the activity sets up the title bar itself in
    // initViews.
    view = finder.findRequiredView(source, R.id.al_root, "field 'alRoot'");
    target.alRoot = finder.castView(view, R.id.al_root, "field 'alRoot'");
    view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
    target.tb = finder.castView(view, R.id.tb, "field 'tb'");
  }

  @Override public void unbind(T target) {
    target.etPhone = null;
    target.etPassword = null;
    target.tvForgetPassword = null;
    target.btLogin = null;
    target.alRoot = null;
    target.tb = null;
  }
}
