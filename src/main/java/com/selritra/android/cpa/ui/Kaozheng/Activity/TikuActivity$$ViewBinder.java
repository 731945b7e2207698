/*
 * Links TikuActivity's tb, tabLayout and viewPager fields to views in the activity's layout. bind
 * finds each view by id in the source, casts it to the field's type and assigns it. unbind sets
 * all three fields to null.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.view.TitleBar;

public class TikuActivity$$ViewBinder<T extends com.selritra.android.cpa.ui.Kaozheng.Activity.TikuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id, so tb, tabLayout and viewPager must all
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
    target.tb = finder.castView(view, R.id.tb, "field 'tb'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.tb = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
