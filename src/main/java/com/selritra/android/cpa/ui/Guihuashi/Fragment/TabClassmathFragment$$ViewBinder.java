/*
 * Wires TabClassmathFragment's tb and lv fields to views found by id in the source, and clears
 * them on unbind. findRequiredView throws when the id is missing, naming the quoted field in its
 * message.
 */
package com.selritra.android.cpa.ui.Guihuashi.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.view.TitleBar;

public class TabClassmathFragment$$ViewBinder<T extends TabClassmathFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tb, "field 'tb'");
        target.tb = finder.castView(view, R.id.tb, "field 'tb'");
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields lets the fragment's query callback see that the view is gone.
        target.tb = null;
        target.lv = null;
    }
}
