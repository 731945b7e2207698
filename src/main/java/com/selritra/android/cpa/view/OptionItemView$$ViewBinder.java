/*
 * Connects the four annotated view fields of OptionItemView to views in the inflated item layout,
 * and clears them again. bind looks up each id under source and casts the view to the field's
 * type. unbind sets all four fields back to null, after which the item's setters cannot be used.
 */
package com.selritra.android.cpa.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selritra.android.cpa.R;

public class OptionItemView$$ViewBinder<T extends OptionItemView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This lookup is required: if the id is absent, the bind fails with the quoted field name
        // in its message.
        view = finder.findRequiredView(source, R.id.op_item_tv_num, "field 'op_item_tv_num'");
        target.op_item_tv_num = finder.castView(view, R.id.op_item_tv_num, "field 'op_item_tv_num'");
        view = finder.findRequiredView(source, R.id.op_item_tv_content, "field 'op_item_tv_content'");
        target.op_item_tv_content = finder.castView(view, R.id.op_item_tv_content, "field 'op_item_tv_content'");
        view = finder.findRequiredView(source, R.id.op_item_iv_result, "field 'op_item_iv_result'");
        target.op_item_iv_result = finder.castView(view, R.id.op_item_iv_result, "field 'op_item_iv_result'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    }

    @Override public void unbind(T target) {
        target.op_item_tv_num = null;
        target.op_item_tv_content = null;
        target.op_item_iv_result = null;
        target.llRoot = null;
    }
}
