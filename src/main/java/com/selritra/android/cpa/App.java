/*
 * Application subclass that stores itself in a static field during onCreate, then initializes the
 * LeanCloud SDK and registers the entity subclasses with it. Other code reaches the application
 * context and resources through the two static getters, which only work once onCreate has run.
 * Until then mApp is null, getAppContext returns null and getAppResources throws.
 */
package com.selritra.android.cpa;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.selritra.android.cpa.entity.Android;
import com.selritra.android.cpa.entity.Chapter;
import com.selritra.android.cpa.entity.Jianjie;
import com.selritra.android.cpa.entity.Know;
import com.selritra.android.cpa.entity.MeMessage;
import com.selritra.android.cpa.entity.StudyGroup;
import com.selritra.android.cpa.entity.Subject;

public class App extends Application {

    /**
     * Set once in onCreate and never cleared, so it lives as long as the process.
     */
    private static App mApp;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        initLeanCloud();
        initUmeng();
        initAndfix();
    }

    private void initLeanCloud() {
        AVOSCloud.initialize(this, "YOUR_LEANCLOUD_APP_ID",
                "YOUR_LEANCLOUD_APP_KEY");
        // Subclasses are registered right after initialize, before any other code can query or
        // build these entity types.
        registerCustomClass();
    }
    private void registerCustomClass(){
        //注册子类化
        AVObject.registerSubclass(Chapter.class);
        AVObject.registerSubclass(Subject.class);
        AVObject.registerSubclass(Know.class);
        AVObject.registerSubclass(MeMessage.class);
        AVObject.registerSubclass(StudyGroup.class);
        AVObject.registerSubclass(Jianjie.class);
        AVObject.registerSubclass(Android.class);

    }

    private void initUmeng() {
    }

    private void initAndfix() {
    }

    /**
     * Returns null if called before onCreate has assigned mApp.
     */
    public static Context getAppContext() {
        return mApp;
    }

    public static Resources getAppResources() {
        return mApp.getResources();
    }
}
