/*
 * Hosts four tab fragments in one container. initViews, which BaseActivity runs after onCreate,
 * adds any tab that was not restored, then selects the first tab. Each later radio change runs one
 * transaction that shows the matching tab and hides the others. TAB_IDS and tabs are parallel
 * arrays, so index i pairs a radio button with the fragment tagged "tab" + i.
 */
package com.selritra.android.cpa.ui.Home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.activity.BaseActivity;
import com.selritra.android.cpa.ui.Guihuashi.Fragment.TabClassmathFragment;
import com.selritra.android.cpa.ui.Guihuashi.Fragment.TabGuiHuaShiFragment;
import com.selritra.android.cpa.ui.Kaozheng.Fragment.TabKaoZhengFragment;
import com.selritra.android.cpa.ui.User.Fragment.TabUserFragment;

/**
 * Home screen: four tabs whose fragments are added once and then shown or hidden.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private static final int[] TAB_IDS = {R.id.rb_main_kaozheng, R.id.rb_main_guihuashi,
            R.id.rb_main_classmate, R.id.rb_main_user};
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Tabs restored with a recreated activity are reused (found by tag) rather than added again.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // The tags "tab0" to "tab3" stay the same on every run, which is how a restored
            // fragment is matched to its slot.
            tabs[i] = fm.findFragmentByTag("tab" + i);
            if (tabs[i] == null) {
                tabs[i] = newTab(i);
                ft.add(R.id.fl_main_content, tabs[i], "tab" + i);
            }
        }
        ft.commit();

        RadioGroup rgMainTabs = (RadioGroup) findViewById(R.id.rg_main_tabs);
        // check fires no callback, since the listener is attached only on the next line. The
        // explicit call below then shows tab 0 and hides the rest, which would otherwise all be
        // visible. After a recreation it also resets to the first tab.
        rgMainTabs.check(TAB_IDS[0]);
        rgMainTabs.setOnCheckedChangeListener(this);
        onCheckedChanged(rgMainTabs, TAB_IDS[0]);
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new TabKaoZhengFragment();
            case 1:
                return new TabGuiHuaShiFragment();
            case 2:
                return new TabClassmathFragment();
            default:
                // Any index above 2 gives the user tab; only 0 to 3 arrive here.
                return new TabUserFragment();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // If checkedId is not in TAB_IDS, every tab is hidden.
            if (TAB_IDS[i] == checkedId) {
                ft.show(tabs[i]);
            } else {
                ft.hide(tabs[i]);
            }
        }
        ft.commit();
    }
}
