/*
 * Interface used as a namespace for a serializable bean holding objectId.
 */
package com.selritra.android.cpa.base.test;

import java.io.Serializable;

public interface BaseEntity {
    /**
     * 基础实体类
     */
    public static class BaseBean implements Serializable {
        // 服务器数据
        public String objectId;
    }
}
