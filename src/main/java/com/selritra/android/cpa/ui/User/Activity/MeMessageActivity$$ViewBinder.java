/*
 * Binds MeMessageActivity's title bar and message list. bind looks up both required views by id
 * and casts them into target's fields, unbind sets those fields back to null, and no click
 * listeners are attached.
 */
package com.selritra.android.cpa.ui.User.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selritra.android.cpa.R;

public class MeMessageActivity$$ViewBinder<T extends MeMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
    target.tb = finder.castView(view, R.id.tb, "field 'tb'");
    view = finder.findRequiredView(source, R.id.rlv_message, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.rlv_message, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.tb = null;
    target.recyclerview = null;
  }
}
