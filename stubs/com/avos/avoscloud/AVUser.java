// Stand-in for the LeanCloud SDK (in-process): users are records of class "_User" in the
// in-process cloud, with their password in the record. A reset code is "sent" by writing
// "<phone> <code>" to the log (tag AVOSCloud).
package com.avos.avoscloud;

import android.util.Log;

import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The logged-in user lives only in the static field current, which logIn and signUp set and logOut
 * clears. Unlike the SDK, which keeps the current user on disk, a new process therefore starts
 * with no user.
 */
public class AVUser extends AVObject {
    static AVUser current;
    private String password;

    public static <T extends AVUser> void logInInBackground(String username, String password, LogInCallback<T> cb, Class<T> clazz) {
        Map<String, Object> rec = AVOSCloud.find("_User", "username", username);
        if (rec == null) {
            AVCallback.deliver(cb, null, new AVException(211, "找不到用户"));
        } else if (password == null || !password.equals(rec.get("password"))) {
            AVCallback.deliver(cb, null, new AVException(210, "用户名和密码不匹配"));
        } else {
            T user = build(clazz, "_User", rec);
            current = user;
            AVCallback.deliver(cb, user, null);
        }
    }

    public static <T extends AVUser> T getCurrentUser(Class<T> clazz) {
        // A current user of another class is rebuilt from its snapshot in the requested class, so
        // callers may get a new instance rather than the one that logged in.
        if (current != null && !clazz.isInstance(current)) current = build(clazz, "_User", current.snapshot());
        return clazz.cast(current);
    }

    public static void logOut() {
        current = null;
    }

    public static void requestPasswordResetBySmsCodeInBackground(String phone, RequestMobileCodeCallback cb) {
        if (AVOSCloud.find("_User", "mobilePhoneNumber", phone) == null) {
            AVCallback.deliver(cb, null, new AVException(213, "手机号码对应的用户不存在"));
            return;
        }
        String code = String.format(Locale.US, "%06d", new Random().nextInt(1000000));
        AVOSCloud.smsCodes.put(code, phone);
        Log.i("AVOSCloud", phone + " " + code);
        AVCallback.deliver(cb, null, null);
    }

    public static void resetPasswordBySmsCodeInBackground(String code, String newPassword, UpdatePasswordCallback cb) {
        String phone = AVOSCloud.smsCodes.remove(code);
        if (phone == null) {
            AVCallback.deliver(cb, null, new AVException(603, "无效的短信验证码"));
        } else {
            AVOSCloud.find("_User", "mobilePhoneNumber", phone).put("password", newPassword);
            AVCallback.deliver(cb, null, null);
        }
    }

    public String getUsername() {
        return getString("username");
    }

    public void setUsername(String username) {
        put("username", username);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobilePhoneNumber(String phone) {
        put("mobilePhoneNumber", phone);
    }

    public boolean isMobilePhoneVerified() {
        return Boolean.TRUE.equals(data.get("mobilePhoneVerified"));
    }

    /**
     * Stores the user and makes it current; a taken mobile number fails with 214, a taken
     * username with 202.
     */
    public void signUpInBackground(SignUpCallback cb) {
        Map<String, Object> values = snapshot();
        if (AVOSCloud.find("_User", "mobilePhoneNumber", values.get("mobilePhoneNumber")) != null) {
            AVCallback.deliver(cb, null, new AVException(214, "手机号码已经被注册"));
        } else if (AVOSCloud.find("_User", "username", values.get("username")) != null) {
            AVCallback.deliver(cb, null, new AVException(202, "用户名已经被占用"));
        } else {
            values.put("password", password);
            objectId = AVOSCloud.save("_User", values);
            current = this;
            AVCallback.deliver(cb, null, null);
        }
    }

    public void updatePasswordInBackground(String oldPassword, String newPassword, UpdatePasswordCallback cb) {
        Map<String, Object> rec = AVOSCloud.find("_User", "objectId", objectId);
        if (rec == null || !oldPassword.equals(rec.get("password"))) {
            AVCallback.deliver(cb, null, new AVException(210, "用户名和密码不匹配"));
        } else {
            rec.put("password", newPassword);
            AVCallback.deliver(cb, null, null);
        }
    }
}
