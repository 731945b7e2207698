/*
 * Cloud entity class "LiveCourse" with sale, schedule, price and descriptive properties. The
 * setters for num, course_start, course_end, count, buyed, price, status, name, content, teachers,
 * index, endDate, saleDate, introduce, purpose and holidaydiscount also call put, so the value
 * reaches the AVObject's data. The setters for listtype, page, level, mcount, show, salestatus,
 * isBuy, needfill, sum, paperbianhao, umengclick and pic only set the Java field. Every getter
 * except getPic returns the Java field, not the AVObject's stored value.
 */
package com.selritra.android.cpa.entity;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVFile;

@AVClassName("LiveCourse")
public class LiveCourse extends BaseBean {
	private String num;
	private String course_start;
	private String course_end;
	/**
	 * Boxed Integer fields such as mcount, price and status stay null until set, so unboxing a
	 * never-set value to int throws NullPointerException.
	 */
	private Integer mcount;
	private Integer buyed;
	private String show;
	private Integer page;
	private Integer holidaydiscount;
	private Integer level;
	private Integer listtype;
	private String teachers;
	private Integer index;
	private String name;
	private String content;
	private Integer price;
	private Integer count;
	private Integer status;
	/**
	 * A primitive, so it reads false until setIsBuy is called; isBuy() returns this field.
	 */
	private boolean isBuy;
	private String endDate;
	private String saleDate;
	private String introduce;
	private String purpose;

	public Integer getHolidaydiscout() {
		return holidaydiscount;
	}

	public void setHolidaydiscout(Integer holidaydiscount) {
		this.holidaydiscount = holidaydiscount;
		// The value is stored in the AVObject under the key "holidaydiscout", spelled exactly as
		// written here, not under the field's name.
		put("holidaydiscout", holidaydiscount);

	}

	public Integer getListtype() {
		return listtype;
	}

	public void setListtype(Integer listtype) {
		this.listtype = listtype;
	}

	private String paperbianhao;

	public String getPaperbianhao() {
		return paperbianhao;
	}

	public void setPaperbianhao(String paperbianhao) {
		this.paperbianhao = paperbianhao;
	}
	public Boolean getNeedfill() {
		return needfill;
	}

	public void setNeedfill(Boolean needfill) {
		this.needfill = needfill;
	}

	/**
	 * A boxed Boolean, so it stays null until setNeedfill is called.
	 */
	private Boolean needfill;

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getSum() {
		return sum;
	}

	public void setSum(Integer sum) {
		this.sum = sum;
	}

	private Integer sum;

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public Integer getMcount() {
		return mcount;
	}

	public void setMcount(Integer mcount) {
		this.mcount = mcount;
	}

	public String getShow() {
		return show;
	}

	/**
	 * Reads the AVFile stored under key "pic" in the AVObject's data, not the pic field. A file
	 * passed to setPic is therefore not returned here unless it was also put under "pic".
	 */
	public AVFile getPic() {
		return this.getAVFile("pic");
	}

	public void setPic(AVFile pic) {
		this.pic = pic;
	}

	private AVFile pic;
	/**
	 * A primitive int, so it reads 0 until setSalestatus is called.
	 */
	private int salestatus;

	public void setShow(String show) {
		this.show = show;
	}

	public int getSalestatus() {
		return salestatus;
	}

	public void setSalestatus(int salestatus) {
		this.salestatus = salestatus;
	}

	public Integer getBuyed() {
		return buyed;
	}

	public void setBuyed(Integer buyed) {
		this.buyed = buyed;
		put("buyed", buyed);
	}

	public Integer getCount() {
		return count;
	}

	public String getCourse_start() {
		return course_start;
	}

	public void setCourse_start(String course_start) {
		this.course_start = course_start;
		put("course_start", course_start);
	}

	public String getCourse_end() {
		return course_end;
	}

	public void setCourse_end(String course_end) {
		this.course_end = course_end;
		put("course_end", course_end);
	}

	public void setCount(Integer count) {
		this.count = count;
		put("count", count);
	}

	public boolean isBuy() {
		return isBuy;
	}

	public void setIsBuy(boolean isBuy) {
		this.isBuy = isBuy;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
		put("endDate", endDate);
	}

	public String getSaleDate() {
		return saleDate;
	}

	public void setSaleDate(String saleDate) {
		this.saleDate = saleDate;
		put("saleDate", saleDate);
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
		put("introduce", introduce);
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
		put("purpose", purpose);
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
		put("index", index);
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

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
		put("price", price);
	}

	public String getTeachers() {
		return teachers;
	}

	public void setTeachers(String teachers) {
		this.teachers = teachers;
		put("teachers", teachers);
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

	public String getUmengclick() {
		return umengclick;
	}

	public void setUmengclick(String umengclick) {
		this.umengclick = umengclick;
	}

	private String umengclick;

}
