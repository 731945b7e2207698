/*
 * Screen with a single new-password field and a confirm label. tvSure trims the input and checks
 * it with StringUtils.isPassword; a valid value leads to a getCurrentUser call, and an invalid one
 * to a please-input-password toast. The title bar's back arrow finishes the screen.
 */
package com.selritra.android.cpa.ui.Login.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.activity.BaseActivity;
import com.selritra.android.cpa.base.utils.StringUtils;
import com.selritra.android.cpa.base.utils.ToastAlone;
import com.selritra.android.cpa.view.TitleBar;

/**
 * 忘记密码
 * 密码
 */
public class ForgetpwdNewpwdActivity extends BaseActivity {
    @Bind(R.id.et_newpassword)
    EditText etNewpassword;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.tb)
    TitleBar tb;

    /**
     * Trimmed password text from the latest tvSure tap.
     */
    private String mEtNewpasswordStr;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd_newpwd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tb.get_tv_center_title().setText(R.string.forget_password);

        tb.get_iv_left_image().setImageResource(R.drawable.back);
        tb.get_iv_left_image().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick(R.id.tv_sure)
    public void tvSure(View view) {
        mEtNewpasswordStr = etNewpassword.getText().toString().trim();
        // A value that fails the check leaves the screen as it is and only shows a short toast.
        if (StringUtils.isPassword(mEtNewpasswordStr)) {
            getCurrentUser();
        }else{
            ToastAlone.showToast(this, R.string.please_input_passowrd, Toast.LENGTH_SHORT);
        }
    }
}
