/*
 * Covers registration. The register screen requests an SMS code, checks the password length and
 * submits. On success it starts the nickname screen, which saves a trimmed nickname or falls back
 * to the phone number. The code sent is read back from the SMSSDK log so helpers can type it as a
 * user would. Replies are awaited with waitFor on a visible effect before asserting. A registered
 * number, a wrong code or a short password each keep the screen open with a toast.
 */
package com.selritra.android.cpa.ui.Login.Activity;

import com.selritra.android.cpa.AppTestCase;
import com.selritra.android.cpa.entity.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterJobsTest extends AppTestCase {

    /** Opens the register screen, types the number and asks for a code; gives the code sent. */
    private static String requestCode(final RegisterActivity reg, String phone) throws Exception {
        // Waits until the send button disables, which happens once the request is handled. The
        // last SMSSDK log line is then the number, a space and the code, and the code is the text
        // after that space.
        reg.etPhone.setText(phone);
        reg.tvSendMessage.performClick();
        waitFor(() -> !reg.tvSendMessage.isEnabled());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        String sent = logs.get(logs.size() - 1).msg;
        assertTrue(sent.startsWith(phone + " "));
        return sent.substring(phone.length() + 1);
    }

    /**
     * Builds a new register screen, fills code and password, and taps register without waiting, so
     * callers wait for the outcome themselves. The button must already be enabled once all three
     * fields are filled.
     */
    private static RegisterActivity submit(String phone, String password) throws Exception {
        final RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        reg.etCode.setText(requestCode(reg, phone));
        reg.etPassword.setText(password);
        assertTrue(reg.tvRegister.isEnabled());
        reg.tvRegister.performClick();
        return reg;
    }

    @Test
    public void registersWithSmsCodeThenSetsNicknameWhileAClosedScreenStaysSilent() throws Exception {
        // A screen that requested a code and was then destroyed must not register its number or
        // act later, so 15177889900 cannot log in afterwards.
        ActivityController<RegisterActivity> closed = Robolectric.buildActivity(RegisterActivity.class).setup();
        closed.get().etPassword.setText("closed1");
        requestCode(closed.get(), "15177889900");
        closed.pause().stop().destroy();

        final RegisterActivity reg = submit("13012345678", "secret1");
        // After finishing, a short sleep and idle give late replies time to start another screen
        // or toast. Exactly one nickname screen must have been started, with no duplicate-number
        // toast.
        waitFor(reg::isFinishing);
        Thread.sleep(100);
        idle();
        assertEquals(RegisternameActivity.class.getName(),
                shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(reg).getNextStartedActivity());
        assertNotEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertNull(logIn("15177889900", "closed1"));

        ActivityController<RegisternameActivity> name = Robolectric.buildActivity(RegisternameActivity.class).setup();
        // The nickname is trimmed. destroy and idle let the save finish before logging in again to
        // read it back.
        name.get().etNickname.setText(" Ann ");
        name.get().tvFinish.performClick();
        assertTrue(name.get().isFinishing());
        name.destroy();
        idle();
        User.logOut();
        assertEquals("Ann", logIn("13012345678", "secret1").getNickname());
    }

    @Test
    public void nicknameLaterOrBackIsTheUsername() {
        // After a signup with no nickname, both the later-set button and leaving the screen by
        // destroy store the phone number as nickname.
        signUp("13012345678", "secret1", null);
        RegisternameActivity name = Robolectric.buildActivity(RegisternameActivity.class).setup().get();
        name.tvLaterset.performClick();
        idle();
        assertTrue(name.isFinishing());
        assertEquals("13012345678", logIn("13012345678", "secret1").getNickname());

        signUp("13112345678", "secret1", null);
        Robolectric.buildActivity(RegisternameActivity.class).setup().destroy();
        idle();
        assertEquals("13112345678", logIn("13112345678", "secret1").getNickname());
    }

    @Test
    public void registeredNumberIsRefused() throws Exception {
        // Registering a taken number toasts the duplicate message and keeps the screen, with
        // nobody logged in.
        signUp("13012345678", "secret1", "Ann");
        User.logOut();
        final RegisterActivity reg = submit("13012345678", "other12");
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
        assertEquals(null, User.getCurrentUser());
    }

    @Test
    public void shortPasswordOrWrongCodeIsRefused() throws Exception {
        final RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        reg.etPhone.setText("13012345678");
        // A five-character password is refused at once with the length toast. With six, the
        // request goes on and the code 0000 is rejected by the reply.
        reg.etCode.setText("0000");
        reg.etPassword.setText("12345");
        reg.tvRegister.performClick();
        assertEquals("请输入6-12位密码", ShadowToast.getTextOfLatestToast());
        idle();
        reg.etPassword.setText("123456");
        reg.tvRegister.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
    }
}
