/*
 * ORMLite entity mapped to tb_chapter_report. Each DatabaseField becomes a column named after its
 * field, and the getters and setters hold no logic.
 */
package com.selritra.android.cpa.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Saved result of one chapter's practice for one user. The generated id makes each save a new row.
 */
@DatabaseTable(tableName = "tb_chapter_report")
public class ChapterReport implements Serializable {
    /**
     * Holds 0 until the row is inserted; ORMLite then fills in the value the database generated.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String courseid;
    @DatabaseField
    private String chapterid;
    @DatabaseField
    private String chaptername;
    @DatabaseField
    private String userid;
    /**
     * rightsum and sum are stored as strings, so any arithmetic on them needs parsing first.
     */
    @DatabaseField
    private String rightsum;
    @DatabaseField
    private String sum;
    /**
     * The rate is text as well, kept exactly as the caller formatted it.
     */
    @DatabaseField
    private String rate;
    /**
     * Unlike the counts and the rate, this value is stored as a number.
     */
    @DatabaseField
    private int angle;

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public String getChapterid() {
        return chapterid;
    }

    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }

    public String getChaptername() {
        return chaptername;
    }

    public void setChaptername(String chaptername) {
        this.chaptername = chaptername;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getRightsum() {
        return rightsum;
    }

    public void setRightsum(String rightsum) {
        this.rightsum = rightsum;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }
}
