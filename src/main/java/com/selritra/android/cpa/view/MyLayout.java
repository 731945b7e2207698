/*
 * A LinearLayout that watches the touch stream going to its children. It asks its OnInfoListener
 * to show something once the finger has moved down more than 50 raw pixels since the down event,
 * but only while the listener's isIntercept() returns true.
 */
package com.selritra.android.cpa.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyLayout extends LinearLayout {

    private float startY = 0;
    private float endY = 0;
    private OnInfoListener onInfoListener;

    public MyLayout(Context context) {
        super(context);
    }

    public MyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setOnInfoListener(OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the distance independent of where children sit
                // inside this layout.
                startY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (onInfoListener != null && onInfoListener.isIntercept()) {
                    endY = ev.getRawY();
                    // This fires on every move past the threshold, not once per gesture. For
                    // example, a drag from raw y 200 down to 260 and beyond calls onShow on each
                    // of those frames.
                    if (onInfoListener != null && endY - startY > 50) {
                        onInfoListener.onShow();
                    }
                }
                break;
        }
        // Whether to intercept is left to the superclass; this method only observes the events.
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnInfoListener {
        void onShow();

        boolean isIntercept();
    }
}
