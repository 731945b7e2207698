/*
 * Pins the rules of the utility classes with direct calls. Tests that depend on the device time
 * zone set the default zone themselves. The zone captured when the test object is built is
 * restored after each test, so later tests see the original. The channel test builds a temporary
 * zip holding the given entry names and hands getChannel a context whose application info points
 * at it. The live-lesson test builds lessons around the current moment.
 */
package com.selritra.android.cpa.base.utils;

import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;

import com.selritra.android.cpa.AppTestCase;
import com.selritra.android.cpa.adapter.utils.LivingUtils;
import com.selritra.android.cpa.entity.LiveSubject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules of StringUtils, CommonUtils and LivingUtils. */
public class UtilsRulesTest extends AppTestCase {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void passwordIsSixToTwelveCharactersOfAnyKind() {
        assertFalse(StringUtils.isPassword("12345"));
        // Spaces and punctuation count, so only length matters: 5 and 13 characters fail, 6 and 12
        // pass.
        assertTrue(StringUtils.isPassword("ab cd!"));
        assertTrue(StringUtils.isPassword("123456789012"));
        assertFalse(StringUtils.isPassword("1234567890123"));
    }

    @Test
    public void phoneIsElevenDigitsStarting13To15Or17Or18() {
        for (String ok : new String[]{"13012345678", "14512345678", "15912345678", "17012345678", "18912345678"}) {
            assertTrue(ok, StringUtils.isPhone(ok));
        }
        for (String bad : new String[]{"12012345678", "16612345678", "19912345678", "1301234567", "130123456789", "1301234567a"}) {
            assertFalse(bad, StringUtils.isPhone(bad));
        }
    }

    @Test
    public void playTimeFoldsHoursIntoMinutesWhateverTheDeviceZone() {
        // A zone eight hours from UTC shows that getTimeInfo adds no zone offset; 3723000 ms is 62
        // min 3 s, shown as 62:03 with hours folded into minutes.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        assertEquals("00:00", StringUtils.getTimeInfo(0));
        assertEquals("01:05", StringUtils.getTimeInfo(65000));
        assertEquals("62:03", StringUtils.getTimeInfo(3723000));
    }

    @Test
    public void onlyPhoneNumbersAreMasked() {
        assertEquals("小明", CommonUtils.hidephonenumber("小明"));
        // A ten-digit number, like a name, comes back unchanged.
        assertEquals("1301234567", CommonUtils.hidephonenumber("1301234567"));
    }

    @Test
    public void channelIsWhatFollowsTheFirstUnderscoreOfTheApksMtchannelEntry() throws Exception {
        // Only the first mtchannel entry counts, and the channel keeps later underscores. An entry
        // with no underscore, or no entry at all, gives the empty string.
        assertEquals("xiao_mi", channelOf("assets/a.txt", "META-INF/mtchannel_xiao_mi", "META-INF/mtchannel_other"));
        assertEquals("", channelOf("META-INF/mtchannel"));
        assertEquals("", channelOf("assets/a.txt"));
    }

    private static String channelOf(String... entries) throws Exception {
        File apk = File.createTempFile("app", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.closeEntry();
            }
        }
        final ApplicationInfo info = new ApplicationInfo();
        info.sourceDir = apk.getPath();
        // Only getApplicationInfo is overridden, so getChannel reads the temporary zip while
        // everything else comes from the app.
        return CommonUtils.getChannel(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                return info;
            }
        });
    }

    @Test
    public void liveLessonIsComingSoonWithinFifteenMinutesLiveBetweenStartAndEndThenPast() {
        // Local noon now, so every range below falls within today.
        long now = System.currentTimeMillis();
        // Offset chosen so that now reads as local noon, e.g. now % 86400000 = 3600000 (01:00 UTC)
        // gives +11 h; ranges from -70 to +120 minutes then stay on today's date.
        TimeZone.setDefault(new SimpleTimeZone((int) (12 * 3600000L - now % 86400000L), "noon"));
        // 0 when the start is more than 15 minutes away (60), 1 within 15 (10), 2 after the start
        // and before the end, 3 after the end.
        assertEquals(0, LivingUtils.isLiving(lesson(now, 60, 120)));
        assertEquals(1, LivingUtils.isLiving(lesson(now, 10, 60)));
        assertEquals(2, LivingUtils.isLiving(lesson(now, -10, 60)));
        assertEquals(3, LivingUtils.isLiving(lesson(now, -70, -10)));
    }

    private static LiveSubject lesson(long now, int startMinutes, int endMinutes) {
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        LiveSubject subject = new LiveSubject();
        subject.setDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date(now)));
        // The time is stored as HH:mm-HH:mm and the date as today's, both formatted in the default
        // zone the test just set.
        subject.setTime(hm.format(new Date(now + startMinutes * 60000L)) + "-" + hm.format(new Date(now + endMinutes * 60000L)));
        return subject;
    }
}
