/*
 * A ScrollView whose child interception can be switched off, and which turns a mostly horizontal
 * drag into a single next or previous callback. onTouchEvent records the down point and checks
 * each move against it. On the first move that qualifies, it calls the private next() or
 * previous(), and each of these forwards to the OnEventListener if one is set. swipeReported is
 * the state that holds this to one callback per gesture.
 */
package com.selritra.android.cpa.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class EnableScrollView extends ScrollView {
    private OnEventListener onEventListener;
    private boolean enableScroll = true;
    /**
     * The horizontal distance a drag must cover to count as a swipe. It is passed through
     * DensityUtil.dip2px on every check rather than once.
     */
    private static final float CHANGE_DES = 50;
    private float startX;
    private float endX;
    private float startY;
    private float endY;
    private boolean next;
    private boolean previous;
    private boolean swipeReported;
    private boolean isSwitch;

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    public EnableScrollView(Context context) {
        super(context);
    }

    public EnableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EnableScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean isEnableScroll() {
        return enableScroll;
    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is disabled this view never intercepts, so touches go on to its children
        // instead of starting a scroll here.
        if (!isEnableScroll()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                endX = event.getX();
                endY = event.getY();
                // swipeReported allows one swipe per gesture. ACTION_UP or ACTION_CANCEL clears it.
                if (!swipeReported) {
                    // The vertical limit of 30 is compared directly, not through dip2px, so a drag
                    // with more vertical drift is left to the normal scroll. Suppose dip2px
                    // returns 100: a move from x 400 to x 290 gives -110, which is at most -100,
                    // so next fires.
                    if (Math.abs(endY - startY) < 30) {
                        if ((endX - startX) <= (0 - DensityUtil.dip2px(getContext(), CHANGE_DES))) {
                            next = true;
                            swipeReported = true;
                            next();
                            // Returning true consumes this move without passing it to ScrollView,
                            // so the frame that reports the swipe is not also scrolled.
                            return true;
                        } else if ((endX - startX) > DensityUtil.dip2px(getContext(), CHANGE_DES)) {
                            previous = true;
                            swipeReported = true;
                            previous();
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swipeReported = false;
                break;
        }
        return super.onTouchEvent(event);
    }

    private void previous() {
        if (onEventListener != null) {
            onEventListener.onPrevious();
        }
    }

    private void next() {
        if (onEventListener != null) {
            onEventListener.onNext();
        }
    }

    public interface OnEventListener {
        void onPrevious();

        void onNext();
    }
}
