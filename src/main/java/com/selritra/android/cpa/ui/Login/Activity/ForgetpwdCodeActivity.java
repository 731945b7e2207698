/*
 * Second step of password recovery: takes the phone number from the "telephonenumber" intent
 * extra, asks the AVOSCloud backend to send a reset SMS code, and lets the user submit that code
 * with a new password. initDatas and tv_code make the same request and, on success, start a
 * 60-second CountTimer that disables the resend label and shows the seconds left. tv_finish resets
 * the password and, on success, posts ForgetPwdEvent.SUCCESS so that ForgetpwdPhoneActivity closes
 * as well, then finishes this screen. The countTimer field is shared by these paths and is
 * cancelled in onDestroy.
 */
package com.selritra.android.cpa.ui.Login.Activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.RequestMobileCodeCallback;
import com.avos.avoscloud.UpdatePasswordCallback;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.activity.BaseActivity;
import com.selritra.android.cpa.base.utils.ErrorTipsUtils;
import com.selritra.android.cpa.base.utils.ToastAlone;
import com.selritra.android.cpa.entity.User;
import com.selritra.android.cpa.event.ForgetPwdEvent;
import com.selritra.android.cpa.view.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 忘记密码
 * 密码
 */
public class ForgetpwdCodeActivity extends BaseActivity {

    @Bind(R.id.tb)
    TitleBar tb;

    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.tv_finish)
    TextView tvFinish;
    @Bind(R.id.et_newpassword)
    EditText etNewpassword;


    /**
     * Phone number read in initDatas; getStringExtra gives null when the starting intent lacks the
     * extra.
     */
    private String mPhoneStr;
    private String mEtCodeStr;
    private String mEtNewpasswordStr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd_code);
        // ButterKnife.bind needs the content view set first, because it looks the bound views up
        // in it.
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

    @Override
    protected void initDatas() {
        super.initDatas();

        mPhoneStr = getIntent().getStringExtra("telephonenumber");
        Toast.makeText(this, mPhoneStr, Toast.LENGTH_LONG).show();

        // The first code is requested here without a tap. The callback picks the label state:
        // success starts the countdown, and failure shows a tip for the backend error code.
        AVUser.requestPasswordResetBySmsCodeInBackground(mPhoneStr, new RequestMobileCodeCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    // A total of 60 * 1000 ms with 1000 ms ticks gives about sixty label updates,
                    // one per second.
                    countTimer = new CountTimer(1000 * 60, 1000);  //实例化CountDownTimer
                    countTimer.start();  //调用CountDownTimer对象的start()方法开始倒计时，也可以通过cancel()方法取消倒计时
                } else {
                    ErrorTipsUtils.toTips(getActivity(), e.getCode());
                }
            }
        });
    }

    /**
     * Latest countdown started by a successful code request; null until the first request
     * succeeds.
     */
    private CountTimer countTimer;

    /**
     * Resend handler for the code label, with the same request and callback as initDatas. While a
     * countdown runs, the label is disabled.
     */
    @OnClick(R.id.tv_code)
    public void tv_code() {
        AVUser.requestPasswordResetBySmsCodeInBackground(mPhoneStr, new RequestMobileCodeCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    countTimer = new CountTimer(1000 * 60, 1000);  //实例化CountDownTimer
                    countTimer.start();  //调用CountDownTimer对象的start()方法开始倒计时，也可以通过cancel()方法取消倒计时
                } else {
                    ErrorTipsUtils.toTips(getActivity(), e.getCode());
                }
            }
        });
    }

    //内部类，继承CountDownTimer类
    class CountTimer extends CountDownTimer {
        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The label is disabled again on every tick so it stays untappable for the whole
            // countdown. Integer division truncates, so 59,400 ms left shows 59.
            tvCode.setEnabled(false);
            tvCode.setText((millisUntilFinished / 1000) + "秒后重新发送");  //millisUntilFinished表示距离完成时还有多少毫秒。所以将毫秒/1000,获得秒。
        }

        @Override
        public void onFinish() {
            // When time runs out, the label becomes tappable again with the get-code text.
            tvCode.setEnabled(true);
            tvCode.setText(R.string.get_code);
        }
    }

    public static final int SENDSUCCESS = 1003;
    public static final int YANZHENGSUCCESS = 1004;
    public static final int FAIL = 1005;

    /**
     * Sends the trimmed SMS code and new password to reset the password. On success the flow ends.
     * On failure a toast says so and this screen stays open.
     */
    @OnClick(R.id.tv_finish)
    public void tv_finish(View view) {
        // Trimming keeps stray spaces around the code or password out of the request.
        mEtCodeStr = etCode.getText().toString().trim();
        mEtNewpasswordStr = etNewpassword.getText().toString().trim();
        getCurrentUser();
        // Only the SMS code and the new password go into this call; the phone number was used
        // earlier, when the code was requested.
        User.resetPasswordBySmsCodeInBackground(mEtCodeStr, mEtNewpasswordStr, new UpdatePasswordCallback() {
            @Override
            public void done(AVException e) {
                if (null == e) {
                    // Posting before finish lets ForgetpwdPhoneActivity, registered on the default
                    // bus, close itself, so both recovery screens go away.
                    EventBus.getDefault().post(ForgetPwdEvent.SUCCESS);

                    finish();
                    ToastAlone.showToast(ForgetpwdCodeActivity.this, "修改密码成功");
                } else {
                    e.printStackTrace();
                    ToastAlone.showToast(ForgetpwdCodeActivity.this, "修改密码失败");
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would keep updating this closed screen.
        if (countTimer != null) {
            countTimer.cancel();
        }
    }
}
