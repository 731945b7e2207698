/*
 * Drives MainActivity and the screens it opens under Robolectric. Cloud data is seeded through the
 * base class before the activity is built, and the paused main looper is advanced where delays or
 * cloud callbacks must run. tab finds a tab's view by the class of its fragment. Activity starts
 * are read from the shadow's record of started intents rather than run. QQ is the link prefix
 * expected in front of a group's key.
 */
package com.selritra.android.cpa.ui.Home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.selritra.android.cpa.AppTestCase;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.utils.SPUtils;
import com.selritra.android.cpa.base.utils.TimeUtils;
import com.selritra.android.cpa.entity.Android;
import com.selritra.android.cpa.entity.ClassmateGroup;
import com.selritra.android.cpa.entity.Jianjie;
import com.selritra.android.cpa.entity.StudyGroup;
import com.selritra.android.cpa.ui.Guihuashi.Fragment.TabClassmathFragment;
import com.selritra.android.cpa.ui.Guihuashi.Fragment.TabGuiHuaShiFragment;
import com.selritra.android.cpa.ui.Kaozheng.Activity.ExamIntroduceActivity;
import com.selritra.android.cpa.ui.Kaozheng.Activity.VideoListActivity;
import com.selritra.android.cpa.ui.Kaozheng.Fragment.TabKaoZhengFragment;
import com.selritra.android.cpa.ui.Splash.SplashActivity;
import com.selritra.android.cpa.ui.User.Fragment.TabUserFragment;
import com.selritra.android.cpa.view.TitleBar;
import com.selritra.android.cpa.view.carouselpic.FancyCoverFlow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, the four tabs and the jobs of the home (考证) and classmate (同学吧) tabs. */
public class HomeJobsTest extends AppTestCase {

