/*
 * Account management screen. Each resume refreshes the current user's nickname and avatar, and the
 * rows open the nickname and password screens or log out. To change the avatar, a bottom sheet
 * offers camera or gallery. Both set head_iamge_temp, and onActivityResult chains the result into
 * a crop request. The cropped file is then decoded into the avatar view and uploaded as an AVFile,
 * and its URL is saved on the current user. head_iamge_temp is the state that links these
 * asynchronous steps, which is why it survives process death through the saved state.
 */
package com.selritra.android.cpa.ui.User.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.ProgressCallback;
import com.avos.avoscloud.SaveCallback;
import com.selritra.android.cpa.C;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.activity.BaseActivity;
import com.selritra.android.cpa.base.utils.CommonUtils;
import com.selritra.android.cpa.base.utils.ImageUtils;
import com.selritra.android.cpa.base.utils.IntentUtils;
import com.selritra.android.cpa.base.utils.ScreenUtils;
import com.selritra.android.cpa.base.utils.ToastAlone;
import com.selritra.android.cpa.entity.User;
import com.selritra.android.cpa.view.ImageViewForCircle;
import com.selritra.android.cpa.view.TitleBar;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.File;
import java.io.IOException;

/**
 * 账号管理
 */

public class AccountManagerActivity extends BaseActivity {


