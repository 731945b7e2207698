/*
 * Shows the planner tab: a title bar with a centre title and a visible right-hand text that has an
 * icon to its left. onResume and initDatas only call the base class.
 */
package com.selritra.android.cpa.ui.Guihuashi.Fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.fragment.BaseFragment;
import com.selritra.android.cpa.view.TitleBar;

public class TabGuiHuaShiFragment extends BaseFragment {


    @Bind(R.id.tb)
    TitleBar tb;


    @Override
    protected View getLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_guihuashi, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tb.get_tv_center_title().setText("规划师");
        tb.get_tv_right_text().setText("选课中心");
        tb.get_tv_right_text().setVisibility(View.VISIBLE);
        tb.get_tv_right_text().setCompoundDrawables(changeLeftDraw(getResources().getDrawable(R.drawable.xkzx)), null, null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    public Drawable changeLeftDraw(Drawable d) {
        // setCompoundDrawables draws with the drawable's own bounds, so without this call the icon
        // would have zero size and not show; the minimum sizes give it its natural size.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight()); //注意，这句省略不得
        return d;
    }

}
