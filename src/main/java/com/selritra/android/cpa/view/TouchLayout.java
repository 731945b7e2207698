package com.selritra.android.cpa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical box the knowledge sections of a video point are added to.
 */
public class TouchLayout extends LinearLayout {

    public TouchLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public TouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
