/*
 * A callback that receives a scroll view's new position x, y and its previous position oldx, oldy.
 */
package com.selritra.android.cpa.view;

public interface ScrollViewListener {
	void onScrollChanged(ObservableScrollView scrollView, int x, int y,
						 int oldx, int oldy);
}
