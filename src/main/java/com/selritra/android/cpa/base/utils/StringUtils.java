/*
 * String helpers for validating passwords and mainland-style mobile numbers, for splitting a time
 * range, and for formatting a millisecond duration as minutes:seconds. getTimeInfo formats the
 * duration through SimpleDateFormat as HH:mm:ss and then folds the hours into the minutes. It
 * stores its padded parts in two static fields that every call overwrites.
 */
package com.selritra.android.cpa.base.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static boolean isPassword(String s) {
        // Accepts lengths 6 to 12 inclusive. For example, "abcde" is rejected and "abcdef" is
        // accepted.
        if (s.length() > 5 && s.length() < 13) {
            return true;
        } else {
            return false;
        }
    }

    public static String[] getDateBySplit(String str) {
        // For example, "19:00-20:30" gives ["19:00", "20:30"]. LivingUtils expects exactly this
        // start-end shape.
        return str.split("-");
    }

    public static boolean isPhone(String s) {
        /**
         * 电信号段:133/153/180/181/189 
         * 联通号段:130/131/132/155/156/185/186 
         * 移动号段:134/135/136/137/138/139/150/151/152/157/158/159/182/183/187/188 
         * 虚拟运营商:170
         */
        String regEx = "^((13[0-9])|(17[0-9])|(14[0-9])|(15[0-9])|(18[0-9]))\\d{8}$";
        // The pattern requires exactly 11 digits, starting with 13, 14, 15, 17 or 18.
        Pattern pat = Pattern.compile(regEx);
        Matcher mat = pat.matcher(s);

        return mat.matches();
    }

    /**
     * Shared across calls as scratch storage for getTimeInfo.
     */
    private static String minuteString;
    private static String secString;

    /**
     * 毫秒转换为 分:秒 格式
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTimeInfo(long ms) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        // A zero-offset zone keeps the device's own zone from shifting the hour field.
        sdf.setTimeZone(TimeZone.getTimeZone("GTM+0"));
        // HH wraps at 24, so only the part of the duration under one day is reflected.
        String ShowTime = sdf.format(new java.util.Date(ms));
        if (ShowTime != null && !"".equals(ShowTime)) {
            String[] times = ShowTime.split(":");
            if (times != null && times.length > 0) {
                String hour = times[0];
                String min = times[1];
                String sec = times[2];
                Integer hourInt = Integer.valueOf(hour);
                Integer minInt = Integer.valueOf(min);
                Integer secInt = Integer.valueOf(sec);
                // Hours are folded into minutes. For example, 3725000 ms formats as 01:02:05,
                // minutes become 1*60+2 = 62, and the result is "62:05".
                minInt = hourInt * 60 + minInt;
                if (String.valueOf(minInt).length() < 2) {
                    // Pads single-digit minutes, so 5 becomes "05".
                    minuteString = "0" + minInt;
                } else {
                    minuteString = String.valueOf(minInt);
                }
                if (String.valueOf(secInt).length() < 2) {
                    secString = "0" + secInt;
                } else {
                    secString = String.valueOf(secInt);
                }
                return minuteString + ":" + secString;
            } else {
                return "00:00";
            }
        } else {
            return "00:00";
        }
    }
}
