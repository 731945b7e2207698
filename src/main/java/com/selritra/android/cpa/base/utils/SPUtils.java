/*
 * Singleton wrapper around one private SharedPreferences file that stores typed settings under
 * fixed keys. Each setter writes with commit(), which saves synchronously and returns whether the
 * write succeeded; setStoragePath ignores that result. Each getter supplies its own default when a
 * key is absent. Strings default to null and ints to -1, so a stored -1 cannot be told apart from
 * a missing value. Flags such as the first-install and first-random-name flags read true until
 * their setter stores false.
 */
package com.selritra.android.cpa.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.util.Date;

/**
 * Description (本地数据存储工具类)
 */
public class SPUtils {

    private static final String SP_NAME = "haixue_kdkj_cjz_sp_name";
    private static final String KEY_IS_FIRST_INSTALL = "key_is_first_install";
    private static final String KEY_USER_ID = "key_user_id";

    private static final String KEY_FULL_PLAY = "KEY_FULL_PLAY";//全屏播放

    private static final String KEY_IS_FIRST_RANDOMNAME = "key_is_first_randomname";
    private String RANDOMNAME = "";

    /**
     * Created on the first getInstance call and kept for the whole process.
     */
    private static SPUtils mInstance;

    private SharedPreferences sp;
    private Context context;

    private String KEY_234G_VIDEO = "KEY_234G_VIDEO";

    /**
     * Preferences come from the application context, so the file does not depend on the lifetime
     * of the context passed in.
     */
    public SPUtils(Context context) {
        this.context = context;
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * 获取SPUtils实例化对象
     *
     * @return
     */
    public static SPUtils getInstance(Context context) {
        // Only the first caller's context is used; later calls return the existing instance and
        // ignore their argument.
        if (mInstance == null) {
            mInstance = new SPUtils(context);
        }
        return mInstance;
    }

    /**
     * 获取userId
     */
    public String getUID() {
        // Returns null when no user id has been saved.
        return sp.getString(KEY_USER_ID, null);
    }

    /**
     * 保存userId
     *
     * @return
     */
    public boolean setUID(String userId) {
        return sp.edit().putString(KEY_USER_ID, userId).commit();
    }


    /**
     * 获取外部存储状态
     */
    public String getExternalStorageState() {
        // Reads the external storage state directly from Environment and does not touch the
        // preferences file.
        return Environment.getExternalStorageState();
    }

    /**
     * 是否设置了3，4g,级别播放
     *
     * @return
     */
    public boolean is234gVideo() {
        // False until set234gVideo(true) has been saved.
        return sp.getBoolean(KEY_234G_VIDEO, false);
    }

    /**
     * 设置3，4g,级别播放
     *
     * @return
     */
    public boolean set234gVideo(boolean is) {
        return sp.edit().putBoolean(KEY_234G_VIDEO, is).commit();
    }

    /**
     * 是否是第一次安装
     *
     * @return true:第一次安装 false:已打开app
     */
    public boolean isFirstInstall() {
        // Reads true until setFirstInstall has stored false, so the value changes only once.
        return sp.getBoolean(KEY_IS_FIRST_INSTALL, true);
    }

    /**
     * 设置第一次安装标志（表示已打开过app）
     */
    public boolean setFirstInstall() {
        return sp.edit().putBoolean(KEY_IS_FIRST_INSTALL, false).commit();
    }

    /**
     * 保存String数据
     *
     * @param key
     * @param value
     * @return
     */
    public boolean setString(String key, String value) {
        return sp.edit().putString(key, value).commit();
    }

    /**
     * 获取String数据
     *
     * @param key
     * @return
     */
    public String getString(String key) {
        return sp.getString(key, null);
    }

    /**
     * 保存数据
     *
     * @param key
     * @param value
     * @return
     */
    public boolean setInt(String key, int value) {
        return sp.edit().putInt(key, value).commit();
    }


    /**
     * 获取int数据
     *
     * @param key
     * @return
     */
    public int getInt(String key) {
        // Returns -1 both for a missing key and for a stored -1.
        return sp.getInt(key, -1);
    }

    public boolean isStoragePath() {
        // Defaults to true when never set.
        return sp.getBoolean("storagePath", true);
    }

    public void setStoragePath(boolean storagePath) {
        // The commit result is dropped, so callers cannot learn whether the write succeeded.
        sp.edit().putBoolean("storagePath", storagePath).commit();
    }


    /**
     * 是否是第一次使用随机名
     */
    public boolean isFirstRandomName() {
        return sp.getBoolean(KEY_IS_FIRST_RANDOMNAME, true);
    }

    /**
     * 设置随机名已使用标志
     */
    public boolean setFirstRandomName() {
        return sp.edit().putBoolean(KEY_IS_FIRST_RANDOMNAME, false).commit();
    }

    /**
     * 获取随机名，未保存时按当前时间生成
     */
    public String getRandomName() {
        // If nothing is stored, a name made from the current time in milliseconds plus "android"
        // is returned. That name is not saved here, so a later call without setRandomName produces
        // a different one.
        String random = sp.getString(RANDOMNAME, null);
        if (random == null) {
            Date date = new Date();
            random = date.getTime() + "android";
        }
        return random;
    }

    public boolean setRandomName(String random) {
        return sp.edit().putString(RANDOMNAME, random).commit();
    }


    /**
     * 是否全屏播放
     */
    public boolean isFullPlay() {
        // Defaults to true when never set.
        return sp.getBoolean(KEY_FULL_PLAY, true);
    }

    /**
     * 设置全屏播放
     */
    public boolean setFullPlay(boolean is) {
        return sp.edit().putBoolean(KEY_FULL_PLAY, is).commit();
    }
}
