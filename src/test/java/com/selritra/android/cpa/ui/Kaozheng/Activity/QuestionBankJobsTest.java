/*
 * Tests TikuActivity, which shows one tab per course, each tab's fragment listing that course's
 * chapters. Chapters are seeded, the activity is built and idled, and each tab's RecyclerView is
 * laid out so its rows exist; a row click is judged by the intent it starts. A chapter without a
 * saved ChapterReport opens practice in ExamDetailActivity. A chapter with a saved report opens
 * ChapterReportActivity showing that report.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selritra.android.cpa.AppTestCase;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.db.DBController;
import com.selritra.android.cpa.entity.Chapter;
import com.selritra.android.cpa.entity.ChapterReport;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Question bank: the six course tabs, their chapters from the cloud, and where a chapter leads. */
public class QuestionBankJobsTest extends AppTestCase {

    private static Chapter chapter(String courseid, String chapterid, String name, int order) {
        Chapter chapter = new Chapter();
        chapter.setCourseid(courseid);
        chapter.setChapterid(chapterid);
        chapter.setChaptername(name);
        chapter.setOrder(order);
        return chapter;
    }

    private static RecyclerView chapters(TikuActivity activity, int tab) {
        // The list comes from the fragment of tab i in tikuFragments. It is measured and laid out
        // at 480x800 so its rows exist as child views.
        RecyclerView list = (RecyclerView) activity.tikuFragments.get(tab).getView().findViewById(R.id.recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String text(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void courseTabsListTheirChaptersInOrderAndAChapterOpensPractice() {
        // The chapters are seeded out of order: 502 (order 2) before 501 (order 1), plus one
        // chapter of course 6.
        seed(chapter("5", "502", "第二章 会计要素", 2), chapter("5", "501", "第一章 总论", 1),
                chapter("6", "601", "第一章 法律基本原理", 1));
        TikuActivity activity = Robolectric.buildActivity(TikuActivity.class).setup().get();
        idle();

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        // Tab 0 holds course 5 and tab 1 holds course 6.
        assertEquals(6, tabs.getTabCount());
        assertEquals("会计", tabs.getTabAt(0).getText());
        assertEquals("公司战略与风险管理", tabs.getTabAt(5).getText());
        RecyclerView accounting = chapters(activity, 0);
        // Course 5 lists its two chapters by their order field, so 501 comes first.
        assertEquals(2, accounting.getAdapter().getItemCount());
        assertEquals("第一章 总论", text(accounting, 0));
        assertEquals("第二章 会计要素", text(accounting, 1));
        assertEquals("第一章 法律基本原理", text(chapters(activity, 1), 0));

        // Row 1 is chapter 502. With no report saved it starts practice (type 0), passing that
        // chapter's ids and name.
        accounting.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("type", -1));
        assertEquals("502", intent.getStringExtra("chapterid"));
        assertEquals("5", intent.getStringExtra("courseid"));
        assertEquals("第二章 会计要素", intent.getStringExtra("chaptername"));
    }

    @Test
    public void chapterWithASavedReportOpensThatReport() {
        seed(chapter("5", "501", "第一章 总论", 1));
        // A saved result of 3 right out of 4, at 75%, for chapter 501 and user "default".
        ChapterReport report = new ChapterReport();
        report.setCourseid("5");
        report.setChapterid("501");
        report.setChaptername("第一章 总论");
        report.setUserid("default");
        report.setRightsum("3");
        report.setSum("4");
        report.setRate("75%");
        report.setAngle(202);
        TikuActivity activity = Robolectric.buildActivity(TikuActivity.class).setup().get();
        idle();
        // The report is stored after the activity is built, and the test expects the click to find
        // it.
        DBController.getInstance(activity).newOrUpdateChapterReport(report);

        chapters(activity, 0).getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChapterReportActivity.class.getName(), intent.getComponent().getClassName());
        // The isHaveReport flag is set, and the screen built from the intent shows the title,
        // "答对3/4题" and the rate taken from the stored report.
        assertTrue(intent.getBooleanExtra("isHaveReport", false));
        ChapterReportActivity shown = Robolectric.buildActivity(ChapterReportActivity.class, intent).setup().get();
        assertEquals("练习范围:第一章 总论", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("答对3/4题", ((TextView) shown.findViewById(R.id.tv_answer_question)).getText().toString());
        assertEquals("75%", ((TextView) shown.findViewById(R.id.tv_correct_rateq)).getText().toString());
    }
}