    private static final String QQ = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D";

    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // A missing fragment fails with its class named, rather than later with a null view.
        throw new AssertionError(type + " not added");
    }

    @Test
    public void launcherShowsSplashThenMainAfterThreeSecondsAndStoresInstallTimeAndChannel() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);
        // Truncated to whole seconds because the stored install time has second precision, e.g.
        // 12345678 ms becomes 12345000, so a time stored within that same second still passes.
        long before = System.currentTimeMillis() / 1000 * 1000;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // Nothing is started at 2.9 s and MainActivity is started by 3 s, which pins the splash
        // delay between the two.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SPUtils sp = SPUtils.getInstance(splash);
        long installed = TimeUtils.getTimeFormString(sp.getString("FIRSTINSTALLTIME")).getTime();
        assertTrue(installed >= before && installed <= System.currentTimeMillis());
        assertEquals("default", sp.getString("CHANNEL"));

        // a later launch keeps the first install time
        sp.setString("FIRSTINSTALLTIME", "2020-01-01 08:00:00");
        // A second launch after overwriting the value must leave it untouched.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertEquals("2020-01-01 08:00:00", sp.getString("FIRSTINSTALLTIME"));
    }

    @Test
    public void eachTabShowsItsOwnFragmentAndHidesTheOthers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.rb_main_user, R.id.rb_main_classmate, R.id.rb_main_guihuashi, R.id.rb_main_kaozheng};
        Class<?>[] shown = {TabUserFragment.class, TabClassmathFragment.class, TabGuiHuaShiFragment.class, TabKaoZhengFragment.class};
        // All four tab fragments are added at once; switching tabs only shows or hides them.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
        // i = -1 checks the state straight after launch, where the home tab is shown; each later
        // pass clicks one button and expects only its fragment visible.
        for (int i = -1; i < buttons.length; i++) {
            if (i >= 0) {
                main.findViewById(buttons[i]).performClick();
                idle();
            }
            Class<?> expected = i < 0 ? TabKaoZhengFragment.class : shown[i];
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                assertEquals(f + " after click " + i, expected.isInstance(f), f.getView().isShown());
            }
        }
    }

    @Test
    public void homeCountsComeFromTheFirstAndroidRecordAndAMissingCountKeepsTheLayoutText() {
        Android first = new Android();
        first.setPeople("1200");
        Android second = new Android();
        second.setPeople("5");
        second.setTis("3500");
        // Only the first record is read: its people value shows, and because it has no tis the
        // question count keeps the layout's 0 instead of taking 3500 from the second.
        seed(first, second);

        View home = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), TabKaoZhengFragment.class);
        idle();

        assertEquals("1200", ((TextView) home.findViewById(R.id.tv_group_size)).getText().toString());
        assertEquals("0", ((TextView) home.findViewById(R.id.tv_questions_size)).getText().toString());
        assertEquals("注册会计师", ((TitleBar) home.findViewById(R.id.tb)).get_tv_center_title().getText().toString());
    }

    @Test
    public void carouselAdvancesEveryTwoSecondsAndATapOpensTheVideoListOfTheCourseShown() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        final FancyCoverFlow carousel = (FancyCoverFlow) tab(main, TabKaoZhengFragment.class).findViewById(R.id.fancyCoverFlow);
        final int start = carousel.getSelectedItemPosition();

        // waitFor repeats the selected check, which advances the looper clock, until the carousel
        // has moved on by one.
        waitFor(selected(carousel, start + 1));
        long first = System.currentTimeMillis();
        waitFor(selected(carousel, start + 2));
        // At least 1500 ms must pass between the first and second advances, a margin below the
        // two-second period.
        assertTrue(System.currentTimeMillis() - first >= 1500);

        // The course ids of the question bank's tabs, 5 to 10, in this order.
        List<String> courses = Arrays.asList("会计", "经济法", "审计", "税法", "财务成本管理", "公司战略与风险管理");
        View card = carousel.getSelectedView();
        // The card's text names a course, and its index plus 5 gives the course id, e.g. the third
        // name gives 7; an unknown name gives 4 and fails the next assertion.
        int course = 5 + courses.indexOf(((TextView) card).getText().toString());
        assertTrue(course >= 5);
        // performItemClick runs the item click listener as a tap would.
        carousel.performItemClick(card, carousel.getSelectedItemPosition(), carousel.getSelectedItemId());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("" + course, opened.getStringExtra("courseid"));

        // Once the home screen is gone, its carousel timer posts no more ticks.
        Field handler = TabKaoZhengFragment.class.getDeclaredField("handler");
        handler.setAccessible(true);
        // The home tab is found by its tag tab0, and its handler is read by reflection before the
        // screen is destroyed.
        Handler ticks = (Handler) handler.get(main.getSupportFragmentManager().findFragmentByTag("tab0"));
        controller.pause().stop().destroy();
        idle();
        // Waiting longer than one period means a timer that kept running would have queued message
        // 100 again.
        Thread.sleep(2100);
        assertFalse(ticks.hasMessages(100));
    }

    @Test
    public void cloudAnswersThatArriveAfterTheHomeScreenClosedAreDropped() {
        // Torn down before the looper is idled, so cloud replies arrive after destroy; the test
        // passes if handling them throws nothing.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        controller.pause().stop().destroy();
        idle();
    }

    private static Callable<Boolean> selected(final FancyCoverFlow carousel, final int position) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll advances the looper clock 100 ms so that delayed ticks come due;
                // waitFor's five-second wall-clock limit bounds the loop.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return carousel.getSelectedItemPosition() == position;
            }
        };
    }

    @Test
    public void studyGroupOpensQqWithTheKeyOfTheFirstStudyGroup() {
        StudyGroup group = new StudyGroup();
        group.setQqKey("k1");
        StudyGroup other = new StudyGroup();
        other.setQqKey("k2");
        seed(group, other);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        tab(main, TabKaoZhengFragment.class).findViewById(R.id.ll_study_group).performClick();
        idle();

        // Only the first seeded group's key, k1, ends up in the started intent's data.
        assertEquals(Uri.parse(QQ + "k1"), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void examIntroductionShowsTheCloudTextAndBackCloses() {
        Jianjie jianjie = new Jianjie();
        jianjie.setJieshao("<p>考试科目：会计、审计</p>");
        seed(jianjie);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, TabKaoZhengFragment.class).findViewById(R.id.ll_exam_introduce).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ExamIntroduceActivity.class.getName(), opened.getComponent().getClassName());

        ExamIntroduceActivity intro = Robolectric.buildActivity(ExamIntroduceActivity.class, opened).setup().get();
        idle();

        TitleBar tb = (TitleBar) intro.findViewById(R.id.tb);
        assertEquals("考试简介", tb.get_tv_center_title().getText().toString());
        WebView page = (WebView) intro.findViewById(R.id.wv_introduce);
        // The HTML from the cloud reaches the WebView unchanged through loadDataWithBaseURL.
        assertEquals("<p>考试科目：会计、审计</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        // The title bar's left image acts as back and must finish the screen.
        tb.get_iv_left_image().performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void joiningAClassmateGroupOpensQqOrToastsWhenNoAppHandlesIt() {
        ClassmateGroup group = new ClassmateGroup();
        group.setTitle("会计备考交流群");
        group.setDescription("每日一练");
        group.setQqKey("7c1e");
        seed(group);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_classmate).performClick();
        idle();
        RecyclerView list = (RecyclerView) tab(main, TabClassmathFragment.class).findViewById(R.id.lv);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("会计备考交流群", ((TextView) row.findViewById(R.id.tv_group_title)).getText().toString());
        assertEquals("每日一练", ((TextView) row.findViewById(R.id.tv_group_description)).getText().toString());

        // checkActivities(true) makes startActivity fail when nothing resolves the intent; the
        // screen must then toast and start nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row.findViewById(R.id.iv_enjoy_group).performClick();
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        Intent qq = new Intent().setData(Uri.parse(QQ + "7c1e"));
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.tencent.mobileqq";
        app.activityInfo.name = "com.tencent.open.agent.AgentActivity";
        // Registering a resolver for exactly this link lets the second tap start it, carrying the
        // group's key in its data.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(qq, app);
        row.findViewById(R.id.iv_enjoy_group).performClick();
        assertEquals(qq.getData(), shadowOf(main).getNextStartedActivity().getData());
    }
}
