package com.selritra.android.cpa.view.TextViewForImg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;

public class ImageGetterFromSDCard extends BaseImageGetter {
	
	private String tag = "ImageGetterFromSDCard";

	public ImageGetterFromSDCard(Context context) {
		super(context);
	}

	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = null;
		
		if ( (source.indexOf("file://") >= 0) && 
				(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)))
		{
			File f = new File(source.replace("file://", ""));
			if (f.exists())
			{
				Bitmap bmp = BitmapFactory.decodeFile(source.replace("file://", ""));
				DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
				float density = dm.density;
				bmp.setDensity(dm.densityDpi);
				int h = bmp.getHeight();
				Log.d(tag, "height = "+h);
				drawable = new BitmapDrawable(bmp);
				
				if (width != -1)
				{
					return DrawableZoomer.zoomDrawableByWidth(drawable, width);
				}
				
				int w = (int)(bmp.getWidth() * density);
				
				// Here the cap applies only when maxWidth is positive, so a maxWidth of 0 leaves
				// the width uncapped.
				if ((this.maxWidth > 0) && (w > this.maxWidth))
				{
					w = this.maxWidth;
				}
				
				drawable = DrawableZoomer.zoomDrawableByWidth(drawable, w);
			}
		}
		
		return drawable;
	}

}
