/*
 * Static helpers for reading the distribution channel and for masking phone numbers. getChannel
 * opens the installed APK as a zip and searches its entry names for a channel marker. It returns
 * whatever follows the first underscore in that entry name. hidephonenumber relies on
 * StringUtils.isPhone to decide whether masking applies, and returns any other input unchanged.
 */
package com.selritra.android.cpa.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Description 常用工具类
 */
public class CommonUtils {
    /**
     * 获取渠道号
     *
     * @param context
     * @return
     */
    public static String getChannel(Context context) {
        // sourceDir is the path of the installed APK, which the zip reader can open directly.
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        String ret = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // The first entry whose name contains "mtchannel" wins; the scan stops there.
                if (entryName.contains("mtchannel")) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            // On a read failure ret stays empty, so the method returns "".
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // With no match ret is "", which splits into one element and yields "". For example,
        // "META-INF/mtchannel_abc_x" splits on "_" to [META-INF/mtchannel, abc, x]. The substring
        // after the first underscore is "abc_x".
        String[] splits = ret.split("_");
        if (splits == null || splits.length < 2) {
            return "";
        }
        return ret.substring(splits[0].length() + 1);
    }


    /**
     * 手机号模糊显示，130****0000
     */
    public static String hidephonenumber(String num) {
        String mobileNumber = num;

        // Only strings that match the 11-digit pattern are masked. For example, "13012345678"
        // becomes "130" + "****" + "5678".
        if (StringUtils.isPhone(mobileNumber)) {
            mobileNumber = mobileNumber.substring(0, 3) + "****"
                    + mobileNumber.substring(7, mobileNumber.length());
        }

        return mobileNumber;
    }
}
