/*
 * Account login screen: the phone and password fields drive the login button's state, a button tap
 * signs in through User.logInInBackground, and the forgot-password label opens
 * ForgetpwdPhoneActivity. initViews sets up the title bar and then calls initListener, which
 * attaches one shared TextWatcher to both fields. On a successful sign-in the screen finishes and
 * posts LoginEvent.LOGIN_IN on the default EventBus. On failure it stays open and shows the
 * exception text in a toast.
 */
package com.selritra.android.cpa.ui.Login.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.LogInCallback;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.activity.BaseActivity;
import com.selritra.android.cpa.entity.User;
import com.selritra.android.cpa.event.LoginEvent;
import com.selritra.android.cpa.view.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @Bind(R.id.bt_login)
    TextView btLogin;
    @Bind(R.id.al_root)
    RelativeLayout alRoot;
    @Bind(R.id.tb)
    TitleBar tb;
    /**
     * Trimmed copies of the two fields. The watcher refreshes them, and clickForClick refreshes
     * them again before login reads them.
     */
    private String username;
    private String password;
    /**
     * Set in initViews and used as the toast context in the login callback.
     */
    private Context mcontext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mcontext = this;
        tb.get_tv_center_title().setText(R.string.accountlogin);
        tb.get_iv_left_image().setImageResource(R.drawable.back);
        tb.get_iv_left_image().setVisibility(View.VISIBLE);
        // The right-hand text gets the register label; a tap on it, like a tap on the back arrow,
        // finishes this screen.
        tb.get_tv_right_text().setText(R.string.register);
        tb.get_tv_right_text().setVisibility(View.VISIBLE);
        tb.get_tv_right_text().setTextColor(getResources().getColor(R.color.black));
        tb.get_tv_right_text().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tb.get_iv_left_image().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initListener();
        getCurrentUser();
    }

    @Override
    protected void initListener() {
        // Both fields are watched, so the button state is recomputed when either one changes.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                username = etPhone.getText().toString().trim();
                password = etPassword.getText().toString().trim();

                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    btLogin.setEnabled(false);
                    btLogin.setBackgroundResource(R.drawable.shape_80fdd847_bg);
                } else {
                    btLogin.setEnabled(true);
                    btLogin.setBackgroundResource(R.drawable.shape_fdd847_bg);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        };
        etPassword.addTextChangedListener(watcher);
        etPhone.addTextChangedListener(watcher);

    }

    @OnClick(R.id.bt_login)
    protected void clickForClick() {
        username = etPhone.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        // Rechecks the fields rather than relying on the button state, so a tap with a blank field
        // does nothing.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            login();
        }
    }

    @OnClick(R.id.tv_forget_password)
    protected void tv_forget_password() {
        toActivity(ForgetpwdPhoneActivity.class);
    }

    private void login() {
        // Uses the password field's window token to close the soft keyboard before the sign-in
        // request goes out.
        InputMethodManager imm = (InputMethodManager) etPassword.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etPassword.getWindowToken(), 0); //隐藏键盘

        // Passing User.class has the SDK return the signed-in user as this app's User type.
        User.logInInBackground(username, password, new LogInCallback<User>() {
            @Override
            public void done(User user, AVException e) {
                // A null user means the sign-in failed, and e then carries the reason shown in the
                // toast.
                if (user != null) {
                    finish();
                        // LoginEvent.LOGIN_IN tells subscribers on the default bus that a sign-in
                        // has succeeded.
                        EventBus.getDefault().post(LoginEvent.LOGIN_IN);
                        Toast.makeText(mcontext, "登录成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mcontext, "登录失败" + e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }, User.class);
    }
}
