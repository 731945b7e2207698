/*
 * Nickname edit screen. initDatas caches the current user, and initViews sets up the title bar
 * with a back icon and a confirm text. Confirm trims the input and rejects an empty or unchanged
 * name with a toast. Otherwise it sets the new name on the cached user and saves it in the
 * background, closing on success.
 */
package com.selritra.android.cpa.ui.User.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.activity.BaseActivity;
import com.selritra.android.cpa.base.utils.ToastAlone;
import com.selritra.android.cpa.entity.User;
import com.selritra.android.cpa.view.ClearEditText;
import com.selritra.android.cpa.view.TitleBar;

/**
 * 修改昵称
 */
public class ChangeNikeNameActivity extends BaseActivity {
    @Bind(R.id.tb)
    TitleBar tb;
    @Bind(R.id.cet_nikename)
    ClearEditText cetNikename;
    /**
     * This is set from getCurrentUser in initDatas and read by the confirm handler, both to
     * compare and to save the nickname.
     */
    private User user;
    /**
     * Holds the trimmed input from the latest confirm tap. The save callback does not read it.
     */
    private String mNikeNmeStr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nickname);
        ButterKnife.bind(this);
    }
    @Override
    protected void initDatas() {
        super.initDatas();
        user = getCurrentUser();
    }

    @Override
    protected void initViews() {
        super.initViews();

        tb.get_tv_center_title().setText(R.string.change_nick_name);
        tb.get_iv_left_image().setImageResource(R.drawable.back);
        tb.get_iv_left_image().setVisibility(View.VISIBLE);
        tb.get_iv_left_image().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand title text serves as the confirm button, shown in black.
        tb.get_tv_right_text().setText(R.string.sure);
        tb.get_tv_right_text().setTextColor(getResources().getColor(R.color.black));
        tb.get_tv_right_text().setVisibility(View.VISIBLE);
        tb.get_tv_right_text().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed first. For example, "  Tom " becomes "Tom", and input of
                // only spaces becomes empty and gets the hint toast.
                mNikeNmeStr = cetNikename.getText().toString().trim();
                if (TextUtils.isEmpty(mNikeNmeStr)){
                    ToastAlone.showToast(getActivity(),R.string.nickname_hint, Toast.LENGTH_SHORT);
                }else {
                    // The comparison is against the cached user's current nickname. If the user is
                    // "Tom" and the input is " Tom ", the trimmed text matches and no save is
                    // made.
                    if (!mNikeNmeStr.equals(user.getNickname())){
                        // The local user gets the new name before the save. The screen closes only
                        // when the save succeeds; on failure the old name comes back, so a retry
                        // is not refused, and the screen stays open.
                        final String oldNickname = user.getNickname();
                        user.setNickname(mNikeNmeStr);
                        user.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(AVException e) {
                                if (e == null) {

                                    // The screen closes only from this success callback, so it
                                    // stays open while the save is pending.
                                    finish();
                                } else {
                                    user.setNickname(oldNickname);
                                    ToastAlone.showToast(getActivity(),"修改失败", Toast.LENGTH_SHORT);
                                }
                            }
                        });
                    }else {
                        // An unchanged name gets a toast and the screen stays open with nothing
                        // saved.
                        ToastAlone.showToast(getActivity(),"与原昵称一致", Toast.LENGTH_SHORT);
                    }

                }
            }
        });
    }
}
