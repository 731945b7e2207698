/*
 * Runs the user-center tab. It shows either the logged-in user's nickname and avatar or a login
 * prompt, along with the app's version name and a pair of rows showing whether an app update
 * exists. update() gives the iFlytek updater a listener, and the listener's result becomes Handler
 * messages 0 (update available) and 1 (up to date), which swap those rows. Each resume re-reads
 * the user and queries MeMessage records past a stored count to show or hide a dot in the title
 * bar. Views are bound in onCreateView and nulled in onDestroyView, so late callbacks test a bound
 * field first.
 */
package com.selritra.android.cpa.ui.User.Fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.iflytek.autoupdate.IFlytekUpdate;
import com.iflytek.autoupdate.IFlytekUpdateListener;
import com.iflytek.autoupdate.UpdateInfo;
import com.iflytek.autoupdate.UpdateType;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.fragment.BaseFragment;
import com.selritra.android.cpa.base.utils.CommonUtils;
import com.selritra.android.cpa.base.utils.ImageUtils;
import com.selritra.android.cpa.base.utils.SPUtils;
import com.selritra.android.cpa.base.utils.ToastAlone;
import com.selritra.android.cpa.entity.MeMessage;
import com.selritra.android.cpa.ui.Login.Activity.RegisterActivity;
import com.selritra.android.cpa.ui.User.Activity.AccountManagerActivity;
import com.selritra.android.cpa.view.ImageViewForCircle;
import com.selritra.android.cpa.view.TitleBar;

import java.util.List;

/**
 * @Description: 个人中心fragment
 */

