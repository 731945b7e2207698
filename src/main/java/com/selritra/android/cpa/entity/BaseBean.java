/*
 * Shared base that makes every cloud entity an AVObject that is also Serializable.
 */
package com.selritra.android.cpa.entity;

import com.avos.avoscloud.AVObject;

import java.io.Serializable;

public class BaseBean extends AVObject implements Serializable {

}
