package com.selritra.android.cpa.view.TextViewForImg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads img sources given as URLs on a background thread. An empty placeholder is returned at once;
 * once the image arrives it is scaled (pixels times density, capped by maxWidth) and the TextView
 * lays its text out again.
 */
public class ImageGetterFromHTTP extends BaseImageGetter {

	private TextView textView;

	public ImageGetterFromHTTP(Context context, TextView tv) {
		super(context);
		this.textView = tv;
	}

	@Override
	public Drawable getDrawable(final String source) {
		final URLDrawable urlDrawable = new URLDrawable();
		new Thread() {
			@Override
			public void run() {
				try {
					InputStream is = new URL(source).openStream();
					final Bitmap bmp = BitmapFactory.decodeStream(is);
					is.close();
					if (bmp == null) {
						return;
					}
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							show(urlDrawable, bmp);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
		return urlDrawable;
	}

	private void show(URLDrawable urlDrawable, Bitmap bmp) {
		Drawable drawable = new BitmapDrawable(context.getResources(), bmp);
		int w = (int) (bmp.getWidth() * context.getResources().getDisplayMetrics().density);
		if (width != -1) {
			w = width;
		} else if ((maxWidth > 0) && (w > maxWidth)) {
			w = maxWidth;
		}
		DrawableZoomer.zoomDrawableByWidth(drawable, w);
		urlDrawable.drawable = drawable;
		urlDrawable.setBounds(drawable.getBounds());
		// Same text again, so the image spans are measured with their new size.
		textView.setText(textView.getText());
	}

	/**
	 * Placeholder handed to Html; draws the loaded image once it is set.
	 */
	private static class URLDrawable extends Drawable {

		private Drawable drawable;

		@Override
		public void draw(Canvas canvas) {
			if (drawable != null) {
				drawable.draw(canvas);
			}
		}

		@Override
		public void setAlpha(int alpha) {
		}

		@Override
		public void setColorFilter(ColorFilter cf) {
		}

		@Override
		public int getOpacity() {
			return PixelFormat.TRANSLUCENT;
		}
	}
}
