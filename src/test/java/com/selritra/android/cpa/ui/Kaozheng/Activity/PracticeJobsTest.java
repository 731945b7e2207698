/*
 * Tests chapter practice of chapter 501 of course "5" in ExamDetailActivity, and provides static
 * helpers that the other tests in this package import. subject builds a question and open starts
 * the detail screen for a mode and chapter. page finds the view of the shown pager fragment, and
 * tap clicks a footer button, then advances the pager's scroll frame by frame. counter reads the
 * "n/total" text in the toolbar. The tests check when a DoRecord or Mistake is written, where a
 * reopened chapter resumes, and how the collect label follows the shown page.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.selritra.android.cpa.AppTestCase;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.db.DBController;
import com.selritra.android.cpa.entity.DoRecord;
import com.selritra.android.cpa.entity.Subject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chapter practice in ExamDetailActivity: answering, resuming, paging, collecting. */
public class PracticeJobsTest extends AppTestCase {

    /** Question n of chapter 501 of course 5 (会计); true/false questions have two options. */
    public static Subject subject(int n, int type, String answer) {
        Subject subject = new Subject();
        // Index, order and the title suffix all equal n, so the title "题n" identifies the question
        // on screen.
        subject.setIndexid(n);
        subject.setOrder(n);
        subject.setType(type);
        subject.setCourseid("5");
        subject.setChapterid("501");
        subject.setChaptername("第一章 总论");
        subject.setTitle("题" + n);
        // Type 3 questions get two options and leave C and D null; the other types get four.
        subject.setOptionA(type == 3 ? "正确" : "甲");
        subject.setOptionB(type == 3 ? "错误" : "乙");
        subject.setOptionC(type == 3 ? null : "丙");
        subject.setOptionD(type == 3 ? null : "丁");
        subject.setAnswer(answer);
        subject.setAnalyse("解析" + n);
        return subject;
    }

