/*
 * Cloud model for a classmate group. AVClassName binds it to the backend class ClassmateGroup, and
 * its accessors only read and write the four string fields.
 */
package com.selritra.android.cpa.entity;

import com.avos.avoscloud.AVClassName;

/**
 * A classmate group: qqKey is the key of its QQ group, imgUrl its logo.
 */
@AVClassName("ClassmateGroup")
public class ClassmateGroup extends BaseBean {
    private String title;
    private String description;
    private String qqKey;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getQqKey() {
        return qqKey;
    }

    public void setQqKey(String qqKey) {
        this.qqKey = qqKey;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
