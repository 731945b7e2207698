// Stand-in for the iFlytek auto-update SDK (in-process): the newest version is the system
// property iflytek.newest.versionCode (absent: none newer), compared with the installed one.
package com.iflytek.autoupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class IFlytekUpdate {

    private static final IFlytekUpdate instance = new IFlytekUpdate();

    public static IFlytekUpdate getInstance(Context context) {
        return instance;
    }

    public void setDebugMode(boolean debug) {
    }

    public void setParameter(String key, String value) {
    }

    public void autoUpdate(Context context, final IFlytekUpdateListener listener) {
        int installed = 0;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Integer newest = Integer.getInteger("iflytek.newest.versionCode");
        final UpdateInfo info = new UpdateInfo(newest != null && newest > installed ? newest : 0);
        // Off the calling thread, on a thread of its own with a looper, as the SDK's callbacks come.
        HandlerThread thread = new HandlerThread("IFlytekUpdate");
        thread.start();
        new Handler(thread.getLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(0, info);
            }
        });
    }

    public void showUpdateInfo(final Context context, final UpdateInfo info) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(context).setMessage("发现新版本 " + info.versionCode)
                        .setPositiveButton(android.R.string.ok, null).show();
            }
        });
    }
}
