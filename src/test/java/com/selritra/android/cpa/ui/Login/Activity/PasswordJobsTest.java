/*
 * Covers the forgotten-password flow. A phone screen checks the number and starts the code screen.
 * The code screen looks the user up, sends an SMS code and sets the new password when the code
 * matches. The sent code is read back from the last message under log tag AVOSCloud, which is the
 * number, a space and the code. A bad number, an unknown user, a wrong code or a new password
 * under six characters each stop the flow with a toast, and the old password keeps working.
 */
package com.selritra.android.cpa.ui.Login.Activity;

import android.content.Intent;

import com.selritra.android.cpa.AppTestCase;
import com.selritra.android.cpa.entity.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PasswordJobsTest extends AppTestCase {

    /**
     * Opens the code screen directly with the number as extra; idle lets the user lookup started
     * on create be answered.
     */
    private static ForgetpwdCodeActivity codeScreen(String phone) {
        ForgetpwdCodeActivity code = Robolectric.buildActivity(ForgetpwdCodeActivity.class,
                new Intent().putExtra("telephonenumber", phone)).setup().get();
        idle();
        return code;
    }

    @Test
    public void resetsForgottenPasswordBySmsCode() {
        signUp("13012345678", "secret1", "Ann");
        User.logOut();
        ForgetpwdPhoneActivity phone = Robolectric.buildActivity(ForgetpwdPhoneActivity.class).setup().get();
        // Spaces around the number are trimmed, since the logged message begins with the bare
        // number.
        phone.etPhone.setText(" 13012345678 ");
        phone.tvNextStep.performClick();
        ForgetpwdCodeActivity code = Robolectric.buildActivity(ForgetpwdCodeActivity.class,
                shadowOf(phone).getNextStartedActivity()).setup().get();
        idle();
        // The send-code button is disabled once a code has been sent.
        assertFalse(code.tvCode.isEnabled());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AVOSCloud");
        String sent = logs.get(logs.size() - 1).msg;
        assertTrue(sent.startsWith("13012345678 "));
        // substring(12) skips the 11-digit number and its space; for example 13012345678 1234
        // gives 1234.
        code.etCode.setText(sent.substring(12));
        code.etNewpassword.setText("newpass1");
        code.tvFinish.performClick();
        idle();
        assertTrue(code.isFinishing());
        assertTrue(phone.isFinishing());
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(logIn("13012345678", "newpass1"));
    }

    @Test
    public void unknownNumberOrWrongCodeChangesNothing() {
        signUp("13012345678", "secret1", "Ann");
        User.logOut();
        ForgetpwdCodeActivity code = codeScreen("13099999999");
        // An unknown number toasts the missing-user message and leaves the send-code button
        // enabled.
        assertEquals("手机号码对应的用户不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(code.tvCode.isEnabled());

        code = codeScreen("13012345678");
        code.etCode.setText("wrong");
        code.etNewpassword.setText("newpass1");
        code.tvFinish.performClick();
        idle();
        assertFalse(code.isFinishing());
        assertEquals("修改密码失败", ShadowToast.getTextOfLatestToast());
        assertNull(logIn("13012345678", "newpass1"));
        assertNotNull(logIn("13012345678", "secret1"));
    }

    @Test
    public void badNumberOrShortNewPasswordIsRefused() {
        // 1301234567 has ten digits, so it is refused with a toast and no screen is started.
        ForgetpwdPhoneActivity phone = Robolectric.buildActivity(ForgetpwdPhoneActivity.class).setup().get();
        phone.etPhone.setText("1301234567");
        phone.tvNextStep.performClick();
        assertEquals("请输入正确的手机格式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(phone).getNextStartedActivity());

        // Five characters toasts the length message. After idle, six characters passes that check,
        // and the tap shows exactly one more toast, for two in all.
        ForgetpwdNewpwdActivity newpwd = Robolectric.buildActivity(ForgetpwdNewpwdActivity.class).setup().get();
        newpwd.etNewpassword.setText("12345");
        newpwd.tvSure.performClick();
        assertEquals("请输入6-12位新密码", ShadowToast.getTextOfLatestToast());
        idle();
        newpwd.etNewpassword.setText("123456");
        newpwd.tvSure.performClick();
        idle();
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
