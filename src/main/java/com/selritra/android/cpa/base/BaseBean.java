/*
 * Abstract parcelable base holding a local id and server objectId.
 */
package com.selritra.android.cpa.base;

import android.os.Parcelable;

abstract class BaseBean implements Parcelable {
	public long id;

	// 服务器数据
	public String objectId;

}
