/*
 * Opens the nickname registration layout and, starting in onCreate, keeps showing the same short
 * toast through a self-reposting runnable on a Handler.
 */
package com.selritra.android.cpa.ui.User.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.activity.BaseActivity;
import com.selritra.android.cpa.base.utils.ToastAlone;

public class Test extends BaseActivity {

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_nickname);

        // The runnable reposts itself with a 1 ms delay on the main thread, so the toast repeats
        // until onDestroy removes it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastAlone.showToast(Test.this, "123", Toast.LENGTH_SHORT);
                handler.postDelayed(this, 1);
            }
        }, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token matches every queued post on this handler, including the one the runnable
        // has just queued.
        handler.removeCallbacksAndMessages(null);
    }
}
