/*
 * Robolectric tests for the mistake and collection lists of course "5". Each test stores questions
 * with their Mistake or Collection rows through DBController, opens the list activity and checks
 * the per-chapter counts. It then opens a chapter in ExamDetailActivity and removes questions page
 * by page. After a removal the pager is expected to keep its position and show the next question,
 * or to step back one page when the removed question was the last. Paging and reading the shown
 * page reuse the static helpers of PracticeJobsTest.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selritra.android.cpa.AppTestCase;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.db.DBController;
import com.selritra.android.cpa.entity.Collection;
import com.selritra.android.cpa.entity.Mistake;
import com.selritra.android.cpa.entity.Subject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.selritra.android.cpa.ui.Kaozheng.Activity.PracticeJobsTest.counter;
import static com.selritra.android.cpa.ui.Kaozheng.Activity.PracticeJobsTest.page;
import static com.selritra.android.cpa.ui.Kaozheng.Activity.PracticeJobsTest.subject;
import static com.selritra.android.cpa.ui.Kaozheng.Activity.PracticeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mistakes book and the collections: chapter lists, their questions, and removing them. */
public class MistakesAndCollectionsJobsTest extends AppTestCase {

    /**
     * Set before each test; the helpers write through it and the tests read back through it, so
     * rows stored here are the ones the screens load.
     */
    private DBController db;

    @Before
    public void openDatabase() {
        db = DBController.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Stores question n of the given course and chapter locally, as practice does. */
    private Subject stored(int n, String courseid, String chapterid, String chaptername) {
        // PracticeJobsTest.subject builds a single-choice question with answer "A". The fields set
        // below override its id, source and chapter, so one helper serves several courses and
        // chapters.
        Subject subject = subject(n, 1, "A");
        subject.setId("s" + n);
        // Source "0" is the value the practice queries use, as in queryFirstDoRecord(id, "0").
        subject.setFrom("0");
        subject.setCourseid(courseid);
        subject.setChapterid(chapterid);
        subject.setChaptername(chaptername);
        // The question row is stored before the Mistake or Collection that points at it is saved.
        db.newOrUpdateSubject(subject);
        return subject;
    }

    private static RecyclerView list(ActivityController<?> controller) {
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.recyclerview);
        // Measuring and laying out at 480x800 makes the RecyclerView create its row views; without
        // it getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static ExamDetailActivity openRow(ActivityController<?> controller, int row) {
        // Under Robolectric the click only records the intent it starts, so the detail screen is
        // built from that intent by hand and then idled.
        list(controller).getChildAt(row).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        ExamDetailActivity exam = Robolectric.buildActivity(ExamDetailActivity.class, intent).setup().get();
        idle();
        return exam;
    }

    /** Steps to page n of the open question list. */
    private static void goTo(ExamDetailActivity exam, int n) {
        // n is 1-based while getCurrentItem is 0-based, so page 4 means item 3. Each tap moves one
        // page and lets the scroll settle, so the loops stop once the item matches.
        while (exam.viewpager.getCurrentItem() < n - 1) {
            tap(exam, R.id.exam_bt_next);
        }
        while (exam.viewpager.getCurrentItem() > n - 1) {
            tap(exam, R.id.exam_bt_pre);
        }
    }

    /** Removes the shown question; the pager then shows the given counter and question. */
    private static void removeShows(ExamDetailActivity exam, String counter, String title) {
        tap(exam, R.id.exam_bt_remove);
        assertEquals(counter, counter(exam));
        assertEquals(title, text(page(exam), R.id.subject_title));
    }

