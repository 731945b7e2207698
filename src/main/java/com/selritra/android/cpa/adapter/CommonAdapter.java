/*
 * Specialises the multi-type adapter to a single layout. The constructor registers one delegate
 * that accepts every item and passes binding on to the subclass's convert, so every row uses
 * layoutId.
 */
package com.selritra.android.cpa.adapter;

import android.content.Context;

import com.selritra.android.cpa.adapter.base.ItemViewDelegate;
import com.selritra.android.cpa.adapter.base.ViewHolder;

import java.util.List;

/**
 * Adapter with one item layout for every item; subclasses fill each row in convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Always true. Because this delegate is added first it gets index 0 and claims
                // every item, so any delegate added later is never chosen.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
