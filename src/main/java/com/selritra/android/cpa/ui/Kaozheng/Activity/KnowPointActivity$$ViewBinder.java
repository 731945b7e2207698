/*
 * Links KnowPointActivity's tb and recyclerview fields to views in the activity's layout. bind
 * finds each view by id in the source, casts it to the field type and assigns it. unbind nulls
 * both fields.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.view.TitleBar;

public class KnowPointActivity$$ViewBinder<T extends com.selritra.android.cpa.ui.Kaozheng.Activity.KnowPointActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id, so both ids must be present.
    view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
    target.tb = finder.castView(view, R.id.tb, "field 'tb'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.tb = null;
    target.recyclerview = null;
  }
}
