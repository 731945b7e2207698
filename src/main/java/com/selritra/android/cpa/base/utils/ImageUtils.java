/*
 * Loads a URL into an ImageView with Glide. The two-argument overload uses the context stored by
 * init, so init must run first.
 */
package com.selritra.android.cpa.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 描述:图片加载工具类
 */
public class ImageUtils {
    /**
     * Null until init is called. The two-argument show depends on it.
     */
    private static Context context;

    public static void show(ImageView imageView,String url){
        Glide.with(context).load(url).into(imageView);
    }
    public static void show(Context context,ImageView imageView,String url){
        Glide.with(context).load(url).into(imageView);
    }

    public static void init(Context context) {
        ImageUtils.context = context;
    }
}
