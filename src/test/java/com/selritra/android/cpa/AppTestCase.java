package com.selritra.android.cpa;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.SignUpCallback;
import com.selritra.android.cpa.base.utils.SPUtils;
import com.selritra.android.cpa.base.utils.ToastAlone;
import com.selritra.android.cpa.db.DBController;
import com.selritra.android.cpa.entity.User;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: each test starts from a fresh app (the cloud stand-in is emptied by
 * App.onCreate), with the app's static singletons cleared, as after a new process start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void freshProcess() throws Exception {
        clearStatic(SPUtils.class, "mInstance");
        clearStatic(DBController.class, "instance");
        clearStatic(ToastAlone.class, "toast");
        clearStatic(ToastAlone.class, "mToast");
        clearStatic(ToastAlone.class, "oldMsg");
        C.TEMP_DORECORD = null;
        C.KNOW = null;
        // SMS handlers outlive the screens a test leaves undestroyed
        Field smsHandlers = cn.smssdk.SMSSDK.class.getDeclaredField("handlers");
        smsHandlers.setAccessible(true);
        ((java.util.List<?>) smsHandlers.get(null)).clear();
        // A click's debounce is lifted by a post to the main looper, lost when a test ends first
        Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    private static void clearStatic(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs what is due on the main thread, cloud callbacks included. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until the condition holds, for work that comes from other threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 5 s");
            }
            Thread.sleep(10);
        }
    }

    /** The text a TextView under root shows. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Saves objects to the cloud through the app's own entity classes. */
    protected static void seed(AVObject... objects) {
        for (AVObject object : objects) {
            object.saveInBackground();
        }
        idle();
    }

    /** Signs a user up in the cloud; the cloud makes it the current user. */
    protected static User signUp(String phone, String password, String nickname) {
        User user = new User();
        user.setUsername(phone);
        user.setMobilePhoneNumber(phone);
        user.setPassword(password);
        if (nickname != null) {
            user.setNickname(nickname);
        }
        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(com.avos.avoscloud.AVException e) {
            }
        });
        idle();
        return user;
    }

    /** Logs in through the cloud as the login screen does; gives the user, or null when refused. */
    protected static User logIn(String phone, String password) {
        final User[] result = new User[1];
        User.logInInBackground(phone, password, new com.avos.avoscloud.LogInCallback<User>() {
            @Override
            public void done(User user, com.avos.avoscloud.AVException e) {
                result[0] = user;
            }
        }, User.class);
        idle();
        return result[0];
    }
}
