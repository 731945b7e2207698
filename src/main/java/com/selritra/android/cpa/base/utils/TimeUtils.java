/*
 * Formats and parses dates in one fixed pattern, using the default time zone and locale. Each call
 * makes its own SimpleDateFormat, so the two methods share no formatter state.
 */
package com.selritra.android.cpa.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getFormatDate(Date date) {
        return new SimpleDateFormat(PATTERN).format(date);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; returns null when the text does not match.
     */
    public static Date getTimeFormString(String time) {
        try {
            return new SimpleDateFormat(PATTERN).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
