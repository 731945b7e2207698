/*
 * Binds the code-entry screen's layout to ForgetpwdCodeActivity. bind looks up five required
 * views, stores each in its target field, and attaches click handlers to the two clickable text
 * views; unbind clears the same five fields. The fields stay null until bind has run.
 */
package com.selritra.android.cpa.ui.Login.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.view.TitleBar;

public class ForgetpwdCodeActivity$$ViewBinder<T extends ForgetpwdCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message if the layout has no et_code
    // view, so a layout mismatch shows up here rather than as a later null field.
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'tv_code'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    // The debouncing listener drops rapid repeated taps, so one tap leads to one tv_code call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_code();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'tv_finish'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_finish(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
    target.tb = finder.castView(view, R.id.tb, "field 'tb'");
    view = finder.findRequiredView(source, R.id.et_newpassword, "field 'etNewpassword'");
    target.etNewpassword = finder.castView(view, R.id.et_newpassword, "field 'etNewpassword'");
  }

  @Override public void unbind(T target) {
    target.etCode = null;
    target.tvCode = null;
    target.tvFinish = null;
    target.tb = null;
    target.etNewpassword = null;
  }
}
