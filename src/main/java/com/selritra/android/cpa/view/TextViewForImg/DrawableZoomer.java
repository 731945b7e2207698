/*
 * Scales a drawable by setting its bounds so that one side matches the target and the other side
 * keeps the intrinsic aspect ratio; the same drawable is changed in place and returned.
 */
package com.selritra.android.cpa.view.TextViewForImg;

import android.graphics.drawable.Drawable;

public class DrawableZoomer {
	
	/**
	 * 按宽度适配缩放
	 */
	public static Drawable zoomDrawableByWidth(Drawable d,int w){
		int width = d.getIntrinsicWidth();
		int height = d.getIntrinsicHeight();
		int new_w = w;
		// Example: an intrinsic size of 400x200 with w=300 gives new_h = 200*300/400 = 150, with
		// any fraction truncated.
		int new_h = (int)(height * new_w * 1.0f / width);
		d.setBounds(0, 0, new_w, new_h);
		return d;
	}
	
	public static Drawable zoomDrawableByHeight(Drawable d,int h){
		int width = d.getIntrinsicWidth();
		int height = d.getIntrinsicHeight();
		int new_h = h;
		// Example: an intrinsic size of 400x200 with h=100 gives new_w = 400*100/200 = 200.
		int new_w = (int)(width * new_h * 1.0f / height);
		d.setBounds(0, 0, new_w, new_h);
		return d;
	}

}
