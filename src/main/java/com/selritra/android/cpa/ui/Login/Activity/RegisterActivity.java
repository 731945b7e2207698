/*
 * Runs a phone-number sign-up screen. The user enters a phone number, requests an SMS code, then
 * enters the code and a password; once the code is verified, a backend account is created. Text
 * watchers enable or disable the send and register buttons as fields change. SMSSDK results arrive
 * in the afterEvent callback, which posts message codes to MyHandler. MyHandler was created on the
 * main thread, so it handles those codes there: it starts a countdown, calls success() to sign up,
 * or shows the error. The m*Str fields carry the inputs between these steps. A LOGIN_IN LoginEvent
 * closes the screen, and onDestroy unregisters both event sources and cancels the timer.
 */
package com.selritra.android.cpa.ui.Login.Activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SignUpCallback;
import com.selritra.android.cpa.C;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.activity.BaseActivity;
import com.selritra.android.cpa.base.utils.StringUtils;
import com.selritra.android.cpa.base.utils.ToastAlone;
import com.selritra.android.cpa.entity.User;
import com.selritra.android.cpa.event.LoginEvent;
import com.selritra.android.cpa.view.TitleBar;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterActivity extends BaseActivity implements TextWatcher {


    @Bind(R.id.tb)
    TitleBar tb;
    @Bind(R.id.tv_tologin)
    TextView tvTologin;
    @Bind(R.id.tv_send_message)
    TextView tvSendMessage;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.ll_tologin)
    LinearLayout llTologin;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.al_root)
    RelativeLayout alRoot;
    /**
     * These hold the last trimmed input values. afterTextChanged refreshes all three on every edit
     * and getCode refreshes the phone number, so success() signs up with whatever number was read
     * last.
     */
    private String mPhoneNumberStr;
    private String mEtCodeStr;
    private String mEtPasswordStr;
    private final MyHandler mHandler = new MyHandler(this);
    /**
     * These are message codes passed from the SMS callback to MyHandler: code sent, code verified,
     * and failure. A failure message carries the error in obj.
     */
    public static final int SENDSUCCESS = 1000;
    public static final int YANZHENGSUCCESS = 1001;
    public static final int FAIL = 1002;
    /**
     * A new CountTimer is created on each successful send; onDestroy cancels only the latest one.
     */
    private CountTimer countTimer;
    /**
     * Kept so onDestroy can unregister the same handler that initSMS registered.
     */
    private EventHandler eh;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        EventBus.getDefault().register(this);
        // ButterKnife.bind must follow setContentView, because the required lookups need the
        // layout's ids to exist.
        ButterKnife.bind(this);

    }

    @Override
    protected void initViews() {
        super.initViews();
        // The title bar shows a back arrow that finishes this screen, and a right-hand login label
        // that opens LoginActivity.
        tb.get_tv_center_title().setText(R.string.accountregister);
        tb.get_iv_left_image().setImageResource(R.drawable.back);
        tb.get_iv_left_image().setVisibility(View.VISIBLE);
        tb.get_tv_right_text().setVisibility(View.VISIBLE);
        tb.get_tv_right_text().setText(R.string.login);
        tb.get_tv_right_text().setTextColor(getResources().getColor(R.color.black));
        tb.get_tv_right_text().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toActivity(LoginActivity.class);
                    }
                });
        tb.get_iv_left_image().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // initSMS registers the result handler, which must happen before any code is requested or
        // submitted; otherwise the results have nowhere to go.
        initSMS();
        // The activity itself watches all three fields to gate the register button. The extra
        // watcher below watches only etPhone and gates the send button.
        etPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The send button is enabled only when the trimmed number passes
                // StringUtils.isPhone. For example, an empty or all-space field trims to "", fails
                // the isEmpty check, and leaves the button disabled with the faded background.
                String etPhonestr = etPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(etPhonestr) && StringUtils.isPhone(etPhonestr)) {
                    tvSendMessage.setEnabled(true);
                    tvSendMessage.setBackgroundResource(R.drawable.shape_fdd847_bg);
                } else {
                    tvSendMessage.setEnabled(false);
                    tvSendMessage.setBackgroundResource(R.drawable.shape_80fdd847_bg);
                }

            }
        });

    }


    /**
     * Counts down on the send button after a code has been sent. Remaining time is shown as whole
     * seconds because l / 1000 truncates: 59 999 ms left displays as 59.
     */
    class CountTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // The button is disabled again on every tick, so the countdown holds even if the phone
            // watcher re-enables it after the number is edited.
            tvSendMessage.setEnabled(false);
            tvSendMessage.setText(l / 1000 + "秒");

        }

        @Override
        public void onFinish() {
            // Restores the get-code label and allows another request once the countdown ends.
            tvSendMessage.setEnabled(true);
            tvSendMessage.setText(R.string.get_code);
        }
    }

    @OnClick(R.id.ll_tologin)
    public void ll_tologin(View v) {
        toActivity(LoginActivity.class);
    }

    @OnClick(R.id.tv_send_message)
    public void tv_send_message(View v) {
        // Clicking stays off until MyHandler handles any SMS result, which turns it back on.
        getCode();
        tvSendMessage.setClickable(false);

    }

    @OnClick(R.id.tv_register)
    public void tv_register(View v) {
        // The phone number is not re-read here; mPhoneNumberStr keeps its value from getCode or
        // the latest text change. If StringUtils.isPassword rejects the password, only a hint
        // toast is shown and nothing is sent. The verification outcome arrives later through eh as
        // EVENT_SUBMIT_VERIFICATION_CODE.
        mEtCodeStr = etCode.getText().toString().trim();
        mEtPasswordStr = etPassword.getText().toString().trim();
        if (!StringUtils.isPassword(mEtPasswordStr)) {
            ToastAlone.showToast(getActivity(), R.string.new_password_hint2, Toast.LENGTH_SHORT);
        } else {
            SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
            // 提交验证码，其中的code表示验证码，如“1357”
            SMSSDK.submitVerificationCode("86", mPhoneNumberStr, mEtCodeStr);//国家代号，手机号码，验证码
        }


    }

    /**
     * Reads the phone number and asks SMSSDK to send a code. The outcome returns through eh as
     * EVENT_GET_VERIFICATION_CODE, not as a return value.
     */
    public void getCode() {
        mPhoneNumberStr = etPhone.getText().toString().trim();
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        SMSSDK.getVerificationCode("86", mPhoneNumberStr);//国家号码，手机号码
    }

    private void initSMS() {
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        // A RESULT_COMPLETE result posts a success code only for the two handled events;
        // completion of any other event posts nothing. Every non-complete result posts FAIL, with
        // data as the payload.
        eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    //验证码验证成功
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {


                        Message mesage = new Message();
                        mesage.what = YANZHENGSUCCESS;
                        RegisterActivity.this.mHandler.sendMessage(mesage);
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //获取验证码成功
                        Message mesage = new Message();
                        mesage.what = SENDSUCCESS;
                        mHandler.sendMessage(mesage);

                    }
                } else {
                    //回调失败
                    Message message = new Message();
                    message.what = FAIL;
                    message.obj = data;
                    mHandler.sendMessage(message);
                }
            }
        };
        SMSSDK.registerEventHandler(eh);
    }

    /**
     * Holds the activity through a WeakReference, and handleMessage dispatches on msg.what only
     * while get() still returns it.
     */
    private class MyHandler extends Handler {

        private final WeakReference<RegisterActivity> mActivity;

        public MyHandler(final RegisterActivity activity) {
            mActivity = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            final RegisterActivity activity = mActivity.get();
            // Every result turns clicking back on, pairing with tv_send_message, which turned it
            // off.
            tvSendMessage.setClickable(true);
            if (activity != null) {
                switch (msg.what) {
                    case SENDSUCCESS:
                        // 60 000 ms with 1 000 ms ticks gives about one label update per second,
                        // ending in onFinish.
                        countTimer = new CountTimer(60000, 1000);
                        countTimer.start();
                        break;
                    case YANZHENGSUCCESS:
                        success();
                        break;
                    case FAIL:
                        // obj is the data from a failed callback, cast to Throwable so its message
                        // can be shown.
                        ToastAlone.showToast(RegisterActivity.this, ((Throwable) msg.obj).getMessage(), Toast.LENGTH_SHORT);
                        break;
                    default:
                    }
                }
            }
        }


        /**
         * Only afterTextChanged does work; these two callbacks exist to satisfy TextWatcher.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }






    /**
     * Runs after an edit in any of the three fields. For example, a valid phone number, code
     * "1234" and an empty password leave the register button disabled. The password format is not
     * checked here; tv_register checks it when clicked.
     */
    @Override
    public void afterTextChanged(Editable editable) {

        mPhoneNumberStr = etPhone.getText().toString().trim();
        mEtCodeStr = etCode.getText().toString().trim();
        mEtPasswordStr = etPassword.getText().toString().trim();
        if (!TextUtils.isEmpty(mPhoneNumberStr) && !TextUtils.isEmpty(mEtPasswordStr) && !TextUtils.isEmpty(mEtCodeStr) && StringUtils.isPhone(mPhoneNumberStr)) {
            tvRegister.setEnabled(true);
            tvRegister.setBackgroundResource(R.drawable.shape_fdd847_bg);
        } else {
            tvRegister.setEnabled(false);
            tvRegister.setBackgroundResource(R.drawable.shape_80fdd847_bg);
        }
    }

    /**
     * Builds a User whose username and mobile number are both the phone number, adds the CHANNEL
     * and FIRSTINSTALLTIME values read from spUtils, and signs up in the background. On success it
     * closes this screen and opens RegisternameActivity. On failure it shows the
     * already-registered message for C.ERROR_USER_ALERY_REG, and otherwise the exception's
     * localized message.
     */
    private void success() {

        User user = new User();
        user.setUsername(mPhoneNumberStr);
        user.setQudao(spUtils.getString("CHANNEL"));
        user.setAnzhuangshijian(spUtils.getString("FIRSTINSTALLTIME"));
        user.setMobilePhoneNumber(mPhoneNumberStr);
        user.setPassword(mEtPasswordStr);
        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    finish();
                    toActivity(RegisternameActivity.class);
                } else {
                    if (e.getCode() == C.ERROR_USER_ALERY_REG) {
                        ToastAlone.showToast(RegisterActivity.this.getActivity(), R.string.phoneunm_already_exist, Toast.LENGTH_SHORT);
                    } else {
                        ToastAlone.showToast(RegisterActivity.this.getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }
        });
    }

    /**
     * Any LOGIN_IN event posted on EventBus closes this screen; other LoginEvent values are
     * ignored.
     */
    @Subscribe
    public void Event(LoginEvent loginEvent) {
        switch (loginEvent) {
            case LOGIN_IN:
                finish();
                break;
        }
    }

    /**
     * These steps undo the registrations made in onCreate and initSMS. Cancelling the timer stops
     * onTick from writing to the button after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SMSSDK.unregisterEventHandler(eh);
        if (countTimer != null) {
            countTimer.cancel();
        }
    }


}
