/*
 * Cloud model of a message, bound by AVClassName to the backend class MeMessage. It holds a title,
 * the time as text, an int index and a URL, and its accessors have no logic.
 */
package com.selritra.android.cpa.entity;

import com.avos.avoscloud.AVClassName;

/**
 * A message of the message centre. index orders the messages.
 */
@AVClassName("MeMessage")
public class MeMessage extends BaseBean {
    private String title;
    private String time;
    private int index;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
