/*
 * Wires ChangePasswordActivity's views for ButterKnife. bind looks up each required view by id in
 * source, casts it into the matching field of target, and gives the save button a click listener
 * that calls target.savechange. unbind nulls the same four fields, so the activity keeps no view
 * references afterwards. The description strings passed to the finder name the field or method in
 * any error raised when a view is missing or has the wrong type.
 */
package com.selritra.android.cpa.ui.User.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selritra.android.cpa.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
    target.tb = finder.castView(view, R.id.tb, "field 'tb'");
    view = finder.findRequiredView(source, R.id.current_password, "field 'currentPassword'");
    target.currentPassword = finder.castView(view, R.id.current_password, "field 'currentPassword'");
    view = finder.findRequiredView(source, R.id.new_password, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.new_password, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.savechange, "field 'savechange' and method 'savechange'");
    target.savechange = finder.castView(view, R.id.savechange, "field 'savechange'");
    // DebouncingOnClickListener guards against repeated rapid clicks, so one burst of taps calls
    // savechange only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.savechange(p0
        );
      }
    });
  }

  @Override public void unbind(T target) {
    target.tb = null;
    target.currentPassword = null;
    target.newPassword = null;
    target.savechange = null;
  }
}
