/*
 * Checks DBController's queries and deletes on the app's database. store writes a question
 * together with its do-record, mistake and collection for user "default", and report adds a
 * chapter report for course 5. The tests then query and delete by source, chapter, subject and
 * user and compare counts. The second test signs a user up after storing and expects none of the
 * "default" rows to be visible to, or deletable by, that user.
 */
package com.selritra.android.cpa.db;

import com.selritra.android.cpa.AppTestCase;
import com.selritra.android.cpa.entity.ChapterReport;
import com.selritra.android.cpa.entity.Collection;
import com.selritra.android.cpa.entity.DoRecord;
import com.selritra.android.cpa.entity.Mistake;
import com.selritra.android.cpa.entity.Subject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.selritra.android.cpa.ui.Kaozheng.Activity.PracticeJobsTest.subject;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** DBController's queries and deletes: which source, chapter and user each one keeps to. */
public class DBControllerRulesTest extends AppTestCase {

    private DBController db;

    @Before
    public void openDatabase() {
        db = DBController.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Stores question n of course 5 in the chapter and source given, with its record, mistake and collection. */
    private Subject store(int n, int order, String chapterid, String from, boolean right) {
        Subject subject = subject(n, 1, "A");
        subject.setId("s" + n);
        subject.setOrder(order);
        subject.setChapterid(chapterid);
        subject.setFrom(from);
        db.newOrUpdateSubject(subject);
        DoRecord record = new DoRecord();
        record.setSubject(subject);
        record.setResult(right);
        record.setUserid("default");
        db.newOrUpdateDoRecord(record);
        Mistake mistake = new Mistake();
        mistake.setSubject(subject);
        mistake.setUserid("default");
        db.newOrUpdateMistale(mistake);
        Collection collection = new Collection();
        collection.setSubject(subject);
        collection.setUserid("default");
        db.newOrUpdateCollection(collection);
        return subject;
    }

    private void report(String chapterid) {
        ChapterReport report = new ChapterReport();
        report.setCourseid("5");
        report.setChapterid(chapterid);
        report.setUserid("default");
        db.newOrUpdateChapterReport(report);
    }

    @Test
    public void chapterQueriesKeepToTheirSourceAndChapterInOrder() {
        // s1 has order 2 and s2 order 1, so the expected s2-then-s1 result shows sorting by order,
        // not insertion; s3 lies in another chapter and s4 in source 1.
        store(1, 2, "501", "0", true);
        store(2, 1, "501", "0", false);
        store(3, 3, "502", "0", true);
        store(4, 4, "501", "1", true);

        List<Subject> subjects = db.querySubjectForChapter("5", "501", "0");
        assertEquals(2, subjects.size());
        assertEquals("s2", subjects.get(0).getId());
        assertEquals("s1", subjects.get(1).getId());
        // Of s1 and s2 only s1 was answered right.
        assertEquals(1, db.queryDoRecordForChapterWhereRight("5", "501", "0"));
        // s4 was stored under source 1, so looking it up under source 0 finds nothing.
        assertNull(db.queryFirstDoRecord("s4", "0"));
        List<String> collected = new ArrayList<>();
        // Collections by chapter ignore the source: s4 from source 1 is included and s3 from
        // chapter 502 is not; sorting removes any dependence on row order.
        for (Collection collection : db.queryCollectionForChapter("5", "501")) {
            collected.add(collection.getSubject().getTitle());
        }
        Collections.sort(collected);
        assertEquals(Arrays.asList("题1", "题2", "题4"), collected);
    }

    @Test
    public void recordsCollectionsAndReportsBelongToTheUserWhoMadeThem() {
        store(1, 1, "501", "0", true);
        report("501");
        // signUp makes the new user current, and each call below must then find or delete nothing
        // among the rows stored for "default".
        signUp("13800138001", "123456", "小会");

        assertNull(db.queryFirstDoRecord("s1", "0"));
        assertNull(db.queryFirstCollecetion("s1", "0"));
        assertEquals(0, db.countOfChapterReport("5", "501"));
        assertEquals(0, db.deleteDoRecordForChapter("5", "501", "0"));
        assertEquals(0, db.deleteCollectionBySubject("s1"));
        assertEquals(0, db.deleteMistakeBySubject("s1"));
        assertEquals(0, db.deleteChapterReport("5", "501"));
    }

    @Test
    public void deletesRemoveOnlyTheRowsTheyName() {
        store(1, 1, "501", "0", true);
        store(2, 2, "501", "0", true);
        store(3, 3, "502", "0", true);
        store(4, 4, "501", "1", true);
        report("501");
        report("502");

        // deleteCollection needs subject and source to match: s1 under source 1 removes none,
        // under source 0 removes one.
        assertEquals(0, db.deleteCollection("s1", "1"));
        assertEquals(1, db.deleteCollection("s1", "0"));
        // Deleting by subject ignores the source, so s4 from source 1 goes.
        assertEquals(1, db.deleteCollectionBySubject("s4"));
        assertNotNull(db.queryFirstCollecetion("s2", "0"));
        // Only the records of s1 and s2 (chapter 501, source 0) go; s3's and s4's remain, as the
        // next two checks show.
        assertEquals(2, db.deleteDoRecordForChapter("5", "501", "0"));
        assertNotNull(db.queryFirstDoRecord("s3", "0"));
        assertNotNull(db.queryFirstDoRecord("s4", "1"));
        assertEquals(1, db.deleteMistakeBySubject("s2"));
        // After s2's mistake is gone, chapter 501 still holds those of s1 and s4, whatever their
        // source.
        assertEquals(2, db.queryMistakeForChapter("5", "501").size());
        // Only chapter 501's report is removed; 502's is still counted.
        assertEquals(1, db.deleteChapterReport("5", "501"));
        assertEquals(1, db.countOfChapterReport("5", "502"));
    }
}
