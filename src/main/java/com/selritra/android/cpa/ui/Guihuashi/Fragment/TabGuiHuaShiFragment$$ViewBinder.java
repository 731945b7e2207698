/*
 * Sets TabGuiHuaShiFragment's tb field from the view with id tb, throwing if that view is missing,
 * and nulls it on unbind.
 */
package com.selritra.android.cpa.ui.Guihuashi.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.view.TitleBar;

public class TabGuiHuaShiFragment$$ViewBinder<T extends TabGuiHuaShiFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
        target.tb = finder.castView(view, R.id.tb, "field 'tb'");
    }

    @Override
    public void unbind(T target) {
        target.tb = null;
    }
}
