/*
 * Lets a newly registered user set a nickname on the backend user returned by getCurrentUser,
 * falling back to the username. Done saves the typed nickname with saveEventually, then finishes.
 * Later-set, the back arrow and onDestroy save the username as the nickname instead. isClickFinish
 * decides whether that fallback runs: tv_finish sets it to true before finishing, so onDestroy
 * skips the fallback.
 */
package com.selritra.android.cpa.ui.Login.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.activity.BaseActivity;
import com.selritra.android.cpa.entity.User;
import com.selritra.android.cpa.view.TitleBar;

public class RegisternameActivity extends BaseActivity {


    @Bind(R.id.tb)
    TitleBar tb;
    @Bind(R.id.et_nickname)
    EditText etNickname;
    @Bind(R.id.tv_laterset)
    TextView tvLaterset;
    @Bind(R.id.tv_finish)
    TextView tvFinish;
    private String etNicknameStr;
    private boolean isClickFinish;
    private User user;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_nickname);
        ButterKnife.bind(this);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Every handler dereferences this user, so a signed-in user must exist when the screen
        // opens.
        user = getCurrentUser();
    }

    @Override
    protected void initViews() {

        super.initViews();
        tb.get_tv_center_title().setText(R.string.setting_nickname);
        tb.get_iv_left_image().setImageResource(R.drawable.back);
        tb.get_iv_left_image().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unless Done was tapped, the back arrow saves the username as the nickname.
                // onDestroy runs the same check after finish.
                if (!isClickFinish) {
                    user.setNickname(user.getUsername());
                    user.saveInBackground();//以用户名作为昵称
                }
                finish();
            }
        });

    }


    @OnClick(R.id.tv_laterset)
    public void tv_laterset() {
        // Sets the username as the nickname. isClickFinish stays false, so onDestroy also runs its
        // fallback save.
        user.setNickname(user.getUsername());//以用户名作为昵称
        user.saveInBackground();//以用户名作为昵称
        finish();

    }

    @OnClick(R.id.tv_finish)
    public void tv_finish() {
        // The trimmed text is stored as the nickname as is.
        etNicknameStr = etNickname.getText().toString().trim();
        user.setNickname(etNicknameStr);//填写昵称
        // saveEventually lets the save complete later, for example once the network is back. The
        // callback also sets isClickFinish when the save succeeds.
        user.saveEventually(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    isClickFinish = true;
                }
            }
        });
        // set before finishing so onDestroy does not overwrite the chosen nickname
        isClickFinish = true;
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fallback is skipped only when isClickFinish is true, which tv_finish sets before it
        // calls finish.
        if (!isClickFinish) {
            user.setNickname(user.getUsername());//以用户名作为昵称
            user.saveInBackground();//以用户名作为昵称
        }
    }
}
