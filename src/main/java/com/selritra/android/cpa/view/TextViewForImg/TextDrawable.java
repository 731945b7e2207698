/*
 * A fixed-size label drawable: draw fills the current bounds with a rounded box and then paints
 * the text centred on it. One paint serves both passes, so its colour is set before each, and
 * alpha or a colour filter set on the drawable affect box and text alike.
 */
package com.selritra.android.cpa.view.TextViewForImg;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A w x h label: the text centred in a green rounded box.
 */
public class TextDrawable extends Drawable {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int width;
	private final int height;
	private final String text;

	public TextDrawable(int w, int h, int textSize, String text)
	{
		this.width = w;
		this.height = h;
		this.text = text;
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	public void draw(Canvas canvas) {
		Rect b = getBounds();
		paint.setColor(0xff02ab71);
		// Corners are a quarter of the bounds height, e.g. 40 px high gives 10 px corners.
		float r = b.height() / 4f;
		canvas.drawRoundRect(new RectF(b), r, r, paint);
		paint.setColor(Color.WHITE);
		// Ascent is negative, so with ascent -30 and descent 8 the baseline sits 11 px below
		// centre, which centres the glyphs vertically.
		float y = b.exactCenterY() - (paint.ascent() + paint.descent()) / 2;
		canvas.drawText(text, b.exactCenterX(), y, paint);
	}

	@Override
	public int getIntrinsicWidth() {
		return width;
	}

	@Override
	public int getIntrinsicHeight() {
		return height;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
