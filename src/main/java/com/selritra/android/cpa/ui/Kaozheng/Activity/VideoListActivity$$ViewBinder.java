/*
 * Binds the title bar and the recycler view of VideoListActivity by id into the tb and
 * recyclerview fields, failing with the quoted field name if either id is missing; unbind clears
 * both fields.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selritra.android.cpa.R;

public class VideoListActivity$$ViewBinder<T extends VideoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
