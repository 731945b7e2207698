/*
 * Supplies a Gallery with an effectively endless run of cards that cycle through six titles and
 * six background colours. getView sets up a fixed-size TextView with white text once, and on reuse
 * only changes its title and colour.
 */
package com.selritra.android.cpa.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.TextView;

import com.selritra.android.cpa.view.DensityUtil;

/**
 * Endless run of the six courses for the home carousel: item position % 6 is course
 * 5 + position % 6, shown as a coloured card with the course title.
 */
public class FancyCoverFlowAdapterForKaozheng extends BaseAdapter {

    private final String[] titles = {"会计", "经济法", "审计", "税法", "财务成本管理", "公司战略与风险管理"};
    private final int[] colors = {0xff02ab71, 0xff3f8fe0, 0xfff5a623, 0xffe05a4f, 0xff8e6bd6, 0xff1fb5c4};

    @Override
    public int getCount() {
        // Integer.MAX_VALUE items make the carousel look endless. Each position maps back onto the
        // six entries by position % 6, so position 13 shows entry 1.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused card keeps the size and text style set below; only a new card needs them.
        TextView card = (TextView) convertView;
        if (card == null) {
            card = new TextView(parent.getContext());
            card.setLayoutParams(new Gallery.LayoutParams(DensityUtil.dip2px(parent.getContext(), 240),
                    DensityUtil.dip2px(parent.getContext(), 140)));
            card.setGravity(Gravity.CENTER);
            card.setTextColor(Color.WHITE);
            card.setTextSize(22);
        }
        // titles and colors must both hold six entries to match the modulus, or this lookup goes
        // out of range.
        card.setText(titles[position % 6]);
        card.setBackgroundColor(colors[position % 6]);
        return card;
    }
}
