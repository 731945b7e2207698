/*
 * ORMLite table tb_collection holding one row per subject id for a user, with denormalized course,
 * chapter and knowledge ids and names. setSubject links a Subject and copies six of its values
 * into the row's own columns, so those columns can be read without loading the linked Subject. The
 * other columns, knowname, jieid, knowid, jiename and order, are filled only by their own setters.
 */
package com.selritra.android.cpa.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_collection")
public class Collection implements Serializable {
	/**
	 * subjectid is the primary key, so the table holds at most one row per subject id, whatever
	 * the userid.
	 */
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
	
	
	public String getSubjectid() {
		return subjectid;
	}
	public void setSubjectid(String subjectid) {
		this.subjectid = subjectid;
	}
	public String getCoursename() {
		return coursename;
	}
	public void setCoursename(String coursename) {
		this.coursename = coursename;
	}
	public String getKnowname() {
		return knowname;
	}
	public void setKnowname(String knowname) {
		this.knowname = knowname;
	}
	public String getJieid() {
		return jieid;
	}
	public void setJieid(String jieid) {
		this.jieid = jieid;
	}
	public String getChaptername() {
		return chaptername;
	}
	public void setChaptername(String chaptername) {
		this.chaptername = chaptername;
	}
	public String getKnowid() {
		return knowid;
	}
	public void setKnowid(String knowid) {
		this.knowid = knowid;
	}
	public int getOrder() {
		return order;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public String getJiename() {
		return jiename;
	}
	public void setJiename(String jiename) {
		this.jiename = jiename;
	}
	public String getChapterid() {
		return chapterid;
	}
	public void setChapterid(String chapterid) {
		this.chapterid = chapterid;
	}
	public String getFrom() {
		return from;
	}
	public void setFrom(String from) {
		this.from = from;
	}
	public String getCourseid() {
		return courseid;
	}
	public void setCourseid(String courseid) {
		this.courseid = courseid;
	}
	/**
	 * Foreign column named tb_subject: ORMLite stores the linked Subject's id here, and
	 * foreignAutoRefresh loads the full Subject when a Collection row is read.
	 */
	@DatabaseField(columnName = "tb_subject", foreign = true, canBeNull = true, foreignAutoRefresh = true)
	private Subject subject;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public Subject getSubject() {
		return subject;
	}

	/**
	 * Calls subject.getId() first, so a null argument throws NullPointerException even though the
	 * column allows null. The copied id replaces any value set earlier through setSubjectid.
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
