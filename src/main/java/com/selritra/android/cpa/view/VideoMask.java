/*
 * A RelativeLayout that reports the start and end of touches on itself to an optional
 * OnMaskListener, then lets normal touch handling continue.
 */
package com.selritra.android.cpa.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class VideoMask extends RelativeLayout {
    private final String TAG = getClass().getSimpleName();
    private OnMaskListener onMaskListener;

    public VideoMask(Context context) {
        super(context);
    }

    public VideoMask(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoMask(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VideoMask(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setOnMaskListener(OnMaskListener onMaskListener) {
        this.onMaskListener = onMaskListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down and up are reported, and move events are ignored. A cancelled gesture, such as
        // one a parent takes over, produces no up callback.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (onMaskListener != null) {
                    onMaskListener.onMaskTouchDown();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (onMaskListener != null) {
                    onMaskListener.onMaskTouchUp();
                }
                break;
        }
        // The superclass result decides whether later events reach this view. If the down is not
        // consumed, as when the view is not clickable, the matching up never arrives and
        // onMaskTouchUp is not called.
        return super.onTouchEvent(event);
    }

    public interface OnMaskListener {
        void onMaskTouchDown();

        void onMaskTouchUp();
    }
}