public class TabUserFragment extends BaseFragment {
    @Bind(R.id.tb)
    TitleBar tb;
    @Bind(R.id.iv_user_ad)
    ImageView ivUserAd;
    @Bind(R.id.profile_image)
    ImageViewForCircle profileImage;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_modify_data)
    TextView tvModifyData;//编辑个人资料
    @Bind(R.id.rl_account_manager)
    LinearLayout rlAccountManager;//账号管理

    /**
     * Set only by tapping the update row and cleared in onDestroyView. While it is true, any
     * result with an update also opens the updater's info dialog, including results from the
     * automatic check in initDatas.
     */
    private boolean isClick = false;
    @Bind(R.id.image_clear_cache)
    ImageView imageClearCache;//清除缓存
    @Bind(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;//清除缓存
    @Bind(R.id.image_area)
    ImageView imageArea;
    @Bind(R.id.rl_user_feedback)
    RelativeLayout rlUserFeedback;//反馈
    @Bind(R.id.me_image_have_updata)
    ImageView meImageHaveUpdata;//有更新图标提示
    @Bind(R.id.tv_have_updata)
    TextView tvHaveUpdata;//有新版本更新字段
    @Bind(R.id.rl_have_updata)
    RelativeLayout rlHaveTextUpdata;//有更新提示框
    @Bind(R.id.image_check_for_updata)
    ImageView imageCheckForUpdata;//无更新检查
    @Bind(R.id.rl_no_updata)
    RelativeLayout rlNoUpdata;//无更新提示
    @Bind(R.id.image_text_updata)
    ImageView imageTextUpdata;//更新图标
    @Bind(R.id.rl_no_text_updata)
    RelativeLayout rlNoTextUpdata;//检查更新提示框
    @Bind(R.id.all_updata)
    LinearLayout allUpdata;
    @Bind(R.id.rotate_header_scroll_view)
    ScrollView rotateHeaderScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to follow super.onCreateView, because that call returns the view. Every
        // @Bind field is null until then.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View getLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_user, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tb.get_tv_center_title().setText(R.string.personalcenter);//个人中心
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Starts the automatic check. isClick is false unless the update row was already tapped
        // during this view's life, so normally only the rows change and no dialog opens.
        update();
        tvVersionCode.setText(getVersion());//版本号
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads login state and the message dot on every resume, not only when the view is
        // created.
        refreshUserInfo();
        IsHaveMessage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With isClick cleared, a recreated view begins with checks that open no dialog. unbind
        // then nulls the fields that mHandler and the query callback test.
        isClick = false;
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.rl_account_manager)//账号管理
    public void rl_account_manager(View view) {
        // Logged-in users go to account management; anyone else is sent to registration.
        if (isLogin(false)) {
            toActivity(AccountManagerActivity.class);
        } else {
            toActivity(RegisterActivity.class);
        }
    }

    @OnClick(R.id.rl_have_updata)//检查更新
    public void rl_have_updata(View view) {
        // The flag is set before the check starts, so this result, and any later one, opens the
        // update dialog when a new version exists.
        isClick = true;
        update();
    }

    @OnClick(R.id.rl_clear_cache)//清除缓存
    public void rl_clear_cache(View view) {
        Toast.makeText(getActivity(), "清除缓存成功", Toast.LENGTH_SHORT).show();
    }

    //刷新用户
    private void refreshUserInfo() {
        // When logged in, the avatar loads only if one is set; otherwise the image view keeps what
        // it already showed. When logged out, the image, the nickname prompt and the edit-profile
        // text are all reset.
        if (isLogin(false)) {
            tvNickname.setText(CommonUtils.hidephonenumber(getUser().getNickname()));
            if (null != getUser().getAvatar()) {
                refreshAvatar(getUser().getAvatar());
            }
            tvModifyData.setText(R.string.me_change_data);
        } else {
            profileImage.setImageResource(R.drawable.user_default);
            tvNickname.setText(R.string.login_or_register);
            tvModifyData.setText("");
        }
    }

    //刷新头像
    private void refreshAvatar(String avatar) {
        ImageUtils.show(getActivity(), profileImage, avatar);
    }

    /**
     * Kept so the listener can call showUpdateInfo on the same controller that ran the check. It
     * is replaced on each update().
     */
    private IFlytekUpdate updManager;

    /**
     * 自动更新
     */
    private void update() {
        // 获取更新控制器
        updManager = IFlytekUpdate.getInstance(getActivity());

        // 开启调试模式
        updManager.setDebugMode(true);

        // 设置仅在wifi下检测版本更新
        updManager.setParameter("update_wifi", "true");

        // 设置是否显示通知栏
        updManager.setParameter("update_icon", "true");

        // 设置更新提示类型：提示框
        updManager.setParameter("update_style", "dialog");

        updManager.autoUpdate(getActivity(), updateListener);
    }

    private IFlytekUpdateListener updateListener = new IFlytekUpdateListener() {
        @Override
        public void onResult(int errorcode, UpdateInfo result) {
            // On a non-zero error code or a null result, or once the fragment has left its
            // activity, nothing changes and no toast appears.
            if (errorcode == 0 && result != null && getActivity() != null) {
                // For an up-to-date result, 0 is sent before 1, and the handler runs them in that
                // order. So NoNeed triggers changeHaveUi, then changeNoHaveUi, and the rows end in
                // the no-update state.
                if (result.getUpdateType() == UpdateType.NoNeed) {
                    mHandler.sendEmptyMessage(0);
                    Message msg = new Message();//无更新
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                    // 无需更新
                    Toast.makeText(getActivity(), "已是最新版本", Toast.LENGTH_SHORT).show();
                } else {
                    // Any other update type counts as an update. The rows switch to the update
                    // state, and the dialog opens only if the user tapped the update row.
                    Message msg = new Message();//有更新
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                    if (isClick) {//有更新且点击了检查更新按钮
                        updManager.showUpdateInfo(getActivity(), result);
                    }
                }
            }
        }
    };

    //0：显示有更新ui，1：显示无更新ui
    Handler mHandler = new Handler() {
        // Created on the looper of the thread that builds the fragment. The update listener posts
        // here instead of changing views itself.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other code is ignored, and so is every code once the view is gone.
            if (rlHaveTextUpdata == null) return;
            switch (msg.what) {
                case 0:
                    changeHaveUi();
                    break;
                case 1:
                    changeNoHaveUi();
                    break;
                default:
                    break;
            }
        }
    };

    //显示有更新ui
    private void changeHaveUi() {
        // Mirror of changeNoHaveUi: each call leaves exactly one of the two rows visible, and
        // exactly one of viewHave and viewNo.
        rlHaveTextUpdata.setVisibility(View.VISIBLE);
        rlNoUpdata.setVisibility(View.GONE);
        viewNo.setVisibility(View.GONE);
        viewHave.setVisibility(View.VISIBLE);
    }

    //显示无更新ui
    private void changeNoHaveUi() {
        rlHaveTextUpdata.setVisibility(View.GONE);
        rlNoUpdata.setVisibility(View.VISIBLE);
        viewNo.setVisibility(View.VISIBLE);
        viewHave.setVisibility(View.GONE);

    }

    @Bind(R.id.tv_version_code)
    TextView tvVersionCode;

    /**
     * Returns the versionName of the app's own package. Any exception, including the one a
     * detached fragment's null activity causes, yields "1.0".
     */
    public String getVersion() {
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "1.0";
        }
    }

    @Bind(R.id.view_have)
    View viewHave;
    @Bind(R.id.view_no)
    View viewNo;

    /**
     * The stored count minus one, used as the exclusive lower bound on message index.
     */
    private int indexcount;
    private List<MeMessage> messageList;

    private void IsHaveMessage() {
        // Results are sorted by ascending index, so the last element holds the highest index. The
        // network is tried first, with the cache as fallback.
        AVQuery<MeMessage> query = MeMessage.getQuery(MeMessage.class);
        query.setCachePolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
        query.order("index");
        String lastCount = SPUtils.getInstance(getActivity()).getString("lastcount");
        if (lastCount != null) {
            // With no stored count, every message matches. For example, lastcount "5" gives
            // indexcount 4, and whereGreaterThan then keeps indexes 5 and up. The stored string
            // must parse as an int.
            indexcount = Integer.parseInt(lastCount) - 1;
            query.whereGreaterThan("index", indexcount);
        }
        query.findInBackground(new FindCallback<MeMessage>() {
            @Override
            public void done(List<MeMessage> list, AVException e) {
                // The view may be gone by the time the answer comes.
                if (tb == null) return;
                if (e == null) {
                    messageList = list;
                    int lastindex = 0;
                    // lastindex defaults to 0 when nothing is stored.
                    if (SPUtils.getInstance(getActivity()).getString("lastindex") != null) {
                        lastindex = Integer.parseInt(SPUtils.getInstance(getActivity()).getString("lastindex"));
                    }
                    if (messageList.size() > 0) {
                        // The dot shows only when the newest matching message is past lastindex.
                        // With lastindex 7, a newest index of 9 shows it and a newest index of 7
                        // hides it. The right title area is made visible in every branch.
                        if (messageList.get(messageList.size() - 1).getIndex() > lastindex) {
                            tb.get_iv_right_image_point().setVisibility(View.VISIBLE);
                            tb.get_rl_title_right1().setVisibility(View.VISIBLE);
                        } else {
                            tb.get_iv_right_image_point().setVisibility(View.INVISIBLE);
                            tb.get_rl_title_right1().setVisibility(View.VISIBLE);
                        }
                    } else {
                        tb.get_iv_right_image_point().setVisibility(View.INVISIBLE);
                        tb.get_rl_title_right1().setVisibility(View.VISIBLE);
                    }
                } else {
                    // On a query error the title bar stays as it was.
                    e.getCause();
                }
            }
        });
    }

    @OnClick(R.id.rl_no_text_updata)
    public void onClick() {
        ToastAlone.showToast(getContext(),"试题已是最新版本");
    }
}
