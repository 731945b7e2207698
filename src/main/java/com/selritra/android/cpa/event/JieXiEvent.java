package com.selritra.android.cpa.event;

/**
 * Posted when a question's answer and analysis are shown.
 */
public class JieXiEvent {

    public final boolean show;

    public JieXiEvent(boolean show) {
        this.show = show;
    }
}
