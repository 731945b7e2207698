/*
 * Tests ChapterReportActivity as reached from chapter practice. practise opens chapter 501,
 * answers each page with the given option row and taps next, so the last tap starts the report.
 * The tests check the shown result, the ChapterReport saved through DBController, and that "do
 * again" clears the chapter and restarts practice. The last test builds the report screen straight
 * from an intent with no sum. It checks which records are counted and that a zero sum still shows
 * a rate.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.content.Intent;
import android.view.View;

import com.selritra.android.cpa.AppTestCase;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.db.DBController;
import com.selritra.android.cpa.entity.ChapterReport;
import com.selritra.android.cpa.entity.DoRecord;
import com.selritra.android.cpa.entity.Subject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.selritra.android.cpa.ui.Kaozheng.Activity.PracticeJobsTest.choose;
import static com.selritra.android.cpa.ui.Kaozheng.Activity.PracticeJobsTest.counter;
import static com.selritra.android.cpa.ui.Kaozheng.Activity.PracticeJobsTest.open;
import static com.selritra.android.cpa.ui.Kaozheng.Activity.PracticeJobsTest.page;
import static com.selritra.android.cpa.ui.Kaozheng.Activity.PracticeJobsTest.subject;
import static com.selritra.android.cpa.ui.Kaozheng.Activity.PracticeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chapter report after practice, and doing the chapter again. */
public class ReportJobsTest extends AppTestCase {

    /** Practises the seeded chapter 501, tapping option rows[i] on page i, and opens the report. */
    private static ChapterReportActivity practise(int... rows) {
        ExamDetailActivity exam = open(0, "501").get();
        for (int row : rows) {
            choose(exam, row);
            // On the last page next opens the report instead of moving, so rows needs one entry
            // per seeded question.
            tap(exam, R.id.exam_bt_next);
        }
        Intent report = shadowOf(exam).getNextStartedActivity();
        return Robolectric.buildActivity(ChapterReportActivity.class, report).setup().get();
    }

    @Test
    public void finishingAChapterShowsItsFlooredRateAndSavesTheReport() {
        // The answers are A, B and B (true/false). Rows 0, 1 and 0 pick A, B and A, so two of
        // three are right.
        seed(subject(1, 1, "A"), subject(2, 1, "B"), subject(3, 3, "B"));
        ChapterReportActivity report = practise(0, 1, 0);
        View root = report.getWindow().getDecorView();

        assertEquals("练习范围:第一章 总论", text(root, R.id.tv_title));
        assertEquals("答对2/3题", text(root, R.id.tv_answer_question));
        // 2/3 is 66.6%, shown floored as "66%". The saved report keeps that rate, an angle of 178
        // and a sum of "3".
        assertEquals("66%", text(root, R.id.tv_correct_rateq));
        ChapterReport saved = DBController.getInstance(report).queryFirstChapterReport("5", "501");
        assertEquals("66%", saved.getRate());
        assertEquals(178, saved.getAngle());
        assertEquals("3", saved.getSum());
    }

    @Test
    public void doAgainDropsTheReportAndRecordsAndStartsAtTheFirstQuestion() {
        seed(subject(1, 1, "A"), subject(2, 1, "B"));
        // Both questions are answered with row 0 (A), and one report is saved for the chapter.
        ChapterReportActivity report = practise(0, 0);
        DBController db = DBController.getInstance(report);
        assertEquals(1, db.countOfChapterReport("5", "501"));

        // Do again deletes the chapter's report and its source-"0" records, closes the report and
        // restarts practice. Practice opens at question 1 with the answer panel hidden, because no
        // answer is stored.
        report.findViewById(R.id.tv_do_again).performClick();
        assertEquals(0, db.countOfChapterReport("5", "501"));
        assertEquals(0, db.queryDoRecordForChapterWhereAll("5", "501", "0").size());
        assertTrue(report.isFinishing());
        Intent again = shadowOf(report).getNextStartedActivity();
        assertEquals(0, again.getIntExtra("type", -1));
        ExamDetailActivity exam = Robolectric.buildActivity(ExamDetailActivity.class, again).setup().get();
        idle();
        assertEquals("1/2", counter(exam));
        assertEquals(View.GONE, page(exam).findViewById(R.id.ll_answer).getVisibility());
    }

    @Test
    public void rateCountsOnlyRightAnswersOfThisChapterAndSourceAndAnEmptySumGivesZero() {
        DBController db = DBController.getInstance(RuntimeEnvironment.getApplication());
        // The columns are question number, chapter, source and result. Only question 1 is right in
        // chapter 501 with source "0". Question 2 matches but is wrong, question 3 is in another
        // chapter, and question 4 has another source.
        String[][] records = {{"1", "501", "0", "true"}, {"2", "501", "0", "false"},
                {"3", "502", "0", "true"}, {"4", "501", "1", "true"}};
        for (String[] r : records) {
            Subject subject = subject(Integer.parseInt(r[0]), 1, "A");
            subject.setId("s" + r[0]);
            subject.setChapterid(r[1]);
            subject.setFrom(r[2]);
            DoRecord record = new DoRecord();
            record.setSubject(subject);
            record.setResult(Boolean.parseBoolean(r[3]));
            db.newOrUpdateDoRecord(record);
        }
        // No sum or chaptername extra is given, so the title ends after "练习范围:" and the sum reads
        // 0.
        Intent intent = new Intent().putExtra("courseid", "5").putExtra("chapterid", "501").putExtra("from", "0");
        View root = Robolectric.buildActivity(ChapterReportActivity.class, intent).setup().get().getWindow().getDecorView();

        assertEquals("练习范围:", text(root, R.id.tv_title));
        // One right answer over a sum of 0 shows "答对1/0题" and a rate of "0%", and the saved report
        // has angle 0.
        assertEquals("答对1/0题", text(root, R.id.tv_answer_question));
        assertEquals("0%", text(root, R.id.tv_correct_rateq));
        assertEquals(0, db.queryFirstChapterReport("5", "501").getAngle());
    }
}
