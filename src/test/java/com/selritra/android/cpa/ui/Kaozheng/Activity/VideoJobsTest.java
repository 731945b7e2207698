/*
 * Drives the video course screens under Robolectric against seeded records: the chapter list, a
 * chapter's knowledge points, the detail page with its player, and the practice screen it opens.
 * Helpers build Know records for chapter c1 of course 5. They open the points screen first and
 * then the detail page from the intent that the tapped row starts, so each test runs list, points,
 * detail in that order. Study status lives in SPUtils, keyed by each Know's object id. The detail
 * page writes it as playback starts and completes, and the points screen shows it once resumed.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.selritra.android.cpa.AppTestCase;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.utils.SPUtils;
import com.selritra.android.cpa.db.DBController;
import com.selritra.android.cpa.entity.Chapter;
import com.selritra.android.cpa.entity.Know;
import com.selritra.android.cpa.entity.Subject;
import com.selritra.android.cpa.view.HxVideoview;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video course: chapters, knowledge points with their study status, the point's detail page
 * with its player, next point, full screen and the point's practice.
 */
public class VideoJobsTest extends AppTestCase {

    /**
     * Builds a Know in chapter c1 of course 5, the chapter openPoints asks for and the course the
     * practice query uses. Section A gets the name plus A as title and an HTML content, so the
     * detail page's first section always has text. A null videourl gives a point with no video.
     */
    public static Know know(String knowid, String name, int order, String videourl) {
        Know know = new Know();
        know.setChapterid("c1");
        know.setCourseid("5");
        know.setKnowid(knowid);
        know.setKnowname(name);
        know.setOrder(order);
        know.setVideourl(videourl);
        know.setTitleA(name + "A");
        know.setContentA("<b>" + name + "</b>要点");
        return know;
    }

