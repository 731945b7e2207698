/*
 * Extends the AVOS user with profile values such as nickname, avatar, exam time and area. Most
 * accessors read and write keys in the object's own data through getString and put, so those
 * values travel with the user record rather than living in the Java fields declared here. The two
 * verification flags are kept only in plain fields on this instance.
 */
package com.selritra.android.cpa.entity;

import android.text.TextUtils;

import com.avos.avoscloud.AVUser;

public class User extends AVUser {
	private String username;
	private String nickname;
	private String pic;
	private String anzhuangshijian;
	private String examtime;
	private String examarea;
	private String qudao;
	private boolean emailVerified;
	private boolean mobilePhoneVerified;

	@Override
	public String getUsername() {
		return getString("username");
	}

	@Override
	public void setUsername(String username) {
		put("username", username);
	}

	public static User getCurrentUser() {
		// Passing User.class makes the SDK return the cached current user as this subclass.
		return getCurrentUser(User.class);
	}

	public String getNickname() {
		return getString("nickname");
	}

	public void setNickname(String nickname) {
		put("nickname", nickname);
	}

	public String getAvatar() {
		// An empty or missing pic key becomes null, so callers need only a null check before
		// loading an image.
		String pic = getString("pic");
		return TextUtils.isEmpty(pic) ? null : pic;
	}

	public void setAvatar(String avatar) {
		put("pic", avatar);
	}

	public String getAnzhuangshijian() {
		return getString("anzhuangshijian");
	}

	public void setAnzhuangshijian(String anzhuangshijian) {
		put("anzhuangshijian", anzhuangshijian);
	}

	public String getExamtime() {
		return getString("examtime");
	}

	public void setExamtime(String examtime) {
		put("examtime", examtime);
	}

	public String getExamarea() {
		return getString("examarea");
	}

	public void setExamarea(String examarea) {
		put("examarea", examarea);
	}

	public boolean isEmailVerified() {
		return emailVerified;
	}

	public void setEmailVerified(boolean emailVerified) {
		this.emailVerified = emailVerified;
	}

	public String getQudao() {
		return getString("qudao");
	}

	public void setQudao(String qudao) {
		put("qudao", qudao);
	}

	@Override
	public boolean isMobilePhoneVerified() {
		return mobilePhoneVerified;
	}

	public void setMobilePhoneVerified(boolean mobilePhoneVerified) {
		this.mobilePhoneVerified = mobilePhoneVerified;
	}

}
