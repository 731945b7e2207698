/*
 * Cloud entity class "Chapter" holding course and chapter ids and names plus an integer order.
 * Every setter writes only the Java field and never calls put, so this class does not copy these
 * values into the AVObject's key map.
 */
package com.selritra.android.cpa.entity;

import com.avos.avoscloud.AVClassName;

@AVClassName("Chapter")
public class Chapter extends BaseBean {
    private String coursename;
    private String courseid;
    private String chaptername;
    /**
     * Defaults to 0 until setOrder is called.
     */
    private int order;
    private String chapterid;

    public String getCoursename() {
	return coursename;
    }

    public void setCoursename(String coursename) {
	this.coursename = coursename;
    }

    public String getChaptername() {
	return chaptername;
    }

    public void setChaptername(String chaptername) {
	this.chaptername = chaptername;
    }

    public int getOrder() {
	return order;
    }

    public void setOrder(int order) {
	this.order = order;
    }

    public String getChapterid() {
	return chapterid;
    }

    public void setChapterid(String chapterid) {
	this.chapterid = chapterid;
    }

    public String getCourseid() {
	return courseid;
    }

    public void setCourseid(String courseid) {
	this.courseid = courseid;
    }

}
