/*
 * App-wide constants and mutable static state: night-mode flag, request and result codes, crop
 * output size, server error codes, channel and anonymous-user defaults, and two shared static
 * collections.
 */
package com.selritra.android.cpa;

import com.selritra.android.cpa.entity.Know;

import java.util.List;
import java.util.Map;

public class C {
    /**
     * 是否是夜间模式
     */
    public static final boolean isNight = false;
    /**
     * 错误码
     */
    public static final int RESULT_CANCELED = 0;
    /**
     * Non-final, so any class can change the crop output size at runtime.
     */
    public static int OUTPUT_X = 150;
    public static int OUTPUT_Y = 150;
    public static String HEAD_IMAGE_NAME = "head_image_name.jpg";

    public static final int TAKE_PICTURE = 5;  //拍照
    public static final int REQUEST_CROP_IMAGE = 6;  //裁剪
    public static final int REQUEST_CHOICE_IMAGE = 7;//选择图片
    /**
     * 请求码
     */

    public static final int REUQUEST_LOGIN = 0;

    /**
     * Same value that ErrorTipsUtils.toTips maps to the username/password mismatch message.
     */
    public static int PASSWORD_ERROR = 210;
    public static String DEFAULT_CHANNEL = "default";
    /**
     * Static and null until some code assigns them; shared by every caller in the process.
     */
    public static Map<String, String> TEMP_DORECORD;
    public static List<Know> KNOW;
    public static int ERROR_USER_ALERY_REG=214;
    public static String ANON_USER="default";

    /**
     * 当前知识点列表
     */
    public static final int STUDY_CURRENT = 1;
    /**
     * 已完成知识点列表
     */
    public static final int STUDY_COMPLETE = 2;



}
