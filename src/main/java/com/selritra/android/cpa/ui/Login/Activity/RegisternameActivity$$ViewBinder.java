/*
 * Binds RegisternameActivity's title bar, nickname input and two buttons to the activity's fields,
 * and sends clicks on the two buttons to tv_laterset and tv_finish. Both handlers take no
 * argument, so the clicked view is dropped. All four lookups are required, so the layout must
 * contain every id, and unbind nulls the same four fields.
 */
package com.selritra.android.cpa.ui.Login.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.view.TitleBar;

public class RegisternameActivity$$ViewBinder<T extends RegisternameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup, and each listener attaches to the view found
    // just before it, so a lookup and its listener must stay together.
    View view;
    view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
    target.tb = finder.castView(view, R.id.tb, "field 'tb'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.tv_laterset, "field 'tvLaterset' and method 'tv_laterset'");
    target.tvLaterset = finder.castView(view, R.id.tv_laterset, "field 'tvLaterset'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // doClick ignores p0 and calls the no-argument handler directly.
          target.tv_laterset();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'tv_finish'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.tv_finish();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tb = null;
    target.etNickname = null;
    target.tvLaterset = null;
    target.tvFinish = null;
  }
}
