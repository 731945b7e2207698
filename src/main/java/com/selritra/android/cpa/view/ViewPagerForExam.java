package com.selritra.android.cpa.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerForExam extends ViewPager {
    /**
     * When false, swipes are swallowed without paging.
     */
    private boolean scrollble = true;

    public ViewPagerForExam(Context context) {
        super(context);
    }

    public ViewPagerForExam(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The event is consumed so nothing pages. setCurrentItem still pages.
        if(!scrollble){
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Nor is a drag taken away from the page's content while paging is off.
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    public boolean isScrollble() {
        return scrollble;
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }
}
