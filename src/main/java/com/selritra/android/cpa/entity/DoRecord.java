/*
 * ORMLite table tb_dorecord holding one row per subject id, with the user's answer, a boolean
 * result and copies of the subject's course and chapter data. Only setSubject assigns subjectid,
 * coursename, chaptername, chapterid, from and courseid. The class has no setters for knowname,
 * jieid, knowid, order or jiename.
 */
package com.selritra.android.cpa.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_dorecord")
public class DoRecord implements Serializable {
    @DatabaseField(id = true)
    private String subjectid;
    @DatabaseField
    private String userid;

    @DatabaseField
    private String coursename;
    @DatabaseField
    private String knowname;
    @DatabaseField
    private String jieid;
    @DatabaseField
    private String chaptername;
    @DatabaseField
    private String knowid;
    @DatabaseField
    private int order;
    @DatabaseField
    private String jiename;
    @DatabaseField
    private String chapterid;
    @DatabaseField
    private String from;
    @DatabaseField
    private String courseid;
    @DatabaseField
    private boolean result;
    @DatabaseField
    private String userAnswer;

    public String getUserAnswer() {
	return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
	this.userAnswer = userAnswer;
    }

    public boolean isResult() {
	return result;
    }

    public void setResult(boolean result) {
	this.result = result;
    }

    public String getUserid() {
	return userid;
    }

    public void setUserid(String userid) {
	this.userid = userid;
    }

    /**
     * Unlike Collection and Mistake, this foreign field has no foreignAutoRefresh. A row read back
     * therefore carries a Subject with only its id filled until that Subject is refreshed.
     */
    @DatabaseField(columnName = "tb_subject", foreign = true, canBeNull = true)
    private Subject subject;

    public Subject getSubject() {
	return subject;
    }

    /**
     * A null argument throws NullPointerException at subject.getId().
     */
    public void setSubject(Subject subject) {
	this.subject = subject;
	subjectid = subject.getId();
	from = subject.getFrom();
	chapterid = subject.getChapterid();
	chaptername = subject.getChaptername();
	coursename = subject.getCoursename();
	courseid = subject.getCourseid();
    }
}
