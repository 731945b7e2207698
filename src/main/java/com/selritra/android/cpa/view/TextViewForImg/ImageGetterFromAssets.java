/*
 * Opens each img source as a file in the app's assets, decodes it to a bitmap and sizes it for the
 * text. A fixed width set on the getter takes priority. Otherwise the bitmap width is scaled by
 * screen density and capped at maxWidth. If no drawable results and the source contains a
 * bracketed label, the label is drawn as a TextDrawable sized from dimension resources.
 */
package com.selritra.android.cpa.view.TextViewForImg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.selritra.android.cpa.R;

import java.io.IOException;
import java.io.InputStream;

public class ImageGetterFromAssets extends BaseImageGetter {
	
	private boolean isFull = false;
	
	public ImageGetterFromAssets(Context context)
	{
		super(context);
	}

	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = null;
		
		InputStream is;
		try {
			is = context.getResources().getAssets().open(source);
			if (is != null)
			{
				Bitmap bmp = BitmapFactory.decodeStream(is);
				is.close();
				DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
				float density = dm.density;
				bmp.setDensity(dm.densityDpi);
				int h = bmp.getHeight();
				drawable = new BitmapDrawable(bmp);
				
				// A fixed width returns at once, so the maxWidth cap does not apply to it.
				if (width != -1)
				{
					return DrawableZoomer.zoomDrawableByWidth(drawable, width);
				}
				
				// Example: a 200 px bitmap at density 2.0 gives 400, which a maxWidth of 230
				// clamps to 230.
				int w = (int)(bmp.getWidth() * density);
				
				if ((this.maxWidth > -1) && (w > this.maxWidth))
				{
					w = this.maxWidth;
				}
				
				if (!this.isFull)
				{
					drawable = DrawableZoomer.zoomDrawableByWidth(drawable, w);
				}
			}
		} catch (IOException e) {
			// A missing asset lands here with drawable still null, which lets the text fallback
			// below run.
			e.printStackTrace();
		}
		
		
		// 资源不存在时，将 [文字] 绘制为文字图片
		if ( (drawable == null) && (source.contains("[")) && (source.contains("]")) )
		{
			int h = this.context.getResources().getDimensionPixelSize(R.dimen.tiiku_category_height);
			int w = this.context.getResources().getDimensionPixelSize(R.dimen.tiiku_category_width);
			drawable = new TextDrawable(w, h, this.context.getResources().getDimensionPixelSize(R.dimen.tiiku_category_text_size), source.substring(source.indexOf("[") + 1, source.indexOf("]")) ) ;
			
			if (drawable != null)
			{
				drawable.setBounds(0, 0, w, h);
			}
		}
		
		
		return drawable;
	}

}
