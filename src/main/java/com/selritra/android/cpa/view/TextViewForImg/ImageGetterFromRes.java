/*
 * Reads each source as a numeric drawable resource id and scales the drawable to the view's text
 * size in height, keeping its aspect ratio. A non-numeric source falls back to the base getter and
 * yields null.
 */
package com.selritra.android.cpa.view.TextViewForImg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class ImageGetterFromRes extends BaseImageGetter {
	
	private TextView textView;

	public ImageGetterFromRes(Context context, TextView tv) {
		super(context);
		this.textView = tv;
	}

	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = null;
		
		try
		{
			int resId = Integer.valueOf(source).intValue();
			drawable =  context.getResources().getDrawable(resId);
			int width = drawable.getIntrinsicWidth();
			int height = drawable.getIntrinsicHeight();

			// Measures the view with unspecified size specs before its text size is read.
			textView.measure(0, 0);
			int textSize = (int)textView.getTextSize();
		
			// Example: a 60x30 drawable with a 42 px text size gets a width of 60/30*42 = 84.
			int new_w = (int)(width * 1.0d / height * textSize);

			drawable.setBounds(0, 0, new_w, textSize);
			
		}
		catch (NumberFormatException nfe)
		{
			drawable = super.getDrawable(source);
		}
		
		return drawable;
	}

}
