/*
 * ButterKnife binder that finds the title bar and the nickname input in source, casts them into
 * ChangeNikeNameActivity's fields, and nulls both again in unbind. It binds no click handlers,
 * because the activity sets its title-bar listeners in code.
 */
package com.selritra.android.cpa.ui.User.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.view.ClearEditText;
import com.selritra.android.cpa.view.TitleBar;

public class ChangeNikeNameActivity$$ViewBinder<T extends ChangeNikeNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
    target.tb = finder.castView(view, R.id.tb, "field 'tb'");
    view = finder.findRequiredView(source, R.id.cet_nikename, "field 'cetNikename'");
    target.cetNikename = finder.castView(view, R.id.cet_nikename, "field 'cetNikename'");
  }

  @Override public void unbind(T target) {
    target.tb = null;
    target.cetNikename = null;
  }
}
