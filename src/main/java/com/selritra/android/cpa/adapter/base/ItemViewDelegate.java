package com.selritra.android.cpa.adapter.base;

/**
 * 描述:ItemView代理
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    /**
     * Return true when this delegate should render the given item at this position.
     */
    boolean isForViewType(T item, int position);

    /**
     * 绑定数据到视图中
     *
     * @param holder
     * @param t
     */
    void convert(ViewHolder holder, T t, int position);
}
