/*
 * Connects DownloadPathActivity's fields to its layout. bind finds each required view by id in
 * source and casts it into the target field. It then attaches debouncing click listeners to the
 * two row layouts, so tapping the phone row calls ll_location_phone and tapping the SD card row
 * calls ll_sdcard. The image buttons are bound only as fields, with no listener of their own.
 * unbind clears all five fields that bind set.
 */
package com.selritra.android.cpa.ui.User.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selritra.android.cpa.R;

public class DownloadPathActivity$$ViewBinder<T extends DownloadPathActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
    target.tb = finder.castView(view, R.id.tb, "field 'tb'");
    view = finder.findRequiredView(source, R.id.ib_location_phone, "field 'ibLocationPhone'");
    target.ibLocationPhone = finder.castView(view, R.id.ib_location_phone, "field 'ibLocationPhone'");
    view = finder.findRequiredView(source, R.id.ll_location_phone, "field 'llLocationPhone' and method 'll_location_phone'");
    target.llLocationPhone = finder.castView(view, R.id.ll_location_phone, "field 'llLocationPhone'");
    // The local view variable is reused for every lookup. Each listener is attached before view is
    // reassigned to the next lookup, so it lands on its own row layout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ll_location_phone(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.ib_sdcard, "field 'ibSdcard'");
    target.ibSdcard = finder.castView(view, R.id.ib_sdcard, "field 'ibSdcard'");
    view = finder.findRequiredView(source, R.id.ll_sdcard, "field 'llSdcard' and method 'll_sdcard'");
    target.llSdcard = finder.castView(view, R.id.ll_sdcard, "field 'llSdcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.ll_sdcard(p0
        );
      }
    });
  }

  @Override public void unbind(T target) {
    target.tb = null;
    target.ibLocationPhone = null;
    target.llLocationPhone = null;
    target.ibSdcard = null;
    target.llSdcard = null;
  }
}
