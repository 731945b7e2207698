/*
 * First step of password recovery: the user types a phone number, and tv_next_step checks it with
 * StringUtils.isPhone and opens ForgetpwdCodeActivity with the number in the "telephonenumber"
 * extra. This screen stays underneath and listens on the default EventBus from onCreate until
 * onDestroy. When the code screen posts ForgetPwdEvent.SUCCESS, onEvent finishes this screen too,
 * so a completed reset does not come back here.
 */
package com.selritra.android.cpa.ui.Login.Activity;

import android.content.Intent;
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
import com.selritra.android.cpa.event.ForgetPwdEvent;
import com.selritra.android.cpa.view.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 忘记密码
 * 手机
 */
public class ForgetpwdPhoneActivity extends BaseActivity {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_next_step)
    TextView tvNextStep;
    @Bind(R.id.tb)
    TitleBar tb;

    private String mEtPhoneStr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword_phone);
        ButterKnife.bind(this);
        // This must pair with the unregister in onDestroy; otherwise the bus would keep a
        // reference to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().register(this);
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

    @OnClick(R.id.tv_next_step)
    public void tv_next_step(View view) {
        mEtPhoneStr = etPhone.getText().toString().trim();

        // An invalid number keeps the user here with a short toast and starts nothing.
        if (StringUtils.isPhone(mEtPhoneStr)) {
            Intent intent = new Intent(ForgetpwdPhoneActivity.this, ForgetpwdCodeActivity.class);
            intent.putExtra("telephonenumber", mEtPhoneStr);
            startActivity(intent);
        }else{
            ToastAlone.showToast(this,"请输入正确的手机格式", Toast.LENGTH_SHORT);
        }
    }

    @Subscribe
    public void onEvent(ForgetPwdEvent event) {
        // Only SUCCESS closes the screen; any other ForgetPwdEvent value is ignored.
        switch (event) {
            case SUCCESS:
                finish();
                break;
                default:
                    break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
