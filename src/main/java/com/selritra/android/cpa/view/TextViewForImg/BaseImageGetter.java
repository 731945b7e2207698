/*
 * Holds the sizing settings shared by the Html image getters: width, maxWidth and isNotChange.
 * Subclasses read these fields in their own getDrawable. The base getDrawable returns null, so a
 * subclass that falls back to it shows no image.
 */
package com.selritra.android.cpa.view.TextViewForImg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

public class BaseImageGetter implements Html.ImageGetter{
	
	protected Context context;
	
	/**
	 * -1 means no cap is set; subclasses check it before clamping a scaled width.
	 */
	protected int maxWidth = -1;
	
	/**
	 * -1 means no fixed width; any other value makes subclasses scale straight to it.
	 */
	protected int width = -1;
	
	protected int height = -1;
	
	protected boolean isNotChange = false;
	
	public BaseImageGetter(Context context)
	{
		this.context = context;
	}
	
	@Override
	public Drawable getDrawable(String source) {
		return null;
	}
	
	public void setWidth(int width)
	{
		this.width = width;
	}
	
	public void setHeight(int height)
	{
		this.height = height;
	}
	
	public void setMaxImageWidth(int maxWidth)
	{
		this.maxWidth = maxWidth;
	}
	
	public void setIsNotChange(boolean notChange)
	{
		this.isNotChange = notChange;
	}

}
