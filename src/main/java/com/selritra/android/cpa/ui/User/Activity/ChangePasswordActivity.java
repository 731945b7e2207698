/*
 * Lets the signed-in user change their password. The fields are bound by ButterKnife in onCreate,
 * and initViews sets up a title bar whose back icon closes the screen. The save button runs
 * savechange, which checks the trimmed inputs locally and shows a hint toast for the first check
 * that fails. Only when every check passes does it ask the cloud user object to update the
 * password in the background, and the screen closes only on success.
 */
package com.selritra.android.cpa.ui.User.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.UpdatePasswordCallback;
import com.selritra.android.cpa.C;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.activity.BaseActivity;
import com.selritra.android.cpa.base.utils.StringUtils;
import com.selritra.android.cpa.base.utils.ToastAlone;
import com.selritra.android.cpa.entity.User;
import com.selritra.android.cpa.view.TitleBar;

public class ChangePasswordActivity extends BaseActivity {

    @Bind(R.id.tb)
    TitleBar tb;
    @Bind(R.id.current_password)
    EditText currentPassword;
    @Bind(R.id.new_password)
    EditText newPassword;
    @Bind(R.id.savechange)
    TextView savechange;
    /**
     * Set to true only after the server confirms the change.
     */
    private boolean isChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
    }

    //初始化title
    @Override
    protected void initViews() {
        super.initViews();
        // The title bar's left image acts as a back button: it is made visible and finishes the
        // activity.
        tb.get_tv_center_title().setText(R.string.change_password);
        tb.get_iv_left_image().setImageResource(R.drawable.back);
        tb.get_iv_left_image().setVisibility(View.VISIBLE);
        tb.get_iv_left_image().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.savechange)
    public void savechange(View view) {
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        // Both inputs are trimmed, so leading or trailing spaces never count as part of a
        // password; for example "  abc123 " is checked and sent as "abc123".
        String oldPassword = currentPassword.getText().toString().trim();
        String newpassword = newPassword.getText().toString().trim();

        // Checks run in this order and stop at the first failure: empty current password, empty
        // new password, new password rejected by StringUtils.isPassword, then new equal to
        // current. For example, current "abc123" and new "abc123" pass the first three checks and
        // get the new_password_hint1 toast.
        if (TextUtils.isEmpty(oldPassword)) {
            ToastAlone.showToast(getActivity(),R.string.current_password_hint, Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(newpassword)) {
            ToastAlone.showToast(getActivity(),R.string.new_password_hint, Toast.LENGTH_SHORT);
        } else if (!StringUtils.isPassword(newpassword)) {
            ToastAlone.showToast(getActivity(),R.string.new_password_hint2, Toast.LENGTH_SHORT);
        } else if (oldPassword.equals(newpassword)) {
            ToastAlone.showToast(getActivity(),R.string.new_password_hint1, Toast.LENGTH_SHORT);
        } else {
            final User user = getCurrentUser();
            // The update runs asynchronously and its result arrives in done. A null exception
            // means the server accepted the old password and stored the new one.
            user.updatePasswordInBackground(oldPassword, newpassword, new UpdatePasswordCallback() {

                @Override
                public void done(AVException e) {
                    if (e == null) {
                        isChange = true;
                        ToastAlone.showToast(getActivity(),R.string.new_password_success, Toast.LENGTH_SHORT);
                        finish();
                    } else {
                        // Only C.PASSWORD_ERROR gets its own message. Other error codes say the
                        // change failed. Either way the screen stays open.
                        if (e.getCode() == C.PASSWORD_ERROR) {
                            ToastAlone.showToast(getActivity(),R.string.old_password_error, Toast.LENGTH_SHORT);
                        } else {
                            ToastAlone.showToast(getActivity(),"密码修改失败", Toast.LENGTH_SHORT);
                        }
                    }
                }
            });
        }
    }
}
