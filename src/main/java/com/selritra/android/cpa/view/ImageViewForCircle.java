/*
 * Clips the normal ImageView drawing to a circle that is rebuilt on every draw from the current
 * size, so the circle follows any resize.
 */
package com.selritra.android.cpa.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image clipped to the largest circle centred in the view.
 */
public class ImageViewForCircle extends ImageView {

    private final Path path = new Path();

    public ImageViewForCircle(Context context) {
        super(context);
    }

    public ImageViewForCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewForCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restoreToCount bracket the clip, so it does not apply to anything drawn on this
        // canvas after the image.
        int count = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
