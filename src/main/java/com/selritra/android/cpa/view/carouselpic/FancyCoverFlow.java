/*
 * A Gallery whose children are drawn according to their horizontal offset from the carousel
 * centre. getEffectsAmount turns that offset into a clamped signed value.
 * getChildStaticTransformation uses it for alpha, a rotation about Y through a Camera, and scale.
 * drawChild uses it for saturation, through a colour filter on an off-screen layer. The setters
 * only store values, which are read the next time children are transformed or drawn; onKeyDown
 * replaces Gallery's right-key move with an animated scroll.
 */
package com.selritra.android.cpa.view.carouselpic;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Cover-flow carousel on top of Gallery. The further a child is from the centre (up to the action
 * distance) the more it is rotated, faded, desaturated and scaled down.
 */
public class FancyCoverFlow extends Gallery {

    /**
     * With this action distance the effects reach full strength one child width from the centre.
     */
    private static final int ACTION_DISTANCE_AUTO = Integer.MAX_VALUE;

    /**
     * Degrees of rotation at full effect; 0 skips the camera step, so only alpha and scale change.
     */
    private int maxRotation = 75;
    private float unselectedAlpha = 0.3f;
    private float unselectedSaturation = 0.5f;
    private float unselectedScale = 0.75f;
    private float scaleDownGravity = 0.5f;
    private int actionDistance = ACTION_DISTANCE_AUTO;

    /**
     * Camera, paint and colour matrix are shared by all children; camera.save and restore around
     * each rotation keep one child's rotation from carrying into the next.
     */
    private final Camera camera = new Camera();
    private final Paint paint = new Paint();
    private final ColorMatrix colorMatrix = new ColorMatrix();

    public FancyCoverFlow(Context context) {
        super(context);
        // Without this Gallery does not call getChildStaticTransformation, so no child would be
        // rotated, faded or scaled.
        setStaticTransformationsEnabled(true);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setStaticTransformationsEnabled(true);
    }

    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
    }

    @Override
    public void setUnselectedAlpha(float unselectedAlpha) {
        this.unselectedAlpha = unselectedAlpha;
    }

    public void setUnselectedSaturation(float unselectedSaturation) {
        this.unselectedSaturation = unselectedSaturation;
    }

    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
    }

    /**
     * 0 keeps a scaled-down child at the top, 0.5 in the middle, 1 at the bottom.
     */
    public void setScaleDownGravity(float scaleDownGravity) {
        this.scaleDownGravity = scaleDownGravity;
    }

    public void setActionDistance(int actionDistance) {
        this.actionDistance = actionDistance;
    }

    /**
     * DPAD_RIGHT slides the next item to the centre on animation frames. Gallery's own move
     * re-posts itself with no delay until its scroller ends, which a paused test clock never does.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
            return super.onKeyDown(keyCode, event);
        }
        // Child index is adapter position minus first visible position; when the next item is not
        // laid out or does not exist, getChildAt gives null and the key is reported unhandled.
        View next = getChildAt(getSelectedItemPosition() + 1 - getFirstVisiblePosition());
        if (next == null) {
            return false;
        }
        // Animates from 0 to the gap between the next child's centre and the gallery's centre,
        // e.g. left 500 and width 200 in a 1000-wide gallery gives 600 - 500 = 100 px.
        ValueAnimator animator = ValueAnimator.ofInt(0, next.getLeft() + next.getWidth() / 2 - getWidth() / 2);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // done holds the distance already scrolled, so each frame passes only the increment to
            // onScroll and the increments add up to the whole gap.
            private int done = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                onScroll(null, null, value - done, 0);
                done = value;
            }
        });
        animator.start();
        return true;
    }

    /**
     * 0 for the centred child, growing to 1 at the action distance; signed by side.
     */
    private float getEffectsAmount(View child) {
        int center = getWidth() / 2;
        int childCenter = child.getLeft() + child.getWidth() / 2;
        // In auto mode a child one width from centre reaches full effect; a zero or negative
        // explicit distance turns all effects off.
        int distance = actionDistance == ACTION_DISTANCE_AUTO ? child.getWidth() : actionDistance;
        if (distance <= 0) {
            return 0;
        }
        // Example: centre 500, child centre 650, distance 200 gives 0.75; child centre 900 gives
        // 2, clamped to 1; children left of centre give negative values.
        float amount = (childCenter - center) * 1.0f / distance;
        return Math.max(-1f, Math.min(1f, amount));
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        float amount = getEffectsAmount(child);
        float strength = Math.abs(amount);
        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        // Alpha runs from 1 at centre down to unselectedAlpha at full strength: with 0.3 and
        // strength 0.5, 1 - 0.7 * 0.5 = 0.65.
        t.setAlpha(1 - (1 - unselectedAlpha) * strength);

        Matrix matrix = t.getMatrix();
        float px = child.getWidth() / 2f;
        float py = child.getHeight() * scaleDownGravity;
        if (maxRotation != 0) {
            camera.save();
            // Sign follows the side, so children left and right of centre turn opposite ways, up
            // to maxRotation at ±1.
            camera.rotateY(-maxRotation * amount);
            camera.getMatrix(matrix);
            camera.restore();
            // The camera rotates about its origin; shifting by half the child size before and back
            // after makes the child's centre the pivot.
            matrix.preTranslate(-child.getWidth() / 2f, -child.getHeight() / 2f);
            matrix.postTranslate(child.getWidth() / 2f, child.getHeight() / 2f);
        }
        // Same interpolation as alpha, e.g. 0.75 at full strength; the pivot height follows
        // scaleDownGravity.
        float scale = 1 - (1 - unselectedScale) * strength;
        matrix.postScale(scale, scale, px, py);
        return true;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        float saturation = 1 - (1 - unselectedSaturation) * Math.abs(getEffectsAmount(child));
        // A centred child, or unselectedSaturation of 1, gives exactly 1, and is drawn straight
        // with no layer.
        if (saturation == 1) {
            return super.drawChild(canvas, child, drawingTime);
        }
        colorMatrix.setSaturation(saturation);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // The child draws into a layer covering its bounds, and restoreToCount composites that
        // layer through the desaturating paint.
        int count = canvas.saveLayer(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), paint);
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(count);
        return result;
    }
}
