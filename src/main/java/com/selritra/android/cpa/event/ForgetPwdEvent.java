package com.selritra.android.cpa.event;

/**
 * Single-value event signalling that the forgotten-password flow succeeded.
 */
public enum ForgetPwdEvent {
	SUCCESS
}
