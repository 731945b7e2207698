/*
 * Cloud entity class "LiveSubject" for one item tied to a LiveCourse, with live and huifang ids
 * and passwords, a PDF, schedule strings, type, score and status. The setters for num,
 * livecourseid, name, content, date, time, liveid, livepass, huifangid, huifangpass, type, score,
 * status, coursetype, pdf and liveCourse also call put. The values for datefornew, zxurl,
 * ishuifang, teacher, downstatus and coursestatus stay in Java fields only. Most getters return
 * the Java field, but getPdf, getLiveCourse and getTeacherinfo read the AVObject's data by key.
 */
package com.selritra.android.cpa.entity;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVFile;

@AVClassName("LiveSubject")
public class LiveSubject extends BaseBean {
    private String num;
    private String livecourseid;
    /**
     * liveCourse and livecourseid are set independently; setting one does not update the other, so
     * code that needs both has to call both setters.
     */
    private LiveCourse liveCourse;
    private String name;
    private String content;
    private String date;
    private Integer type;
    private Integer score;
    private Integer status;
    private String time;
    private String teacher;
    private String huifangpass;
    private String huifangid;
    private String livepass;
    private String liveid;
    private AVFile pdf;
    /**
     * downstatus and coursestatus are primitives that read 0 until set, and neither is put into
     * the AVObject.
     */
    private int downstatus;
    private String datefornew;

    public String getDatefornew() {
	return datefornew;
    }

    public void setDatefornew(String datefornew) {
	this.datefornew = datefornew;
    }

    public Integer getCoursetype() {
	return coursetype;
    }

    public void setCoursetype(Integer coursetype) {
	this.coursetype = coursetype;
	put("coursetype", coursetype);
    }

    private Integer coursetype;

    public String getZxurl() {
	return zxurl;
    }

    public void setZxurl(String zxurl) {
	this.zxurl = zxurl;
    }

    private String zxurl;

    /**
     * Returns whatever object is stored under key "teacherinfo", typed as Teacher through the
     * generic getAVObject. Nothing in this class writes that key.
     */
    public Teacher getTeacherinfo() {
	return this.getAVObject("teacherinfo");
    }

    public Integer getIshuifang() {
	return ishuifang;
    }

    public void setIshuifang(Integer ishuifang) {
	this.ishuifang = ishuifang;
    }

    private Integer ishuifang;

    public String getTeacher() {
	return teacher;
    }

    public void setTeacher(String teacher) {
	this.teacher = teacher;
    }

    public int getDownstatus() {
	return downstatus;
    }

    public void setDownstatus(int downstatus) {
	this.downstatus = downstatus;
    }

    /**
     * Reads "pdf" from the AVObject data rather than the pdf field. Because setPdf also puts under
     * "pdf", a file set through setPdf is returned here.
     */
    public AVFile getPdf() {
	return this.getAVFile("pdf");
    }

    public void setPdf(AVFile pdf) {
	this.pdf = pdf;
	put("pdf", pdf);
    }

    private int coursestatus;

    public int getCoursestatus() {
	return coursestatus;
    }

    public void setCoursestatus(int coursestatus) {
	this.coursestatus = coursestatus;
    }

    public Integer getScore() {
	return score;
    }

    public void setScore(Integer score) {
	this.score = score;
	put("score", score);
    }

    public Integer getType() {
	return type;
    }

    public void setType(Integer type) {
	this.type = type;
	put("type", type);
    }

    /**
     * Follows the same pattern as getPdf: it reads key "liveCourse", which setLiveCourse writes.
     */
    public LiveCourse getLiveCourse() {
	return this.getAVObject("liveCourse");
    }

    public void setLiveCourse(LiveCourse liveCourse) {
	this.liveCourse = liveCourse;
	put("liveCourse", liveCourse);
    }

    public String getLivecourseid() {
	return livecourseid;
    }

    public void setLivecourseid(String livecourseid) {
	this.livecourseid = livecourseid;
	put("livecourseid", livecourseid);
    }

    public String getName() {
	return name;
    }

    public void setName(String name) {
	this.name = name;
	put("name", name);
    }

    public String getContent() {
	return content;
    }

    public void setContent(String content) {
	this.content = content;
	put("content", content);
    }

    public Integer getStatus() {
	return status;
    }

    public void setStatus(Integer status) {
	this.status = status;
	put("status", status);
    }

    public String getNum() {
	return num;
    }

    public void setNum(String num) {
	this.num = num;
	put("num", num);
    }

    public String getDate() {
	return date;
    }

    public void setDate(String date) {
	this.date = date;
	put("date", date);
    }

    public String getTime() {
	return time;
    }

    public void setTime(String time) {
	this.time = time;
	put("time", time);
    }

    public String getLiveid() {
	return liveid;
    }

    public void setLiveid(String liveid) {
	this.liveid = liveid;
	put("liveid", liveid);
    }

    public String getLivepass() {
	return livepass;
    }

    public void setLivepass(String livepass) {
	this.livepass = livepass;
	put("livepass", livepass);
    }

    public String getHuifangid() {
	return huifangid;
    }

    public void setHuifangid(String huifangid) {
	this.huifangid = huifangid;
	put("huifangid", huifangid);
    }

    public String getHuifangpass() {
	return huifangpass;
    }

    public void setHuifangpass(String huifangpass) {
	this.huifangpass = huifangpass;
	put("huifangpass", huifangpass);
    }

}
