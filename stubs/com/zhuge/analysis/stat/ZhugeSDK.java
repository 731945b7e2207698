// Stand-in for the Zhuge analytics SDK (in-process): events are only written to the log.
package com.zhuge.analysis.stat;

import android.content.Context;
import android.util.Log;

public class ZhugeSDK {

    private static final ZhugeSDK instance = new ZhugeSDK();

    public static ZhugeSDK getInstance() {
        return instance;
    }

    public void track(Context context, String event) {
        Log.i("ZhugeSDK", event);
    }
}
