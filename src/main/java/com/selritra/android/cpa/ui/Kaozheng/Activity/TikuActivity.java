/*
 * Shows the question bank as swipeable pages, one per subject, under a scrollable tab strip and a
 * title bar whose back button closes the screen. initDatas creates six TikuFragment instances,
 * each with its own courseid argument, and hands them to TikuPagerAdapter. It then links the tabs
 * to the ViewPager, so each tab's label comes from getPageTitle. The page count is taken from the
 * title array, not from the fragment list.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.activity.BaseActivity;
import com.selritra.android.cpa.ui.Kaozheng.Fragment.TikuFragment;
import com.selritra.android.cpa.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class TikuActivity extends BaseActivity {

    @Bind(R.id.tb)
    TitleBar tb;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    List<TikuFragment> tikuFragments = new ArrayList<>();
    TikuPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiku);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tb.get_tv_center_title().setText("智能.刷题库");
        tb.get_iv_left_image().setImageResource(R.drawable.back);
        tb.get_iv_left_image().setVisibility(View.VISIBLE);
        tb.get_iv_left_image().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // i runs from 5 to 10, which gives six fragments with courseid "5" through "10". This
        // count must equal the six entries in title_, because getCount returns title_.length while
        // getItem indexes the fragment list. So page 0 has courseid "5" under the first title, and
        // page 5 has courseid "10" under the last.
        for (int i = 5; i < 11; i++) {
            TikuFragment tikuFragment = new TikuFragment();
            Bundle bundle = new Bundle();
            bundle.putString("courseid", (i + ""));
            tikuFragment.setArguments(bundle);
            tikuFragments.add(tikuFragment);
        }
        adapter = new TikuPagerAdapter(getSupportFragmentManager(), tikuFragments);
        viewPager.setAdapter(adapter);
        // The tabs are built from the adapter's page titles, so the adapter must be set on the
        // pager before this call.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    class TikuPagerAdapter extends FragmentPagerAdapter {
        String[] title_ = {"会计", "经济法", "审计", "税法", "财务成本管理", "公司战略与风险管理"};
        List<TikuFragment> fragmentList = new ArrayList<>();

        public TikuPagerAdapter(FragmentManager fm, List<TikuFragment> fragments) {
            super(fm);
            // Keeps the caller's list itself, replacing the empty list created in the field
            // initializer.
            fragmentList = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return title_.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title_[position];
        }
    }
}
