/*
 * A VideoView subclass that adds no behaviour; its three constructors only pass their arguments on
 * to VideoView.
 */
package com.selritra.android.cpa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The player's video view.
 */
public class HxVideoview extends VideoView {

    public HxVideoview(Context context) {
        super(context);
    }

    public HxVideoview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HxVideoview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
