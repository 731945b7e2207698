/*
 * Treats a null User.getCurrentUser as logged out, and getUserId then falls back to C.ANON_USER.
 */
package com.selritra.android.cpa.base.utils;

import com.selritra.android.cpa.C;
import com.selritra.android.cpa.entity.User;

public class UserUtils {
	
	public static String getUserId() {
		return isLogin() ? getUser().getObjectId() : C.ANON_USER;
	}

	public static User getUser() {
		return User.getCurrentUser();
	}

	public static boolean isLogin() {
		return getUser() != null;
	}

}
