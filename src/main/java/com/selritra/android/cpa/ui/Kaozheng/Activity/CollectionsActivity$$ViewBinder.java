/*
 * Binds the title bar, the list and the empty-state text of a CollectionsActivity to its fields,
 * failing with the named field if a view is missing, and nulls the same three fields on unbind.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.view.TitleBar;

public class CollectionsActivity$$ViewBinder<T extends CollectionsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
    target.tb = finder.castView(view, R.id.tb, "field 'tb'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tv_empty_text'");
    target.tv_empty_text = finder.castView(view, R.id.tv_empty_text, "field 'tv_empty_text'");
  }

  /**
   * unbind clears the same three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.tb = null;
    target.recyclerview = null;
    target.tv_empty_text = null;
  }
}
