/*
 * A tab-like label made of a title and an indicator view, both inflated from one layout.
 * setchoosed switches between the selected and unselected look, and the other setters restyle
 * either part directly.
 */
package com.selritra.android.cpa.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritra.android.cpa.R;

public class Textview_xhxForReport extends LinearLayout {
    private TextView tv_title;
    private View view_v;
    /**
     * Only constructors that take attributes exist, so this view is built from XML or with an
     * explicit AttributeSet. Both run init before any setter can use the two fields.
     */
    public Textview_xhxForReport(Context context,AttributeSet attrs) {
        super(context, attrs);
        init();

    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Textview_xhxForReport(Context context,AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        View view = inflate(getContext(), R.layout.view_xhx_for_report, null);
        tv_title=(TextView)view.findViewById(R.id.xhx_tv_title);
        view_v=view.findViewById(R.id.xhx_view_v);
        addView(view);
    }

    public void setchoosed(boolean ischoosed){
        if (ischoosed){
            tv_title.setTextColor(getResources().getColor(R.color.color_02ab71));
            view_v.setVisibility(View.VISIBLE);
        }else{
            tv_title.setTextColor(getResources().getColor(R.color.black));
            // INVISIBLE rather than GONE keeps the indicator's space, so the title does not shift
            // when the selection changes.
            view_v.setVisibility(View.INVISIBLE);
        }
    }

    public void setTextColor(int color){
        tv_title.setTextColor(color);
        invalidate();
    }
    public void setViewColor(int color){
        view_v.setBackgroundColor(color);
        invalidate();
    }

    public void setText(String title){
        tv_title.setText(title);
        invalidate();
    }
}
