/*
 * Lets the user choose between phone storage and the SD card as the storage location, with an icon
 * marking the current choice. initViews reads the saved flag from spUtils and shows exactly one of
 * the two icons. Each row's click handler swaps the icons and writes the matching flag back: true
 * for the SD card and false for phone storage.
 */
package com.selritra.android.cpa.ui.User.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.activity.BaseActivity;
import com.selritra.android.cpa.view.TitleBar;

public class DownloadPathActivity extends BaseActivity {
    @Bind(R.id.tb)
    TitleBar tb;
    @Bind(R.id.ib_location_phone)
    ImageButton ibLocationPhone;
    @Bind(R.id.ll_location_phone)
    LinearLayout llLocationPhone;
    @Bind(R.id.ib_sdcard)
    ImageButton ibSdcard;
    @Bind(R.id.ll_sdcard)
    LinearLayout llSdcard;
    private boolean isStoragePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_path);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        isStoragePath = spUtils.isStoragePath();
        if (isStoragePath) {
            // INVISIBLE rather than GONE keeps the hidden icon's space, so the rows do not shift
            // when the choice changes.
            ibLocationPhone.setVisibility(View.INVISIBLE);
            ibSdcard.setVisibility(View.VISIBLE);
        } else {
            ibLocationPhone.setVisibility(View.VISIBLE);
            ibSdcard.setVisibility(View.INVISIBLE);
        }
    }


    @OnClick(R.id.ll_location_phone)
    public void ll_location_phone(View view) {
        ibLocationPhone.setVisibility(View.VISIBLE);
        ibSdcard.setVisibility(View.INVISIBLE);
        // The flag is written at once, so the choice persists without a separate save step, and
        // initViews reads it back on the next visit.
        spUtils.setStoragePath(false);
    }

    @OnClick(R.id.ll_sdcard)
    public void ll_sdcard(View view) {
        ibLocationPhone.setVisibility(View.INVISIBLE);
        ibSdcard.setVisibility(View.VISIBLE);
        spUtils.setStoragePath(true);
    }
}
