// Stand-in for the LeanCloud SDK (in-process): common base of the callbacks; results are always
// delivered later on the main thread, never inside the call.
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

abstract class AVCallback<T> {
    abstract void call(T result, AVException e);

    static <T> void deliver(final AVCallback<T> cb, final T result, final AVException e) {
        if (cb == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cb.call(result, e);
            }
        });
    }
}
