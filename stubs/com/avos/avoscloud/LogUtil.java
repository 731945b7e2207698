// Stand-in for the LeanCloud SDK (in-process): its logger writes to the Android log.
package com.avos.avoscloud;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {
    public static final Logger log = new Logger();

    public static class Logger {
        public void d(String... parts) {
            Log.d("AVOSCloud", TextUtils.join(" ", parts));
        }
    }
}