    @Test
    public void mistakesAreListedByChapterAndRemovedOneByOne() {
        // The columns are question number, course, chapter id and chapter name. Course 5 gets one
        // mistake in chapter 502 (question 1) and five in 501 (questions 2, 3, 5, 6 and 7).
        // Question 4 belongs to course 6 and must not be listed.
        String[][] rows = {{"1", "5", "502", "第二章 会计要素"}, {"2", "5", "501", "第一章 总论"},
                {"3", "5", "501", "第一章 总论"}, {"4", "6", "601", "第一章 法律基本原理"},
                {"5", "5", "501", "第一章 总论"}, {"6", "5", "501", "第一章 总论"}, {"7", "5", "501", "第一章 总论"}};
        for (String[] r : rows) {
            Mistake mistake = new Mistake();
            mistake.setSubject(stored(Integer.parseInt(r[0]), r[1], r[2], r[3]));
            mistake.setUserid("default");
            db.newOrUpdateMistale(mistake);
        }
        ActivityController<ErrorsActivity> errors =
                Robolectric.buildActivity(ErrorsActivity.class, new Intent().putExtra("courseid", "5")).setup();
        RecyclerView chapters = list(errors);
        // Course 5 has two chapters. Chapter 501 is expected in row 0 even though the mistake for
        // 502 was stored first.
        assertEquals(2, chapters.getAdapter().getItemCount());
        assertEquals("第一章 总论", text(chapters.getChildAt(0), R.id.tv_name));
        assertEquals("错题数量5", text(chapters.getChildAt(0), R.id.tv_subject_num));
        assertEquals("错题数量1", text(chapters.getChildAt(1), R.id.tv_subject_num));

        // The pages hold questions 2, 3, 5, 6 and 7 in that order, so the counter starts at "1/5".
        // In this mode the remove button is shown and share is hidden.
        ExamDetailActivity exam = openRow(errors, 0);
        assertEquals("1/5", counter(exam));
        assertEquals(View.VISIBLE, exam.findViewById(R.id.exam_bt_remove).getVisibility());
        assertEquals(View.GONE, exam.findViewById(R.id.exam_bt_share).getVisibility());
        // Page 4 is question 6; removing it leaves four pages and the pager stays on item 4, now
        // question 7. Back on page 1, removing question 2 leaves questions 3, 5 and 7, with
        // question 3 shown as "1/3".
        goTo(exam, 4);
        removeShows(exam, "4/4", "题7");
        goTo(exam, 1);
        removeShows(exam, "1/3", "题3");
        // The test expects the list activity to reread its counts on pause and resume: 5 minus the
        // 2 removals gives 3.
        errors.pause().resume();
        assertEquals("错题数量3", text(list(errors).getChildAt(0), R.id.tv_subject_num));

        // Page 3 is the last page (question 7), so next shows a toast instead of moving. Removing
        // the last page steps back, so two removals leave only question 3 at "1/1". Removing that
        // one finishes the screen.
        goTo(exam, 3);
        tap(exam, R.id.exam_bt_next);
        assertEquals("已经是最后一题", ShadowToast.getTextOfLatestToast());
        tap(exam, R.id.exam_bt_remove);
        tap(exam, R.id.exam_bt_remove);
        assertEquals("1/1", counter(exam));
        tap(exam, R.id.exam_bt_remove);
        assertTrue(exam.isFinishing());

        // With chapter 501 emptied, only chapter 502 remains in the list.
        errors.pause().resume();
        assertEquals(1, list(errors).getAdapter().getItemCount());
        assertEquals("第二章 会计要素", text(list(errors).getChildAt(0), R.id.tv_name));
    }

    @Test
    public void collectionsAreListedByChapterAndRemovedFromTheMiddleAndTheEnd() {
        // Five collected questions, 1 to 5, all in chapter 501 of course 5.
        for (int n = 1; n <= 5; n++) {
            Collection collection = new Collection();
            collection.setSubject(stored(n, "5", "501", "第一章 总论"));
            collection.setUserid("default");
            db.newOrUpdateCollection(collection);
        }
        ActivityController<CollectionsActivity> collections =
                Robolectric.buildActivity(CollectionsActivity.class, new Intent().putExtra("courseid", "5")).setup();
        // The collections list uses the same count label as the mistakes list.
        assertEquals("错题数量5", text(list(collections).getChildAt(0), R.id.tv_subject_num));

        ExamDetailActivity exam = openRow(collections, 0);
        // The collect button is hidden when the pager lists collections.
        assertEquals(View.GONE, exam.findViewById(R.id.exam_bt_shoucang).getVisibility());
        // Removing question 4 shows question 5 at "4/4". Removing question 5, now the last page,
        // steps back to question 3 at "3/3". Removing question 1 then shows question 2 at "1/2",
        // leaving questions 2 and 3.
        goTo(exam, 4);
        removeShows(exam, "4/4", "题5");
        removeShows(exam, "3/3", "题3");
        goTo(exam, 1);
        removeShows(exam, "1/2", "题2");
        // The removals reach the database, not only the pager, so two collection rows remain.
        assertEquals(2, db.queryCollectionForChapter("5", "501").size());
        collections.pause().resume();
        assertEquals("错题数量2", text(list(collections).getChildAt(0), R.id.tv_subject_num));
    }
}