    static ActivityController<ExamDetailActivity> open(int type, String chapterid) {
        // The "type" extra selects the mode: 0 is chapter practice and 1 the mistakes list, as
        // these tests use them. The course is always "5".
        Intent intent = new Intent().putExtra("type", type).putExtra("courseid", "5")
                .putExtra("chapterid", chapterid).putExtra("chaptername", "第一章 总论");
        ActivityController<ExamDetailActivity> controller =
                Robolectric.buildActivity(ExamDetailActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** The view of the page the pager shows. */
    static View page(ExamDetailActivity activity) {
        // Only the fragment of the current pager item reports a true user-visible hint, so the
        // first match is the shown page; if none does, the test fails with "no page shown".
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Taps a footer button, then runs the frames that let the pager's scroll settle. */
    static void tap(ExamDetailActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Sixty frames of 16 ms advance the clock by 960 ms. Nothing draws under Robolectric, so
        // computeScroll is called by hand each frame to move the ViewPager's scroller; without it
        // the scroll would not advance.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.viewpager.computeScroll();
        }
    }

    /** Taps option row i (0 = A) of the shown page. */
    static void choose(ExamDetailActivity activity, int i) {
        ((ViewGroup) page(activity).findViewById(R.id.subject_optionview)).getChildAt(i).performClick();
        idle();
    }

    static String counter(ExamDetailActivity activity) {
        // The right-hand text of tb holds the counter, such as "2/3".
        return activity.tb.get_tv_right_text().getText().toString();
    }

    @Test
    public void answeringEachKindOfQuestionStoresRecordsAndTheLastPageOpensTheReport() {
        // Types 1, 2 and 3 give a single-choice, a multiple-choice and a true/false question, with
        // answers A, AC and A.
        Subject single = subject(1, 1, "A"), multiple = subject(2, 2, "AC"), judge = subject(3, 3, "A");
        seed(single, multiple, judge);
        ExamDetailActivity activity = open(0, "501").get();
        DBController db = DBController.getInstance(activity);
        assertEquals("1/3", counter(activity));
        assertEquals("单项选择题  ", text(page(activity), R.id.subject_type));

        // Row 1 is B, which is wrong for answer A. A single-choice answer is graded and stored at
        // once, as a false DoRecord and one Mistake.
        choose(activity, 1);
        assertEquals("B", text(page(activity), R.id.subject_useranswer));
        assertEquals(View.VISIBLE, page(activity).findViewById(R.id.ll_answer).getVisibility());
        assertFalse(db.queryFirstDoRecord(single.getObjectId(), "0").isResult());
        assertEquals(1, db.queryMistakeForChapter("5", "501").size());

        tap(activity, R.id.exam_bt_next);
        assertEquals("2/3", counter(activity));
        // Choosing C and then A stores nothing yet. Only the analysis button grades the question,
        // saving "AC" in letter order with a true result.
        choose(activity, 2);
        choose(activity, 0);
        assertNull(db.queryFirstDoRecord(multiple.getObjectId(), "0"));
        tap(activity, R.id.exam_bt_jiexi);
        DoRecord record = db.queryFirstDoRecord(multiple.getObjectId(), "0");
        assertEquals("AC", record.getUserAnswer());
        assertTrue(record.isResult());

        tap(activity, R.id.exam_bt_next);
        assertEquals("3/3", counter(activity));
        // On the last page the next button reads "查看报告".
        assertEquals("查看报告", text(activity.getWindow().getDecorView(), R.id.exam_bt_next));
        assertEquals("判断题  ", text(page(activity), R.id.subject_type));
        // Row 0 of a true/false question is A, which is right here, so the mistake count stays at
        // 1.
        choose(activity, 0);
        assertTrue(db.queryFirstDoRecord(judge.getObjectId(), "0").isResult());
        assertEquals(1, db.queryMistakeForChapter("5", "501").size());

        // Next on the last page starts ChapterReportActivity with sum 3 and from "0", and closes
        // the practice screen.
        tap(activity, R.id.exam_bt_next);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChapterReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(3, report.getIntExtra("sum", 0));
        assertEquals("0", report.getStringExtra("from"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reopeningResumesAtTheFirstUnansweredQuestionAndPreviousShowsTheStoredAnswer() {
        seed(subject(1, 1, "A"), subject(2, 1, "B"), subject(3, 1, "C"));
        ActivityController<ExamDetailActivity> first = open(0, "501");
        // Only question 1 is answered before the screen is destroyed.
        choose(first.get(), 0);
        first.pause().stop().destroy();

        ExamDetailActivity again = open(0, "501").get();
        // Reopening skips the answered question and starts at question 2. Going back shows the
        // stored answer "A" with its answer panel open.
        assertEquals("2/3", counter(again));
        assertEquals("题2", text(page(again), R.id.subject_title));
        tap(again, R.id.exam_bt_pre);
        assertEquals("1/3", counter(again));
        assertEquals("A", text(page(again), R.id.subject_useranswer));
        assertEquals(View.VISIBLE, page(again).findViewById(R.id.ll_answer).getVisibility());
    }

    @Test
    public void collectAndUncollectTheShownQuestion() {
        Subject first = subject(1, 1, "A");
        seed(first, subject(2, 1, "B"));
        ExamDetailActivity activity = open(0, "501").get();
        DBController db = DBController.getInstance(activity);
        View root = activity.getWindow().getDecorView();

        // Collecting writes a collection row for the shown question and relabels the button "已收藏".
        // The label follows the page: it reverts to "收藏" on question 2 and returns on question 1.
        tap(activity, R.id.exam_bt_shoucang);
        assertEquals("已收藏", text(root, R.id.exam_bt_shoucang));
        assertNotNull(db.queryFirstCollecetion(first.getObjectId(), "0"));
        tap(activity, R.id.exam_bt_next);
        assertEquals("收藏", text(root, R.id.exam_bt_shoucang));
        tap(activity, R.id.exam_bt_pre);
        assertEquals("已收藏", text(root, R.id.exam_bt_shoucang));

        // A second tap on the same question removes the row and restores the label.
        tap(activity, R.id.exam_bt_shoucang);
        assertEquals("收藏", text(root, R.id.exam_bt_shoucang));
        assertNull(db.queryFirstCollecetion(first.getObjectId(), "0"));
    }
}
