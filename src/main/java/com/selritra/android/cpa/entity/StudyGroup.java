/*
 * Cloud entity class "StudyGroup" whose setQqKey stores the value both in the field and under the
 * AVObject key "qqKey".
 */
package com.selritra.android.cpa.entity;

import com.avos.avoscloud.AVClassName;

@AVClassName("StudyGroup")
public class StudyGroup extends BaseBean {
    private String qqKey;

    public String getQqKey() {
	return qqKey;
    }

    public void setQqKey(String qqKey) {
	this.qqKey = qqKey;
	put("qqKey", qqKey);
    }
}
