/*
 * Binds the question bank fragment's RecyclerView field and attaches debounced click listeners to
 * the errors and collections views. Those two views have no fields and call clickForErrors and
 * clickForCollections. bind fails if any of the three ids is missing from the layout.
 */
package com.selritra.android.cpa.ui.Kaozheng.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selritra.android.cpa.R;

public class TikuFragment$$ViewBinder<T extends TikuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_errors, "method 'clickForErrors'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForErrors();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collections, "method 'clickForCollections'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForCollections();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only recyclerview is cleared; the two click listeners stay attached to their views after
    // unbind.
    target.recyclerview = null;
  }
}
