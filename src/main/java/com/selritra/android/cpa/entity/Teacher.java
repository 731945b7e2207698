/*
 * Holds a teacher's name and two further strings, yg and zb, as a cloud object of class Teacher.
 * Unlike Subject it has no ORMLite annotations, so it gets no local table.
 */
package com.selritra.android.cpa.entity;

import com.avos.avoscloud.AVClassName;

@AVClassName(value = "Teacher")
public class Teacher extends BaseBean {


    private String name;
    private String yg;
    private String zb;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYg() {
        return yg;
    }

    public void setYg(String yg) {
        this.yg = yg;
    }

    public String getZb() {
        return zb;
    }

    public void setZb(String zb) {
        this.zb = zb;
    }

}
