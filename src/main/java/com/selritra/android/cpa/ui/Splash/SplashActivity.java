/*
 * Startup screen. initDatas registers the distribution channel with Umeng analytics. On a first
 * install it also stores the install time and the channel in preferences. It then opens the home
 * screen after a delay, and onDestroy cancels that if the splash goes away first.
 */
package com.selritra.android.cpa.ui.Splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.selritra.android.cpa.C;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.activity.BaseActivity;
import com.selritra.android.cpa.base.utils.CommonUtils;
import com.selritra.android.cpa.base.utils.TimeUtils;
import com.selritra.android.cpa.ui.Home.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    /**
     * A Handler created without a Looper binds to the constructing thread's looper, which is the
     * main thread for an activity, so the delayed Runnable runs on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        initchannel();
        // Both preference values are written before setFirstInstall is called. An empty channel
        // from CommonUtils.getChannel is replaced with C.DEFAULT_CHANNEL before it is stored.
        if (spUtils.isFirstInstall()) {
            Date date = new Date();
            String str_date = TimeUtils.getFormatDate(date);
            spUtils.setString("FIRSTINSTALLTIME", str_date);
            String Channel = CommonUtils.getChannel(this);
            if (Channel.equals("")) {
                Channel = C.DEFAULT_CHANNEL;
            }
            spUtils.setString("CHANNEL", Channel);
            spUtils.setFirstInstall();
        }

        // Home opens after a fixed 3000 ms delay. finish() removes the splash so Back does not
        // return to it. Leaving the splash before then cancels it (onDestroy).
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 3000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, including the
        // home-screen Runnable, so MainActivity is not started after the splash is gone.
        handler.removeCallbacksAndMessages(null);
    }

    // 获取渠道号并发送Umeng
    private void initchannel() {
        String Channel = CommonUtils.getChannel(this);
        // This uses the same empty-to-default fallback as initDatas, so Umeng and the stored
        // CHANNEL preference get the same value.
        if (Channel.equals("")) {
            Channel = C.DEFAULT_CHANNEL;
        }

        // The config carries this context, the app key and the channel, and startWithConfigure
        // hands it to the Umeng SDK.
        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(this, "YOUR_UMENG_APP_KEY", Channel);
        MobclickAgent.startWithConfigure(config);

    }
}