    /** Opens chapter c1's points, as a user arriving from the chapter list. */
    public static ActivityController<KnowPointActivity> openPoints() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowPointActivity.class);
        intent.putExtra("chapterid", "c1");
        intent.putExtra("title", "第一章");
        // setup runs create, start and resume. idle then lets queued main-thread work run, so the
        // list already has its rows when the controller is returned.
        ActivityController<KnowPointActivity> controller = Robolectric.buildActivity(KnowPointActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** Taps the point at position on the points screen and opens the detail it asks for. */
    public static ActivityController<VideoDetailActivity> openDetail(Activity points, int position) {
        RecyclerView list = (RecyclerView) points.findViewById(R.id.recyclerview);
        // getChildAt takes an index among laid-out children, not an adapter position, so position
        // must be a row on screen. The click only records the started intent, which is then
        // replayed into a real VideoDetailActivity.
        list.getChildAt(position).performClick();
        Intent intent = shadowOf(points).getNextStartedActivity();
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * Collects the text of view id from each laid-out row of the screen's recyclerview, in
     * on-screen order; rows not laid out are not included.
     */
    private static List<String> texts(Activity activity, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** A tap; idling lets the next tap through (ButterKnife ignores taps until its post has run). */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chapterListShowsTheCourseChaptersInOrderAndOpensOne() {
        // Chapters are seeded out of order, plus a third from course 6. The list must therefore
        // sort by order and filter by courseid to show exactly the two expected names.
        Chapter second = new Chapter();
        second.setCourseid("5");
        second.setChapterid("c2");
        second.setChaptername("第二章");
        second.setOrder(2);
        Chapter first = new Chapter();
        first.setCourseid("5");
        first.setChapterid("c1");
        first.setChaptername("第一章");
        first.setOrder(1);
        Chapter other = new Chapter();
        other.setCourseid("6");
        other.setChaptername("别的课程");
        seed(second, first, other);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class).putExtra("courseid", "5");
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        idle();

        assertEquals(Arrays.asList("第一章", "第二章"), texts(activity, R.id.tv_title));
        ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildAt(1).performClick();
        // Row 1 is the second chapter after sorting, so the started intent must carry c2 and that
        // chapter's name as title.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(KnowPointActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c2", started.getStringExtra("chapterid"));
        assertEquals("第二章", started.getStringExtra("title"));
    }

    @Test
    public void knowledgePointsShowTheStoredStudyStatusAndOpenTheTappedOne() {
        // Points are seeded out of order. Status 1 is stored under k2's object id and 2 under
        // k3's, while k1 has none; the screen must map these to the three labels in that order.
        Know started = know("k2", "要点二", 2, null);
        Know done = know("k3", "要点三", 3, null);
        seed(done, know("k1", "要点一", 1, null), started);
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.setInt(started.getObjectId(), 1);
        sp.setInt(done.getObjectId(), 2);

        // openPoints passes the title extra, and the toolbar's centre title must show it
        // unchanged.
        KnowPointActivity points = openPoints().get();

        assertEquals("第一章", ((TextView) points.findViewById(R.id._tv_center_title)).getText().toString());
        assertEquals(Arrays.asList("要点一", "要点二", "要点三"), texts(points, R.id.tv_title));
        assertEquals(Arrays.asList("未学习", "正在学", "已学完"), texts(points, R.id.tv_study_status));
        ((RecyclerView) points.findViewById(R.id.recyclerview)).getChildAt(1).performClick();
        Intent intent = shadowOf(points).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("要点二", intent.getStringExtra("title"));
        // current is the tapped row's index, 1 here. The know extra is a string form of the point
        // that contains its object id.
        assertEquals(1, intent.getIntExtra("current", -1));
        assertTrue(intent.getStringExtra("know").contains(started.getObjectId()));
    }

    @Test
    public void detailShowsTheSectionsAndWalksToTheNextPoints() {
        Know first = know("k1", "要点一", 1, "/sdcard/v1.mp4");
        first.setTitleB("");
        first.setContentB("纯文字");
        seed(first, know("k2", "要点二", 2, "/sdcard/v2.mp4"), know("k3", "要点三", 3, null));
        VideoDetailActivity detail = openDetail(openPoints().get(), 0).get();
        ViewGroup box = (ViewGroup) detail.findViewById(R.id.ll_know_box);
        ShadowVideoView video = shadowOf((HxVideoview) detail.findViewById(R.id.vv));

        assertEquals("要点一", text(detail, R.id.tv_know_title));
        // The box holds three section rows: A with title and content, B with its empty title
        // hidden but its content shown, and a third whose unset content is hidden.
        assertEquals(3, box.getChildCount());
        assertEquals("要点一A", ((TextView) box.getChildAt(0).findViewById(R.id.tv_know_parse_title)).getText().toString());
        // The b tags are rendered rather than shown, so the text is the name followed by its
        // suffix; trim drops whitespace around the rendered HTML.
        assertEquals("要点一要点", ((TextView) box.getChildAt(0).findViewById(R.id.tv_know_parse_content)).getText().toString().trim());
        assertEquals(View.GONE, box.getChildAt(1).findViewById(R.id.tv_know_parse_title).getVisibility());
        assertEquals("纯文字", ((TextView) box.getChildAt(1).findViewById(R.id.tv_know_parse_content)).getText().toString().trim());
        assertEquals(View.GONE, box.getChildAt(2).findViewById(R.id.tv_know_parse_content).getVisibility());
        assertEquals("/sdcard/v1.mp4", video.getVideoURIString());
        assertEquals("要点二", text(detail, R.id.tv_next_know));

        // Next point swaps title, sections and video URI in place on the same activity. The box
        // still has three rows, so it is rebuilt rather than appended to.
        click(detail.findViewById(R.id.ll_next_know));
        assertEquals("要点二", text(detail, R.id.tv_know_title));
        assertEquals(3, box.getChildCount());
        assertEquals("/sdcard/v2.mp4", video.getVideoURIString());
        assertEquals("要点三", text(detail, R.id.tv_next_know));

        click(detail.findViewById(R.id.ll_next_know));
        assertEquals("要点三", text(detail, R.id.tv_know_title));
        // k3 is the last point, so the bottom bar with the next point hides. With no videourl, the
        // play button only toasts and the cover box stays visible.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom_layout).getVisibility());
        click(detail.findViewById(R.id._tv_play_video));
        assertEquals("没有视频可播放", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id._rl_play_video_box).getVisibility());
    }

    @Test
    public void playPauseAndCompletionRecordTheStudyStatus() throws Exception {
        Know first = know("k1", "要点一", 1, "/sdcard/v1.mp4"), second = know("k2", "要点二", 2, "/sdcard/v2.mp4");
        seed(first, second, know("k3", "要点三", 3, null));
        ActivityController<KnowPointActivity> points = openPoints();
        ActivityController<VideoDetailActivity> controller = openDetail(points.get(), 0);
        VideoDetailActivity detail = controller.get();
        ShadowVideoView video = shadowOf((HxVideoview) detail.findViewById(R.id.vv));
        SPUtils sp = SPUtils.getInstance(detail);

        // Starting playback hides the play cover and stores status 1 for the point; the extra idle
        // lets work posted by the start run first.
        click(detail.findViewById(R.id._tv_play_video));
        idle();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.GONE, detail.findViewById(R.id._rl_play_video_box).getVisibility());
        assertEquals(1, sp.getInt(first.getObjectId()));

        click(detail.findViewById(R.id.ib_play));
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        click(detail.findViewById(R.id.ib_play));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // A MediaPlayer with a shadow media info of 65000 ms is prepared and handed to the
        // player's captured listeners by hand. 65000 ms is 65 s, which is shown as /01:05.
        MediaPlayer player = new MediaPlayer();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/v1.mp4"), new ShadowMediaPlayer.MediaInfo(65000, 0));
        player.setDataSource("/sdcard/v1.mp4");
        player.prepare();
        video.getOnPreparedListener().onPrepared(player);
        assertEquals("/01:05", text(detail, R.id.tv_time_total));

        // Completion shows the completed box and raises the stored status of k1 from 1 to 2.
        video.getOnCompletionListener().onCompletion(player);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_video_play_complete_box).getVisibility());
        assertEquals(2, sp.getInt(first.getObjectId()));

        // After moving to k2 and playing, k2 gets 1 while k1 keeps its 2. Idling the main looper
        // for one second lets delayed work run before the check.
        click(detail.findViewById(R.id.ll_next_know));
        click(detail.findViewById(R.id._tv_play_video));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, sp.getInt(second.getObjectId()));
        assertEquals(2, sp.getInt(first.getObjectId()));
        video.getOnCompletionListener().onCompletion(player);
        assertEquals(2, sp.getInt(second.getObjectId()));

        // Back sets RESULT_OK. The points screen is then paused and resumed, so it rereads status:
        // k1 and k2 are finished and k3 is untouched.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        controller.pause().stop().destroy();
        points.pause().resume();
        idle();
        assertEquals(Arrays.asList("已学完", "已学完", "未学习"), texts(points.get(), R.id.tv_study_status));
    }

    @Test
    public void fullScreenTurnsToLandscapeAndBackResizingThePlayer() {
        seed(know("k1", "要点一", 1, "/sdcard/v1.mp4"), know("k2", "要点二", 2, null));
        ActivityController<VideoDetailActivity> controller = openDetail(openPoints().get(), 0);
        VideoDetailActivity detail = controller.get();
        View box = detail.findViewById(R.id._fl_video_box);
        ViewGroup playerRoot = (ViewGroup) detail.findViewById(R.id.rl_video_root);
        // The child count is taken first, so the one view that full screen adds can be found at
        // index children.
        int children = playerRoot.getChildCount();

        // Full screen requests landscape and adds one child to the player root. Tapping that child
        // removes it again and leaves isFullPlay false.
        click(detail.findViewById(R.id.ib_full_screen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        assertEquals(children + 1, playerRoot.getChildCount());
        click(playerRoot.getChildAt(children));
        assertEquals(children, playerRoot.getChildCount());
        assertFalse(SPUtils.getInstance(detail).isFullPlay());

        // Rotation is simulated by switching qualifiers and delivering the new configuration. The
        // fragment then reports fullscreen, the video box takes the display's width and height,
        // the window gets FLAG_FULLSCREEN and the next-point bar hides.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        assertTrue(detail.videoPlayerFragment.isFullscreen());
        assertEquals(detail.getWindowManager().getDefaultDisplay().getWidth(), box.getLayoutParams().width);
        assertEquals(detail.getWindowManager().getDefaultDisplay().getHeight(), box.getLayoutParams().height);
        assertTrue((detail.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_next_know).getVisibility());

        // Back while fullscreen is consumed: it returns true, requests portrait and does not
        // finish. Only the following portrait configuration restores the 200 dp height and the
        // next-point bar.
        assertTrue(detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        assertFalse(detail.isFinishing());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        assertFalse(detail.videoPlayerFragment.isFullscreen());
        assertEquals(detail.getResources().getDimensionPixelSize(R.dimen.dp_200), box.getLayoutParams().height);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_next_know).getVisibility());
    }

    @Test
    public void aDragUpOnThePlayerRaisesTheVolumeByOneAtEveryFurtherStep() {
        seed(know("k1", "要点一", 1, "/sdcard/v1.mp4"));
        VideoDetailActivity detail = openDetail(openPoints().get(), 0).get();
        View mask = detail.findViewById(R.id.rl_mask);
        // Moves are given in dp times density, so the steps are the same at any screen density.
        // The first 40 dp move upward sets some percent, and each later move 1 dp higher must add
        // exactly one, so two more moves give first + 2.
        float dp = detail.getResources().getDisplayMetrics().density;
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300 - 40 * dp, 0));
        int first = Integer.parseInt(text(detail, R.id._tv_volume_percent).replace("%", ""));
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100, 300 - 41 * dp, 0));
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_MOVE, 100, 300 - 42 * dp, 0));
        assertEquals((first + 2) + "%", text(detail, R.id._tv_volume_percent));
        // Lifting the finger hides the volume box.
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 100, 300 - 42 * dp, 0));
        assertEquals(View.GONE, detail.findViewById(R.id._ll_volume_box).getVisibility());
    }

    @Test
    public void practiceOpensTheQuestionsOfThePoint() {
        Subject question = new Subject();
        question.setCourseid("5");
        question.setKnowid("k1");
        question.setType(1);
        question.setTitle("要点一的题");
        question.setOptionA("甲");
        question.setOptionB("乙");
        question.setAnswer("A");
        // A question for k2 is seeded too, so a count of one shows the practice is filtered by
        // knowid.
        Subject elsewhere = new Subject();
        elsewhere.setCourseid("5");
        elsewhere.setKnowid("k2");
        elsewhere.setType(1);
        elsewhere.setTitle("别的题");
        seed(know("k1", "要点一", 1, null), question, elsewhere);
        VideoDetailActivity detail = openDetail(openPoints().get(), 0).get();

        click(detail.findViewById(R.id.tv_do_exam));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The practice intent carries type 4. The same value, as the string 4, goes to
        // querySubjectForVideo, whose single result matches the exam screen's single page.
        assertEquals(4, intent.getIntExtra("type", -1));
        ExamDetailActivity exam = Robolectric.buildActivity(ExamDetailActivity.class, intent).setup().get();
        idle();

        assertEquals("要点一", text(exam, R.id._tv_center_title));
        assertEquals(1, ((ViewPager) exam.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("要点一的题", text(exam, R.id.subject_title));
        assertEquals(1, DBController.getInstance(exam).querySubjectForVideo("5", "k1", "4").size());
    }
}
