/*
 * Describes one exam question that is kept both in a local SQLite table through ORMLite and as a
 * cloud object of class Subject through the AVOS SDK. Every field marked @DatabaseField becomes a
 * column in tb_subject. Alongside the question text, the four option strings, the answer and the
 * analysis, it holds the course, chapter, section and knowledge-point ids and names that place the
 * question in the syllabus. It also carries a collection flag and an ordering number. The class
 * holds no logic: its getters and setters only copy values in and out.
 */
package com.selritra.android.cpa.entity;

import com.avos.avoscloud.AVClassName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tb_subject")
@AVClassName(value = "Subject")
public class Subject extends BaseBean {
	/**
	 * 题号
	 */
	@DatabaseField
	private String id;
	/**
	 * 题目来源
	 */
	@DatabaseField
	private String from;
	/**
	 * 题目唯一索引id
	 */
	@DatabaseField(id = true)
	private Integer indexid;

	/**
	 * A primitive, so a new Subject starts as not collected and this column never holds null.
	 */
	@DatabaseField
	private boolean isCollection;

	@DatabaseField
	private String knowurl;

	@DatabaseField
	private String coursename;
	@DatabaseField
	private String knowname;
	@DatabaseField
	private String optionD;
	@DatabaseField
	private String jieid;
	@DatabaseField
	private String optionB;
	@DatabaseField
	private String optionC;
	/**
	 * Boxed, unlike order below, so a question may have no type and this column may hold null.
	 */
	@DatabaseField
	private Integer type;
	@DatabaseField
	private String title;
	@DatabaseField
	private String optionA;
	@DatabaseField
	private String chaptername;
	@DatabaseField
	private String answer;
	@DatabaseField
	private String knowid;
	/**
	 * Primitive int, so an unset order reads as 0 rather than null.
	 */
	@DatabaseField
	private int order;
	@DatabaseField
    private String jiename;
	@DatabaseField
    private String chapterid;
	@DatabaseField
    private String analyse;
	@DatabaseField
    private String courseid;
	@DatabaseField
	private String yb1;
	@DatabaseField
	private String yb2;


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public Integer getIndexid() {
		return indexid;
	}

	/**
	 * Giving a stored object a new indexid makes ORMLite treat it as a different row.
	 */
	public void setIndexid(Integer indexid) {
		this.indexid = indexid;
	}

	public boolean isCollection() {
		return isCollection;
	}

	public void setCollection(boolean isCollection) {
		this.isCollection = isCollection;
	}

	public String getKnowurl() {
		return knowurl;
	}

	public void setKnowurl(String knowurl) {
		this.knowurl = knowurl;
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

	public String getOptionD() {
		return optionD;
	}

	public void setOptionD(String optionD) {
		this.optionD = optionD;
	}

	public String getJieid() {
		return jieid;
	}

	public void setJieid(String jieid) {
		this.jieid = jieid;
	}

	public String getOptionB() {
		return optionB;
	}

	public void setOptionB(String optionB) {
		this.optionB = optionB;
	}

	public String getOptionC() {
		return optionC;
	}

	public void setOptionC(String optionC) {
		this.optionC = optionC;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getOptionA() {
		return optionA;
	}

	public void setOptionA(String optionA) {
		this.optionA = optionA;
	}

	public String getChaptername() {
		return chaptername;
	}

	public void setChaptername(String chaptername) {
		this.chaptername = chaptername;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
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

    public String getAnalyse() {
        return analyse;
    }

    public void setAnalyse(String analyse) {
        this.analyse = analyse;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

	public String getYb1() {
		return yb1;
	}

	public void setYb1(String yb1) {
		this.yb1 = yb1;
	}

	public String getYb2() {
		return yb2;
	}

	public void setYb2(String yb2) {
		this.yb2 = yb2;
	}

}