    @Bind(R.id.tb)
    TitleBar tb;
    @Bind(R.id.profile_image)
    ImageViewForCircle profileImage;
    @Bind(R.id.sb)
    ImageView sb;
    @Bind(R.id.rl_avator)
    RelativeLayout rlAvator;
    @Bind(R.id._v_cut_line)
    View VCutLine;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.rl_nikename)
    RelativeLayout rlNikename;
    @Bind(R.id.rl_change_password)
    RelativeLayout rlChangePassword;
    @Bind(R.id.tv_logout)
    TextView tvLogout;

    /**
     * This is set to true in setImageToHeadView once a cropped photo has been shown locally.
     */
    private boolean isShowAvatar;

    /**
     * Shared temp path on external storage. The camera writes its photo here, and the crop writes
     * its result here. It must be set before TAKE_PICTURE or REQUEST_CHOICE_IMAGE is started.
     */
    private String head_iamge_temp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manager);
        // ButterKnife.bind must come after setContentView, because it looks up the bound ids in
        // the layout just inflated. Before this line every @Bind field is null.
        ButterKnife.bind(this);
        // The camera or crop app may outlive this screen's process; the path comes back with it.
        if (savedInstanceState != null) {
            head_iamge_temp = savedInstanceState.getString("head_iamge_temp");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key matches the one read back in onCreate. A null path is saved as null and restored
        // as null.
        outState.putString("head_iamge_temp", head_iamge_temp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume means that returning from ChangeNikeNameActivity shows the
        // new nickname without any result callback.
        refreshNickname();
        refreshAvatar();
    }

    @Override
    protected void initViews() {
        super.initViews();
        tb.get_tv_center_title().setText(R.string.accountmanagement);
        tb.get_iv_left_image().setImageResource(R.drawable.back);
        tb.get_iv_left_image().setVisibility(View.VISIBLE);
        // The title bar's left icon acts as the back button and just closes this screen.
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
    }

    @OnClick(R.id.rl_nikename)
    public void rl_nikename(View view) {
        // Each row handler reports an analytics event to Umeng and to Zhuge, then performs its
        // action.
        MobclickAgent.onEvent(getActivity(), " click98");
        ZhugeSDK.getInstance().track(getActivity(), "账户管理_昵称");
        toActivity(ChangeNikeNameActivity.class);
    }

    @OnClick(R.id.rl_change_password)
    public void rl_change_password(View view) {
        MobclickAgent.onEvent(getActivity(), " click100");
        ZhugeSDK.getInstance().track(getActivity(), "账户管理_修改密码");
        toActivity(ChangePasswordActivity.class);
    }

    @OnClick(R.id.tv_logout)
    public void tv_logout(View view) {
        MobclickAgent.onEvent(getActivity(), " click99");
        ZhugeSDK.getInstance().track(getActivity(), "账户管理_退出当前账号");
        // The user is logged out before finish(), so the screen closes with the current user
        // already cleared.
        User.logOut();
        finish();
    }


    //更换头像
    @OnClick(R.id.rl_avator)
    public void rl_avator(View view) {

        showChangeAvatarDialog();
    }

    /**
     * Builds the bottom action sheet with gallery, camera and cancel entries. Each entry dismisses
     * the dialog first, so the sheet is gone before another activity is launched.
     */
    public void showChangeAvatarDialog() {


        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View view = View.inflate(getActivity(), R.layout.dialog_change_photo, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView choice_from_phone = (TextView) view.findViewById(R.id.choice_from_phone);
        choice_from_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The temp file lives on external storage, so without mounted media no request is
                // made and only a toast is shown.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // The path is the external storage root, a separator and C.HEAD_IMAGE_NAME,
                    // the same as in takePicture. Both flows therefore share one file.
                    head_iamge_temp = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                            + C.HEAD_IMAGE_NAME;
                    // The gallery pick's result is passed on to the crop.
                    startActivityForResult(IntentUtils.getChoiceImageIntent(), C.REQUEST_CHOICE_IMAGE);
                } else {
                    ToastAlone.showToast(getActivity(), R.string.sdcard_error, Toast.LENGTH_SHORT);
                }

            }
        });
        TextView tv_take_picture = (TextView) view.findViewById(R.id.tv_take_picture);
        tv_take_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                takePicture();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The sheet is as wide as the screen and as tall as its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getActivity())
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, params);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero x and y offsets pins the full-width sheet to the bottom
        // edge of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        dialog.show();
    }






    /**
     * 处理拍照或选择的Intent信息
     *
     * @param requestCode type of result
     * @param resultCode  the way of result
     * @param data        The data of result
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery both lead to the crop, whose result is a finished crop. A cancelled
        // camera or gallery request returns without calling super. Every other path reaches super.
        switch (requestCode) {
            // The camera result carries no image. The photo is read from head_iamge_temp, set in
            // takePicture, and is cropped only if that file exists; otherwise control breaks to
            // super with no crop.
            case C.TAKE_PICTURE:
                //umeng
                MobclickAgent.onEvent(getActivity(), "click96");
                ZhugeSDK.getInstance().track(getActivity(),"账户管理_头像");
                // For example, RESULT_OK with the photo written to the temp path calls
                // cropRawPhoto with that file's Uri, and the crop later returns here as
                // REQUEST_CROP_IMAGE.
                if (resultCode != RESULT_CANCELED) {
                    File picture = new File(head_iamge_temp);
                    if (picture.exists()) {
                        cropRawPhoto(Uri.fromFile(picture));
                    }
                    break;
                }
                return;
            case C.REQUEST_CROP_IMAGE:
                //umeng
                MobclickAgent.onEvent(getActivity(), "click96");
                ZhugeSDK.getInstance().track(getActivity(),"账户管理_头像");
                // Any non-null data Intent counts as a finished crop. The image itself is read
                // from head_iamge_temp, not from data.
                if (data != null) {
                    setImageToHeadView();
                }
                break;
            case C.REQUEST_CHOICE_IMAGE:
                //umeng
                MobclickAgent.onEvent(getActivity(), "click96");
                ZhugeSDK.getInstance().track(getActivity(),"账户管理_头像");
                if (resultCode != RESULT_CANCELED) {
                    // The gallery returns a content Uri in data. It is handed to the crop, which
                    // writes its output to head_iamge_temp.
                    cropRawPhoto(data.getData());
                    break;
                }
                return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 将进行剪裁后的图片显示到UI界面上
     */
    private void setImageToHeadView() {
        // The bitmap is decoded from the crop output and shown at once, before and whatever the
        // upload result.
        final Bitmap photo = BitmapFactory.decodeFile(head_iamge_temp);
        profileImage.setImageBitmap(photo);
        isShowAvatar = true;
        try {
            // The upload is a two-step chain: save the file, then put its URL on the user and save
            // the user. Each failure is only logged, and the preview already set stays. An
            // IOException from reading the local file skips the upload entirely.
            final AVFile file = AVFile.withAbsoluteLocalPath(C.HEAD_IMAGE_NAME, head_iamge_temp);
            file.saveInBackground(new SaveCallback() {
                @Override
                public void done(AVException e) {
                    if (e == null) {
                        final String url = file.getUrl();
                        // The current user is fetched inside the callback, so the URL goes to
                        // whoever is logged in when the upload finishes.
                        final User user = getCurrentUser();
                        user.setAvatar(url);
                        user.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(AVException e) {
                                if (e == null) {
                                    Log.d("update", "update user avatar success");
                                } else
                                    Log.d("updatfail", e.toString());
                            }
                        });
                        Log.d("changesuccess:", url);

                    } else
                        Log.d("changefail", e.toString());

                }
            }, new ProgressCallback() {
                // The SDK calls this with progress values as the upload proceeds, and they are
                // only logged.
                @Override
                public void done(Integer integer) {
                    Log.d("changeprogress", integer + "");
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * The crop writes to head_iamge_temp, replacing the camera photo when that was the source. Its
     * result arrives as REQUEST_CROP_IMAGE.
     */
    public void cropRawPhoto(Uri uri) {
        // IntentUtils.getCropPhoto gets the source Uri and the output path, so the crop reads from
        // uri and writes to head_iamge_temp.
        startActivityForResult(IntentUtils.getCropPhoto(uri, head_iamge_temp), C.REQUEST_CROP_IMAGE);
    }

    /**
     * 拍照上传
     */
    private void takePicture() {
        // The output path is set before launching, so case TAKE_PICTURE can find the photo.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            head_iamge_temp = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + C.HEAD_IMAGE_NAME;
            // The photo's output path is passed to the camera intent, and case TAKE_PICTURE later
            // reads it from the same field.
            startActivityForResult(IntentUtils.getTakePictureIntent(head_iamge_temp), C.TAKE_PICTURE);
        } else {
            ToastAlone.showToast(getActivity(), R.string.sdcard_error, Toast.LENGTH_SHORT);
        }
    }


    private void refreshAvatar() {
        // A stored avatar URL is loaded into the view by ImageUtils. A null avatar leaves whatever
        // the view shows now.
        if (getCurrentUser().getAvatar() != null) {
            ImageUtils.show(this, profileImage, getCurrentUser().getAvatar());
        }
    }

    private void refreshNickname() {
        // Without a current user the nickname shows as empty. Otherwise it goes through
        // CommonUtils.hidephonenumber before it is shown.
        if (getCurrentUser() != null) {
            tvNickname.setText(CommonUtils.hidephonenumber(getCurrentUser().getNickname()));
        } else {
            tvNickname.setText("");
        }
    }
}
