/*
 * Cloud entity class "Android" with two strings, tis and people, kept only in Java fields; neither
 * setter calls put.
 */
package com.selritra.android.cpa.entity;

import com.avos.avoscloud.AVClassName;

@AVClassName("Android")
public class Android extends BaseBean {
    private String tis;
    private String people;

    public String getTis() {
	return tis;
    }

    public void setTis(String tis) {
	this.tis = tis;
    }

    public String getPeople() {
	return people;
    }

    public void setPeople(String people) {
	this.people = people;
    }

}
