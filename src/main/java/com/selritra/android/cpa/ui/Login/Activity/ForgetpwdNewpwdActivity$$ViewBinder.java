/*
 * Binds ForgetpwdNewpwdActivity to its layout. bind finds the required password field, confirm
 * label and title bar, stores them in the target, and routes debounced taps on the confirm label
 * to tvSure with the tapped view. unbind sets the three fields back to null.
 */
package com.selritra.android.cpa.ui.Login.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.view.TitleBar;

public class ForgetpwdNewpwdActivity$$ViewBinder<T extends ForgetpwdNewpwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_newpassword, "field 'etNewpassword'");
    target.etNewpassword = finder.castView(view, R.id.et_newpassword, "field 'etNewpassword'");
    // The description names both the field and the click method, so a missing tv_sure view reports
    // both in the error.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'tvSure'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvSure(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
    target.tb = finder.castView(view, R.id.tb, "field 'tb'");
  }

  @Override public void unbind(T target) {
    target.etNewpassword = null;
    target.tvSure = null;
    target.tb = null;
  }
}
