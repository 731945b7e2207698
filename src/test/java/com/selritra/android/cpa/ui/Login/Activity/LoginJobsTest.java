/*
 * Checks the login screen. The button is enabled only while both phone and password hold text. A
 * good login finishes both the login screen and the register screen it was opened from. Each test
 * signs a user up and logs out first, so login goes against the stored account. A wrong number or
 * password keeps the screen open, toasts a failure and leaves no current user.
 */
package com.selritra.android.cpa.ui.Login.Activity;

import com.selritra.android.cpa.AppTestCase;
import com.selritra.android.cpa.entity.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginJobsTest extends AppTestCase {

    /**
     * Builds a fresh login screen per call, types both fields and taps. idle lets the login reply
     * be handled before the caller asserts.
     */
    private LoginActivity typeAndLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText(phone);
        login.etPassword.setText(password);
        login.btLogin.performClick();
        idle();
        return login;
    }

    @Test
    public void loginButtonFollowsBothFieldsAndLogsIn() {
        signUp("13012345678", "secret1", "Ann");
        User.logOut();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The login screen is reached from the register screen's right toolbar text, and the
        // intent it was started with is replayed.
        reg.tb.get_tv_right_text().performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(reg).getNextStartedActivity()).setup().get();
        // The password is typed first, showing the button also needs the phone. Clearing the phone
        // disables it again.
        login.etPassword.setText("secret1");
        assertFalse(login.btLogin.isEnabled());
        login.etPhone.setText("13012345678");
        assertTrue(login.btLogin.isEnabled());
        login.etPhone.setText("");
        assertFalse(login.btLogin.isEnabled());
        login.etPhone.setText("13012345678");
        login.btLogin.performClick();
        idle();
        // A successful login finishes both screens and stores the signed-up user as current, with
        // its nickname.
        assertTrue(login.isFinishing());
        assertTrue(reg.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann", User.getCurrentUser().getNickname());
    }

    @Test
    public void unknownUserOrWrongPasswordKeepsTheScreen() {
        signUp("13012345678", "secret1", "Ann");
        User.logOut();
        LoginActivity login = typeAndLogin("13099999999", "secret1");
        assertFalse(login.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录失败"));
        login = typeAndLogin("13012345678", "wrong12");
        assertFalse(login.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录失败"));
        assertNull(User.getCurrentUser());
    }
}
