/*
 * Cloud entity class "Know" carrying course, chapter and knowledge ids and names, an integer
 * order, a video URL and three title and content strings labelled A, B and C. Every setter writes
 * only the Java field and never calls put, so this class adds nothing to the AVObject's key map.
 * Getters return only what was set through these setters.
 */
package com.selritra.android.cpa.entity;

import com.avos.avoscloud.AVClassName;

@AVClassName("Know")
public class Know extends BaseBean {
    /**
     * knowid is a separate Java field, distinct from the AVObject's own object id.
     */
    private String knowid;
    private String courseid;
    private String knowname;
    private String coursename;
    private String jieid;
    /**
     * Title and content strings are stored as given, with no length or format check.
     */
    private String contentA;
    private String titleA;
    private String titleB;
    private String titleC;
    private String contentB;
    private String contentC;

    private String chaptername;
    private String chapterid;
    /**
     * Defaults to 0 until setOrder runs. The same int order field appears in Chapter, Collection,
     * DoRecord and Mistake.
     */
    private int order;
    private String jiename;
    /**
     * Stored as a plain string; no URL format is checked.
     */
    private String videourl;

    public String getTitleA() {
	return titleA;
    }

    public void setTitleA(String titleA) {
	this.titleA = titleA;
    }

    public String getTitleC() {
	return titleC;
    }

    public void setTitleC(String titleC) {
	this.titleC = titleC;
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

    public String getVideourl() {
	return videourl;
    }

    public void setVideourl(String videourl) {
	this.videourl = videourl;
    }

    public String getJieid() {
	return jieid;
    }

    public void setJieid(String jieid) {
	this.jieid = jieid;
    }

    public String getContentC() {
	return contentC;
    }

    public void setContentC(String contentC) {
	this.contentC = contentC;
    }

    public String getContentA() {
	return contentA;
    }

    public void setContentA(String contentA) {
	this.contentA = contentA;
    }

    public String getContentB() {
	return contentB;
    }

    public void setContentB(String contentB) {
	this.contentB = contentB;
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

    public String getTitleB() {
	return titleB;
    }

    public void setTitleB(String titleB) {
	this.titleB = titleB;
    }

    public String getCourseid() {
	return courseid;
    }

    public void setCourseid(String courseid) {
	this.courseid = courseid;

    }

}
