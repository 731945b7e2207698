/*
 * Draws a rounded arc gauge sized to the view. A translucent white track sweeps 270°, and a solid
 * white arc of the current angle is drawn over it; both start at 135°.
 */
package com.selritra.android.cpa.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Report dial: a 270 degree track open at the bottom, filled clockwise by setAngle degrees.
 */
public class CustomReportView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int angle;

    public CustomReportView(Context context) {
        super(context);
    }

    public CustomReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomReportView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param angle 0..270, the rate's share of the dial
     */
    public void setAngle(int angle) {
        // The value is clamped first, so 300 becomes 270 and -5 becomes 0; invalidate then asks
        // for a redraw.
        this.angle = Math.max(0, Math.min(270, angle));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = DensityUtil.dip2px(getContext(), 10);
        // One stroke width is taken off the radius, so the stroke, centred on the arc, stays
        // inside the view. A 200 px square with a 30 px stroke gives a radius of 70.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0x66ffffff);
        // Angles run clockwise from 3 o'clock. The arc starts at 135°, lower left, and a full 270°
        // sweep ends at 45°, lower right.
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(Color.WHITE);
        canvas.drawArc(oval, 135, angle, false, paint);
    }
}
