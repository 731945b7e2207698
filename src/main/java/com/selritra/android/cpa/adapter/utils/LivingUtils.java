/*
 * Classifies a live session by comparing now against a start and an end built from the session's
 * date and its "start-end" time string.
 */
package com.selritra.android.cpa.adapter.utils;

import com.selritra.android.cpa.base.utils.StringUtils;
import com.selritra.android.cpa.base.utils.TimeUtils;
import com.selritra.android.cpa.entity.LiveSubject;

import java.util.Date;

public class LivingUtils {
    public static int isLiving(LiveSubject liveSubject) {
        String date = liveSubject.getDate();
        Date now = new Date();
        String time = liveSubject.getTime();
        String[] range = StringUtils.getDateBySplit(time);
        String s_startdate = date + " " + range[0] + ":00";
        String s_enddate = date + " " + range[1] + ":00";
        long starttime = TimeUtils.getTimeFormString(s_startdate).getTime();
        long endtime = TimeUtils.getTimeFormString(s_enddate).getTime();
        long nowtime = now.getTime();
        // The threshold is 15 * 60 * 1000 = 900000 ms. For time "19:00-20:30", start becomes
        // "<date> 19:00:00".
        if (starttime - nowtime > 15 * 60 * 1000) {
            //未开始
            return 0;
        }
        if (starttime - nowtime > 0 && starttime - nowtime < 15 * 60 * 1000) {
            //即将开始
            return 1;
        }
        if (starttime - nowtime < 0 && nowtime - endtime < 0) {
            //正在直播
            return 2;
        }

        if (endtime - nowtime < 0) {
            //往期
            return 3;
        }
        // Reached when none of the ranges above matches.
        return 0;
    }
}
