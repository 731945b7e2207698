/*
 * Exercises the personal-centre tab of MainActivity and the download-path screen with Robolectric,
 * asserting on views, started intents, dialogs and toasts. openUserTab sets up the activity from a
 * controller the test keeps, so the same activity can later be paused, resumed or destroyed. It
 * switches to the user tab and returns the TabUserFragment's view. The update-check tests set the
 * newest version through the system property iflytek.newest.versionCode and poll with waitFor
 * until the views or dialog change. The late-answer test reads the fragment's mHandler by
 * reflection to see a result queued after the activity is gone.
 */
package com.selritra.android.cpa.ui.User;

import android.app.AlertDialog;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import com.selritra.android.cpa.AppTestCase;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.utils.SPUtils;
import com.selritra.android.cpa.ui.Home.MainActivity;
import com.selritra.android.cpa.ui.Login.Activity.RegisterActivity;
import com.selritra.android.cpa.ui.User.Activity.AccountManagerActivity;
import com.selritra.android.cpa.ui.User.Activity.DownloadPathActivity;
import com.selritra.android.cpa.ui.User.Fragment.TabUserFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre (我的): account entry, update check, clear cache; and the download path. */
public class UserCentreJobsTest extends AppTestCase {

    /**
     * Set by openUserTab. It is read only after that call, for started intents and string
     * resources.
     */
    private MainActivity main;

    private View openUserTab(ActivityController<MainActivity> controller) {
        main = controller.setup().get();
        // The fragment list is searched only after the click on the bottom button and idle().
        main.findViewById(R.id.rb_main_user).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabUserFragment) {
                return f.getView();
            }
        }
        // Reached when no TabUserFragment is attached, which fails the test.
        throw new AssertionError("no user tab");
    }

    @After
    public void noNewerVersion() {
        // Runs after every test, failing ones included, so a version set by one test never reaches
        // the next.
        System.clearProperty("iflytek.newest.versionCode");
    }

    @Test
    public void accountEntryLeadsToRegisterWhenLoggedOutAndToAccountManagerWithMaskedPhoneWhenLoggedIn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        View user = openUserTab(controller);
        // When logged out, the nickname row shows the login_or_register text and tv_modify_data is
        // empty.
        assertEquals(main.getString(R.string.login_or_register), text(user, R.id.tv_nickname));
        assertEquals("", text(user, R.id.tv_modify_data));
        user.findViewById(R.id.rl_account_manager).performClick();
        // getNextStartedActivity takes the next recorded intent, so this checks the intent started
        // by this tap.
        assertEquals(RegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        signUp("13012345678", "123456", "13012345678");
        // The same activity is paused and resumed before the tab is read again.
        controller.pause().resume();
        idle();
        // The middle four digits are masked: 13012345678 becomes 130 + **** + 5678.
        assertEquals("130****5678", text(user, R.id.tv_nickname));
        assertEquals(main.getString(R.string.me_change_data), text(user, R.id.tv_modify_data));
        user.findViewById(R.id.rl_account_manager).performClick();
        assertEquals(AccountManagerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionShowsTheUpdateRowATapOpensTheDialogAndWithoutOneTheCurrentVersionRowReturns() throws Exception {
        System.setProperty("iflytek.newest.versionCode", "7");
        final View user = openUserTab(Robolectric.buildActivity(MainActivity.class));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user.findViewById(R.id.rl_have_updata).getVisibility() == View.VISIBLE;
            }
        });
        // While an update is available, the no-update row is GONE and view_have is shown. No
        // dialog exists until the row is tapped.
        assertEquals(View.GONE, user.findViewById(R.id.rl_no_updata).getVisibility());
        assertEquals(View.VISIBLE, user.findViewById(R.id.view_have).getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        user.findViewById(R.id.rl_have_updata).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog text carries the version from the property, here 7.
        assertEquals("发现新版本 7", shadowOf(dialog).getMessage().toString());
        dialog.dismiss();

        // With the property cleared, the same row is tapped again. The expected result is the
        // "已是最新版本" toast and a swap back to the no-update row.
        System.clearProperty("iflytek.newest.versionCode");
        user.findViewById(R.id.rl_have_updata).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user.findViewById(R.id.rl_no_updata).getVisibility() == View.VISIBLE
                        && "已是最新版本".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(View.GONE, user.findViewById(R.id.rl_have_updata).getVisibility());
        assertEquals(View.GONE, user.findViewById(R.id.view_have).getVisibility());
        assertEquals(View.VISIBLE, user.findViewById(R.id.view_no).getVisibility());
        // The current version row shows "1.0".
        assertEquals("1.0", text(user, R.id.tv_version_code));
        // The latest dialog is still the dismissed one, so the second tap opened none.
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void anUpdateAnswerThatArrivesAfterTheUserTabClosedIsDropped() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        View user = openUserTab(controller);
        // mHandler is private and is read through reflection from the fragment tagged "tab3".
        Field field = TabUserFragment.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        Handler results = (Handler) field.get(main.getSupportFragmentManager().findFragmentByTag("tab3"));
        user.findViewById(R.id.rl_have_updata).performClick();
        // The activity is destroyed right after the tap, before any answer can be handled.
        controller.pause().stop().destroy();
        // Polls at most 30 times 10 ms, about 300 ms, for a message with what 1. It stops early
        // once one is queued and otherwise goes on without failing.
        for (int wait = 0; wait < 30 && !results.hasMessages(1); wait++) {
            Thread.sleep(10);
        }
        // idle() lets any queued answer run after the destroy. The test has no assertion, so it
        // passes unless that throws.
        idle();
    }

    @Test
    public void theToastTestScreenStopsToastingOnceClosed() {
        // Fully qualified because a class named Test would clash with the imported org.junit.Test
        // annotation.
        ActivityController<com.selritra.android.cpa.ui.User.Activity.Test> controller =
                Robolectric.buildActivity(com.selritra.android.cpa.ui.User.Activity.Test.class).setup();
        // Advancing the main looper 5 ms must produce at least one toast while the screen is open.
        ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);
        assertTrue(ShadowToast.shownToastCount() > 0);
        controller.pause().stop().destroy();
        // The count is taken after the destroy; another 5 ms must not raise it.
        int shown = ShadowToast.shownToastCount();
        ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void clearCacheSaysDone() {
        View user = openUserTab(Robolectric.buildActivity(MainActivity.class));
        user.findViewById(R.id.rl_clear_cache).performClick();
        // Only the toast text is checked, not any cache contents.
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadPathDefaultsToTheSdCardAndKeepsThePhoneChoice() {
        // With no stored choice, the sdcard tick is VISIBLE and the phone tick INVISIBLE.
        DownloadPathActivity first = Robolectric.buildActivity(DownloadPathActivity.class).setup().get();
        assertEquals(View.VISIBLE, first.findViewById(R.id.ib_sdcard).getVisibility());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.ib_location_phone).getVisibility());

        first.findViewById(R.id.ll_location_phone).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.ib_location_phone).getVisibility());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.ib_sdcard).getVisibility());
        // Choosing the phone stores false; choosing the sdcard stores true, as the last line
        // checks.
        assertFalse(SPUtils.getInstance(first).isStoragePath());

        // A second instance shows the phone tick, so the choice is read back from storage, not
        // from the first activity.
        DownloadPathActivity again = Robolectric.buildActivity(DownloadPathActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ib_location_phone).getVisibility());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.ib_sdcard).getVisibility());
        again.findViewById(R.id.ll_sdcard).performClick();
        assertTrue(SPUtils.getInstance(again).isStoragePath());
    }
}
