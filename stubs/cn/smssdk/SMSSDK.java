// Stand-in for the Mob SMS SDK (in-process): a requested code is "sent" by writing
// "<phone> <code>" to the log (tag SMSSDK); events reach every handler on a background thread.
package cn.smssdk;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {

    public static final int RESULT_COMPLETE = -1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();

    /**
     * Empty here, so the app key and secret are ignored; the real SDK uses them to register the
     * app.
     */
    public static void initSDK(Context context, String appKey, String appSecret) {
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        String code = String.valueOf(1000 + new Random().nextInt(9000));
        codes.put(country + phone, code);
        Log.i("SMSSDK", phone + " " + code);
        post(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        // Compared with the last code requested in this process, where the real SDK checks with
        // its server.
        if (code != null && code.equals(codes.get(country + phone))) {
            post(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, null);
        } else {
            post(EVENT_SUBMIT_VERIFICATION_CODE, 0, new Throwable("验证码错误"));
        }
    }

    private static void post(final int event, final int result, final Object data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : handlers) {
                    handler.afterEvent(event, result, data);
                }
            }
        }).start();
    }
}
