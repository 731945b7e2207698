/*
 * Cloud entity class "Jianjie" with one string, jieshao, kept only in the Java field.
 */
package com.selritra.android.cpa.entity;

import com.avos.avoscloud.AVClassName;

@AVClassName("Jianjie")
public class Jianjie extends BaseBean {
    private String jieshao;

    public String getJieshao() {
	return jieshao;
    }

    public void setJieshao(String jieshao) {
	this.jieshao = jieshao;
    }

}
