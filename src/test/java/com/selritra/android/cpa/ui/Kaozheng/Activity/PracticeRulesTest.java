/*
 * Tests how ExamDetailActivity grades and marks option rows, and how it handles bad or empty
 * input. row and marks read the shown page's OptionItemView rows and name the drawable resources
 * they display, so a grade can be compared as text such as "exam_choosed_bg+exam_error". Other
 * tests check that a multiple-choice selection waits for the analysis button, even across paging
 * and a recreated activity, and that an empty answer counts as wrong. The last test checks that a
 * screen without a type, or without questions, leaves its buttons inert.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.selritra.android.cpa.AppTestCase;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.db.DBController;
import com.selritra.android.cpa.entity.DoRecord;
import com.selritra.android.cpa.entity.Subject;
import com.selritra.android.cpa.view.OptionItemView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.selritra.android.cpa.ui.Kaozheng.Activity.PracticeJobsTest.choose;
import static com.selritra.android.cpa.ui.Kaozheng.Activity.PracticeJobsTest.counter;
import static com.selritra.android.cpa.ui.Kaozheng.Activity.PracticeJobsTest.open;
import static com.selritra.android.cpa.ui.Kaozheng.Activity.PracticeJobsTest.page;
import static com.selritra.android.cpa.ui.Kaozheng.Activity.PracticeJobsTest.subject;
import static com.selritra.android.cpa.ui.Kaozheng.Activity.PracticeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Grading of the answer rows (OptionView, SubjectFragment) and the practice screen's guards. */
public class PracticeRulesTest extends AppTestCase {

    private static OptionItemView row(ExamDetailActivity activity, int i) {
        // Row i of the option list on the shown page; 0 is option A.
        return (OptionItemView) ((ViewGroup) page(activity).findViewById(R.id.subject_optionview)).getChildAt(i);
    }

    /** The drawable resources a row shows: its background, then its result icon ("none" when unset). */
    private static String marks(OptionItemView row) {
        return resName(row.findViewById(R.id.ll_root).getBackground()) + "+"
                + resName(row.findViewById(R.id.op_item_iv_result).getBackground());
    }

    private static String resName(Drawable drawable) {
        // A shadow drawable remembers the resource it was created from, and getResourceEntryName
        // turns that id into its name; a view with no drawable gives "none".
        return drawable == null ? "none"
                : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
    }

    @Test
    public void multipleChoiceGradesEachRowAndLocksTheOptions() {
        Subject subject = subject(1, 2, "AC");
        seed(subject);
        ExamDetailActivity activity = open(0, "501").get();
        // The answer is AC; the user picks B, then A, then asks for the analysis.
        choose(activity, 1);
        choose(activity, 0);
        tap(activity, R.id.exam_bt_jiexi);

        // Row A was chosen and is right, and row B was chosen and is wrong. Row C was not chosen
        // but is right, so it gets the "yes" background without an icon. Row D is unmarked.
        assertEquals("exam_choosed_bg_yes+exam_right", marks(row(activity, 0)));
        assertEquals("exam_choosed_bg+exam_error", marks(row(activity, 1)));
        assertEquals("exam_choosed_bg_yes+none", marks(row(activity, 2)));
        assertEquals("none+none", marks(row(activity, 3)));
        DoRecord record = DBController.getInstance(activity).queryFirstDoRecord(subject.getObjectId(), "0");
        // Selections are stored in letter order, so B then A gives "AB".
        assertEquals("AB", record.getUserAnswer());
        // After grading the options are locked: tapping D changes neither its marks nor the shown
        // answer, and bt_ckjx is hidden.
        choose(activity, 3);
        assertEquals("none+none", marks(row(activity, 3)));
        assertEquals("AB", text(page(activity), R.id.subject_useranswer));
        assertEquals(View.GONE, page(activity).findViewById(R.id.bt_ckjx).getVisibility());
    }

    @Test
    public void theAnalysisButtonStillWorksAfterTheScreenIsRecreated() {
        Subject subject = subject(1, 2, "AC");
        seed(subject);
        // recreate() rebuilds the activity, so the new instance must wire up the analysis button
        // again; idle() follows so its pages are in place.
        ExamDetailActivity activity = open(0, "501").recreate().get();
        idle();
        choose(activity, 0);
        tap(activity, R.id.exam_bt_jiexi);
        assertEquals("A", DBController.getInstance(activity).queryFirstDoRecord(subject.getObjectId(), "0").getUserAnswer());
    }

    @Test
    public void aPendingMultipleChoiceSurvivesPagingAndAnEmptyOneIsGradedWrong() {
        Subject first = subject(1, 2, "AC"), second = subject(2, 2, "B");
        seed(first, second, subject(3, 1, "A"));
        ExamDetailActivity activity = open(0, "501").get();
        DBController db = DBController.getInstance(activity);
        // A is picked on question 1 but not submitted before the test moves to question 2.
        choose(activity, 0);
        tap(activity, R.id.exam_bt_next);
        // The analysis with nothing chosen stores an empty answer graded wrong, and one mistake.
        tap(activity, R.id.exam_bt_jiexi);
        DoRecord empty = db.queryFirstDoRecord(second.getObjectId(), "0");
        assertEquals("", empty.getUserAnswer());
        assertFalse(empty.isResult());
        assertEquals(1, db.queryMistakeForChapter("5", "501").size());

        // Going forward once and back twice returns to question 1, which still has no record. The
        // analysis button then submits the pending "A".
        tap(activity, R.id.exam_bt_next);
        tap(activity, R.id.exam_bt_pre);
        tap(activity, R.id.exam_bt_pre);
        assertEquals("1/3", counter(activity));
        assertNull(db.queryFirstDoRecord(first.getObjectId(), "0"));
        tap(activity, R.id.exam_bt_jiexi);
        assertEquals("A", db.queryFirstDoRecord(first.getObjectId(), "0").getUserAnswer());
    }

    @Test
    public void screenWithoutATypeClosesAndWithoutQuestionsIgnoresItsButtons() {
        // An intent with no type extra shows "数据错误" and finishes.
        ExamDetailActivity noType = Robolectric.buildActivity(ExamDetailActivity.class, new Intent()).setup().get();
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
        assertTrue(noType.isFinishing());

        // Nothing is seeded, so the pager has no pages. Each footer button is tapped, and none may
        // start a screen, change the collect label or store a collection.
        ExamDetailActivity empty = open(0, "501").get();
        for (int id : new int[]{R.id.exam_bt_next, R.id.exam_bt_pre, R.id.exam_bt_shoucang, R.id.exam_bt_jiexi}) {
            tap(empty, id);
        }
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertEquals("收藏", text(empty.getWindow().getDecorView(), R.id.exam_bt_shoucang));
        assertEquals(0, DBController.getInstance(empty).queryCollectionForChapter("5", "501").size());

        // Mode 1 with no mistakes shows the empty text, and remove does not close the screen.
        ExamDetailActivity noMistakes = open(1, "501").get();
        assertEquals(View.VISIBLE, noMistakes.findViewById(R.id.tv_empty_text).getVisibility());
        tap(noMistakes, R.id.exam_bt_remove);
        assertFalse(noMistakes.isFinishing());
    }
}
