package com.selritra.android.cpa.event;

/**
 * Event for a completed login; LOGIN_IN is its only value.
 */
public enum LoginEvent {
	LOGIN_IN, // 登录成功
}
