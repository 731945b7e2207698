package com.selritra.android.cpa.entity;

/**
 * One chapter row of the collections list: the chapter and how many questions it holds there.
 */
public class CollectionItem {
    private String chaptername;
    private String chapterid;
    private String count;

    public String getChaptername() {
        return chaptername;
    }

    public void setChaptername(String chaptername) {
        this.chaptername = chaptername;
    }

    public String getChapterid() {
        return chapterid;
    }

    public void setChapterid(String chapterid) {
        this.chapterid = chapterid;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
