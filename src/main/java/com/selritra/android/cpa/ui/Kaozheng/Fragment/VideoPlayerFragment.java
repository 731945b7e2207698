/*
 * Plays a single video inside a host screen and drives the overlay around it: title, bottom
 * controller, seek bar, completion box, knowledge-point panel, and a touch mask that turns drags
 * into seeking or volume changes. The host configures it through setters for URL, title, size,
 * fullscreen flag, knowledge-point text and listeners. Several of these only store their value
 * while the views are unbound, and initViews and initDatas apply the stored value later. Playback
 * starts through start or toPlayer. Each time the controller appears, a ten-second CountDownTimer
 * begins; it refreshes progress every second and hides the controller when it ends. Completion
 * writes a watch status to shared preferences, and onPause and onResume keep the play position
 * across a pause.
 */
package com.selritra.android.cpa.ui.Kaozheng.Fragment;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.LogUtil;
import com.selritra.android.cpa.C;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.fragment.BaseFragment;
import com.selritra.android.cpa.base.utils.NetworkUtils;
import com.selritra.android.cpa.base.utils.SPUtils;
import com.selritra.android.cpa.base.utils.ScreenUtils;
import com.selritra.android.cpa.base.utils.StringUtils;
import com.selritra.android.cpa.base.utils.ToastAlone;
import com.selritra.android.cpa.entity.Know;
import com.selritra.android.cpa.view.DensityUtil;
import com.selritra.android.cpa.view.HxVideoview;
import com.selritra.android.cpa.view.TextViewForImg.TiikuDataView;
import com.selritra.android.cpa.view.VideoMask;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is its own prepared and error listener for vv, which initListener registers, and its
 * own touch listener for the rl_mask overlay.
 */
public class VideoPlayerFragment extends BaseFragment implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, View.OnTouchListener, GestureDetector.OnGestureListener {

    private static final String TAG = "VideoPlayerFragment";

    /**
     * The host's hooks for screen mode and the knowledge-point button. onChangeScreen fires from
     * the full-screen button, and from the back buttons while in fullscreen. The host is expected
     * to call setFullscreen and setWidth in response.
     */
    public interface OnPlayerListener {
        void onChangeScreen();

        void onPlayKnowledgePointButtonClick();
    }


    /**
     * Called from onPrepared, so it fires once for every source that finishes preparing, including
     * each new URL.
     */
    public interface OnClickPlayerListener {
        void onPlayer();
    }

    public interface OnNoPageListener {
        void onNopage();
    }

    public interface OnPlayEventListener {
        void onEnable();

        void onDisable();
    }

    private OnPlayerListener onChangeScreenListener;

    /**
     * The context used to inflate knowledge-point views. Those views can be built before the
     * fragment is attached, when getActivity() still returns null.
     */
    private Context activity;

    //是否全屏标签
    private boolean fullscreen = false;
    @Bind(R.id.vv)
    HxVideoview vv;

    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    @Bind(R.id.ib_play)
    ImageButton ib_play;
    @Bind(R.id.ib_full_screen)
    ImageButton ib_full_screen;
    @Bind(R.id.rl_video_root)
    RelativeLayout rl_video_root;
    @Bind(R.id.fl_video_play_complete_box)
    FrameLayout fl_video_play_complete_box;
    @Bind(R.id.sk)
    SeekBar sk;
    @Bind(R.id._tv_play_video)
    ImageView _tv_play_video;
    @Bind(R.id.bt_on_play_know_video)
    Button bt_on_play_know_video;
    @Bind(R.id.bt_replay)
    Button bt_replay;
    @Bind(R.id._rl_play_video_box)
    RelativeLayout _rl_play_video_box;
    @Bind(R.id.rl_mask)
    VideoMask rl_mask;
    @Bind(R.id.ll_controll)
    LinearLayout ll_controll;
    @Bind(R.id.iv_play_back)
    ImageView iv_play_back;
    @Bind(R.id.iv_play_back1)
    ImageView iv_play_back1;
    @Bind(R.id._iv_center_icon)
    ImageView _iv_center_icon;
    @Bind(R.id.tv_time_now)
    TextView tv_time_now;
    @Bind(R.id.tv_time_total)
    TextView tv_time_total;
    @Bind(R.id._tv_video_title_)
    TextView _tv_video_title_;
    @Bind(R.id.ll_full_screen_title)
    LinearLayout ll_full_screen_title;
    @Bind(R.id.ll_know_point_box)
    LinearLayout ll_know_point_box;
    @Bind(R.id.sl_box)
    ScrollView sl_box;

    @Bind(R.id._iv_volume_icon)
    ImageView _iv_volume_icon;
    @Bind(R.id._tv_volume_percent)
    TextView _tv_volume_percent;
    @Bind(R.id._tv_progress_percent)
    TextView _tv_progress_percent;
    @Bind(R.id._ll_volume_box)
    LinearLayout _ll_volume_box;
    @Bind(R.id._iv_progress_icon)
    ImageView _iv_progress_icon;
    @Bind(R.id._ll_progress_box)
    LinearLayout _ll_progress_box;

    @Bind(R.id.iv_play_back_1)
    ImageView ivPlayBack1;
    @Bind(R.id.ll_know_point)
    LinearLayout llKnowPoint;

    /**
     * The one auto-hide timer. startTime cancels the previous one before replacing it, so at most
     * one instance is ever created and running.
     */
    private CountDownTimer countDownTimer;
    /**
     * Play position in ms. It is refreshed on every timer tick and captured in onPause, and
     * onResume seeks back to it.
     */
    private int currentPosition;

    /**
     * When set, its objectId is the preferences key that takes STUDY_CURRENT while playing and
     * STUDY_COMPLETE at the end.
     */
    private Know konw;

    private AudioManager audioManager;
    /**
     * currentVolume and maxVolume count system stream steps. currentVolumeProgress expresses the
     * same volume on the 0..100 scale that the drag gestures adjust.
     */
    private int currentVolume;
    private int maxVolume;
    private int currentVolumeProgress;
    private int maxVolumeProgress = 100;
    /**
     * Brightness on a 0..100 scale, seeded from the system setting in initDatas and changed by
     * changeLight.
     */
    private int currentLightProgress;
    /**
     * The dp of finger travel needed for one volume or brightness step.
     */
    private static final float STEP_VOLUME = 0.7f;            //手势调节音量的精度
    /**
     * The dp of horizontal travel needed for one seek step of VIDEO_SETP ms.
     */
    private static final float STEP_PROGRESS = 1f;              //手势调节进度的精度
    /**
     * startX and startY are moved up to the end point after every applied step, so distanceX and
     * distanceY measure only the travel since the last step.
     */
    private float startX, endX, startY, endY, distanceX, distanceY;
    /**
     * True from ACTION_DOWN until a drag passes the dead zone and picks a mode. ACTION_UP reads it
     * to tell a drag from a tap.
     */
    private boolean isFirstScroll;    // 是否是按下后的第一次移动
    private int gestureMode;   // 当前手势调节的模式
    /**
     * Set once any step is applied during the current touch. ACTION_UP then returns true, so the
     * touch is consumed and not delivered as a click to maskOnClick.
     */
    private boolean isMove;
    /**
     * Read only in initViews, so it must be set before the views are set up to show the second
     * back button.
     */
    private boolean showBack;
    private boolean showKnowledgePointButton;
    @Bind(R.id._tv_play_bg)
    LinearLayout TvPlayBg;
    private AVFile file;

    public void setOnPlayEventListener(OnPlayEventListener onPlayEventListener) {
        this.onPlayEventListener = onPlayEventListener;
    }

    private OnPlayEventListener onPlayEventListener;
    private OnClickPlayerListener onClickPlayerListener;
    private OnNoPageListener onNoPageListener;

    private int item;

    public void setOnClickPlayerListener(OnClickPlayerListener onClickPlayerListener) {
        this.onClickPlayerListener = onClickPlayerListener;
    }

    public void setOnNoPageListener(OnNoPageListener onNoPageListener) {
        this.onNoPageListener = onNoPageListener;
    }

    public void setFile(AVFile file) {
        this.file = file;
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    public boolean isShowKnowledgePointButton() {
        return showKnowledgePointButton;
    }

    public void setActivity(Context activity) {
        this.activity = activity;
    }

    public void setShowKnowledgePointButton(boolean showKnowledgePointButton) {
        // The value is applied now if the button is bound. Otherwise initViews applies it later
        // through refreshKnowPointButtonStatus.
        this.showKnowledgePointButton = showKnowledgePointButton;
        refreshKnowPointButtonStatus();
    }

    @Override
    protected View getLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the attributes on its root's own layout params
        // are not applied. The base class attaches the result.
        return inflater.inflate(R.layout.layout_video_player, null);
    }

    /**
     * Knowledge-point views built before attachment were queued in knowViews. They are added here
     * and the queue is cleared, so a later initViews does not add them twice.
     */
    @Override
    protected void initViews() {
        super.initViews();
        if (showBack) {
            iv_play_back1.setVisibility(View.VISIBLE);
        }
        for (View view : knowViews) {
            addKnowPointView(view);
        }
        knowViews.clear();
        refreshKnowPointButtonStatus();
    }

    private void addKnowPointView(View inflate) {
        ll_know_point_box.addView(inflate);
    }

    private TranslateAnimation titleInAnimation, titleOutAnimation, controllerInAnimation, controllerOutAnimation;

    /**
     * Seeking happens only when the user lets go of the thumb, not while dragging. Progress is in
     * ms, because onPrepared sets the max to the duration.
     */
    private SeekBar.OnSeekBarChangeListener seekbarchange = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            if (vv == null) {
            } else {
                changeVideoPosition(progress);
            }
        }
    };
    /**
     * The progress value is passed straight to seekTo as a position in ms, the same unit the seek
     * bar and the drag gestures use.
     */
    private void changeVideoPosition(int progress) {
        vv.seekTo(progress);
    }


    public static float getStepProgress() {
        return STEP_PROGRESS;
    }

    private int w;
    private int h;
    private GestureDetector gestureDetector;
    /**
     * Each horizontal drag step moves the pending seek position by 1000 ms.
     */
    private int VIDEO_SETP = 1 * 1000;
    private int currentVideoProgress;
    private int duration;
    /**
     * The system brightness setting runs from 0 to 255. This is the divisor that maps it to the
     * 0..1 window brightness.
     */
    private float maxLightProgress = 255;
    private int maxProgress = 100;
    private int VIDEO_MODE = 0;
    private int VOLUME_MODE = 1;
    private int LIGTH_MODE = 2;
    /**
     * Set only when onPause paused a playing video, so onResume restarts only what was playing
     * before.
     */
    private boolean isResume = false;
    /**
     * Holds inflated knowledge-point views while the fragment has no activity, until initViews
     * attaches them.
     */
    private List<View> knowViews = new ArrayList<View>();


    @Override
    protected void initDatas() {
        super.initDatas();
        currentLightProgress = getCurrentLight();

        _tv_video_title_.setText(title);

        gestureDetector = new GestureDetector(getActivity(), this);
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Integer math gives a 0..100 share of the system scale. For example max 15 and current 6
        // give 100 * 6 / 15 = 40.
        currentVolumeProgress = maxVolumeProgress * currentVolume / maxVolume;

        // Slides the title down from one own height above into place over 500 ms. Its end listener
        // runs showTitle, which leaves the title visible.
        titleInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        titleInAnimation.setDuration(500);
        titleInAnimation.setInterpolator(new DecelerateInterpolator());
        titleInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showTitle();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Slides the title up out of view over 300 ms. Its end listener hides it, so the title
        // stays visible until the animation finishes.
        titleOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.0f);
        titleOutAnimation.setDuration(300);
        titleOutAnimation.setInterpolator(new AccelerateInterpolator());
        titleOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hiddenTitle();
            }
        });

        // Slides the controller up from one own height below into place.
        controllerInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f);
        controllerInAnimation.setDuration(500);
        controllerInAnimation.setInterpolator(new DecelerateInterpolator());
        controllerInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_controll.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // When this animation ends, ll_controll is set to GONE. Until then isShowController still
        // reports the controller as shown.
        controllerOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        controllerOutAnimation.setDuration(300);
        controllerOutAnimation.setInterpolator(new AccelerateInterpolator());
        controllerOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_controll.setVisibility(View.GONE);
            }
        });
        sk.setOnSeekBarChangeListener(seekbarchange);
        // Initial size comes from setW and setH; both are 0 if the host never called them. The
        // video is centered in its parent.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getW(), getH());
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        vv.setLayoutParams(lp);

        vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                showCompleteView();
            }
        });
        // VideoView keeps only one error listener and one prepared listener. Whichever
        // registration runs last, these or the ones in initListener, is the one in effect.
        vv.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
                return false;
            }
        });
        vv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
            }
        });
        vv.requestFocus();
        // With no URL yet, nothing is loaded here; a later setVideoUrl supplies the source.
        if (url != null) {
            vv.setVideoURI(Uri.parse(url));
        }
    }

    /**
     * Resumes only if onPause actually paused playback. A video that was idle or finished stays as
     * it was.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log.d("video player onResume");
        if (isResume) {
            vv.seekTo(currentPosition);
            vv.start();
            isResume = false;
        }
    }

    /**
     * The position is read after pausing, so onResume returns to the frame where playback stopped.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log.d("video player onPause");
        if (vv != null) {
            if (vv.isPlaying()) {
                vv.pause();
                currentPosition = vv.getCurrentPosition();
                isResume = true;
            }
        }
    }

    /**
     * In fullscreen the title is the full-screen bar, otherwise it is the back icon. The same
     * choice is made in hiddenTitle, showController and hideController.
     */
    private void showTitle() {
        if (isFullscreen()) {
            ll_full_screen_title.setVisibility(View.VISIBLE);
        } else {
            iv_play_back.setVisibility(View.VISIBLE);
        }
    }

    private void refreshKnowPointButtonStatus() {
        // Guarded because setShowKnowledgePointButton can run before the views are bound or after
        // unbind.
        if (bt_on_play_know_video != null) {
            if (isShowKnowledgePointButton()) {
                bt_on_play_know_video.setVisibility(View.VISIBLE);
            } else {
                bt_on_play_know_video.setVisibility(View.GONE);
            }
        }
    }

    private void hiddenTitle() {
        if (isFullscreen()) {
            ll_full_screen_title.setVisibility(View.GONE);
        } else {
            iv_play_back.setVisibility(View.GONE);
        }
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }


    private boolean isShicao = false;
    private String shicaoObjectId = "";

    /**
     * Shicao videos record completion under their own key and hide the knowledge-point button;
     * other videos record C.STUDY_COMPLETE.
     */
    private void showCompleteView() {
        // The konw record below is written in both branches, so a linked knowledge item is marked
        // complete whatever kind of video this is.
        if (isShicao) {
            saveShicao();
            bt_on_play_know_video.setVisibility(View.GONE);
        } else {
            saveVideoWatchRecord(C.STUDY_COMPLETE);
        }
        if (konw != null) {
            spUtils.setInt(konw.getObjectId(), C.STUDY_COMPLETE);
        }
        // The play icon is restored, so the next ib_play tap runs the start branch.
        ib_play.setImageResource(R.drawable.player_play);
        fl_video_play_complete_box.setVisibility(View.VISIBLE);
    }

    public boolean isFullscreen() {
        return fullscreen;
    }


    public boolean isShicao() {
        return isShicao;
    }

    public String getShicaoObjectId() {
        return shicaoObjectId;
    }

    public void setShicaoObjectId(String shicaoObjectId) {
        this.shicaoObjectId = shicaoObjectId;
    }

    public void setShicao(boolean shicao) {
        isShicao = shicao;
    }

    private void saveShicao() {
        // Key is the object id followed by "status"; STUDY_COMPLETE marks the video as watched to the end.
        SPUtils.getInstance(getActivity()).setInt(shicaoObjectId+"status",C.STUDY_COMPLETE);
    }

    /**
     * Each call creates a new task, because an AsyncTask instance can be executed only once. The
     * write runs on a background thread.
     */
    private void saveVideoWatchRecord(int status) {
        new SaveVideoRecordTask().execute(status);
    }

    /**
     * Passes the status together with a flag: 1 when a user is logged in, 0 otherwise.
     */
    class SaveVideoRecordTask extends AsyncTask<Integer, Void, Void> {

        @Override
        protected Void doInBackground(Integer... params) {
            if (isLogin(false)) {
                saveRecordToLocal(params[0], 1);
            } else {
                saveRecordToLocal(params[0], 0);
            }
            return null;
        }
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }


    public void setH(int h) {
        this.h = h;
    }


    /**
     * Returning true reports the error as handled, so MediaPlayer does not go on to call the
     * completion listener and no completion record is written.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return true;
    }

    /**
     * A flags value of 0 changes the music stream without showing the system volume panel.
     */
    private void setVolume(int volume) {
        LogUtil.log.d("set volume:", volume + "");
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    private void closeCompleteView() {
        fl_video_play_complete_box.setVisibility(View.GONE);
    }

    private String url;
    private String videoId;
    private String title;

    /**
     * Shows the cover until onPrepared hides it, and stops any current playback before switching
     * source. If the views are not bound, only url and videoId are stored, and initDatas loads the
     * URL later.
     */
    public void setVideoUrl(String url, String videoId) {
        this.url = url;
        this.videoId = videoId;
        if(TvPlayBg != null){
            TvPlayBg.setVisibility(View.VISIBLE);
        }
        if (vv != null && url != null) {
            if (vv.isPlaying()) {
                vv.stopPlayback();
            }
            LogUtil.log.d("set video url:{}", url);
            vv.setVideoURI(Uri.parse(url));
        }
    }


    /**
     * Same as the two-argument form, but it also records the item index.
     */
    public void setVideoUrl(String url, String videoId,int item) {
        if(TvPlayBg != null){
            TvPlayBg.setVisibility(View.VISIBLE);
        }
        this.item = item;
        this.url = url;
        this.videoId = videoId;
        if (vv != null && url != null) {
            if (vv.isPlaying()) {
                vv.stopPlayback();
            }
            LogUtil.log.d("set video url:{}", url);
            vv.setVideoURI(Uri.parse(url));
        }

    }


    /**
     * A null URL only shows a toast and changes no state. Otherwise the start overlay and
     * completion box are hidden and the controller is shown with its timer.
     */
    public void start() {
        if (url == null) {
            ToastAlone.showToast(getActivity(), "没有视频可播放", Toast.LENGTH_SHORT);
        } else {
            _rl_play_video_box.setVisibility(View.GONE);
            closeCompleteView();
            LogUtil.log.d("start video");
            vv.start();
            ib_play.setImageResource(R.drawable.player_pause);
            showController();
        }
    }


    /**
     * Does nothing while the controller is visible, so repeated calls do not restart the
     * animations or the timer.
     */
    private void showController() {
        if (!isShowController()) {
            startTime();
            if (isFullscreen()) {
                ll_full_screen_title.setVisibility(View.VISIBLE);
                ll_full_screen_title.clearAnimation();
                ll_full_screen_title.startAnimation(titleInAnimation);
            } else {
                iv_play_back.setVisibility(View.VISIBLE);
                iv_play_back.clearAnimation();
                iv_play_back.startAnimation(titleInAnimation);
            }
            ll_controll.setVisibility(View.VISIBLE);
            ll_controll.clearAnimation();
            ll_controll.startAnimation(controllerInAnimation);
        }
    }

    /**
     * Visibility is the only record of whether the controller is shown. GONE is set only at the
     * end of controllerOutAnimation.
     */
    private boolean isShowController() {
        return ll_controll.getVisibility() == View.VISIBLE;
    }

    private void startTime() {
        // A timer still running is replaced, not left to expire on its own.
        stopTime();
        // Ten seconds with one-second ticks gives about ten progress updates, and then onFinish
        // hides the controller.
        countDownTimer = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Progress and the STUDY_CURRENT status are written only while playing. A paused
                // video still lets the timer run out and hide the controls.
                if (vv != null) {
                    if (vv.isPlaying()) {
                        updateProgress();
                        if (konw != null) {
                            spUtils.setInt(konw.getObjectId(), C.STUDY_CURRENT);
                        }
                    }
                } else {
                    // vv is null once the fragment is unbound, so the timer stops itself instead
                    // of touching cleared views.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (vv != null) {
                    hideController();
                }
            }
        }.start();
    }

    /**
     * The same ms value drives the seek bar, whose max is the duration, and the elapsed-time text.
     */
    private void updateProgress() {
        currentPosition = vv.getCurrentPosition();
        sk.setProgress(currentPosition);
        tv_time_now.setText(StringUtils.getTimeInfo(currentPosition));
    }

    /**
     * While the knowledge panel is open, this closes the panel instead. closeKnowPoint restarts
     * the timer, so the controller stays for another ten seconds.
     */
    private void hideController() {
        if (isKnowPointShow()) {
            closeKnowPoint();
        } else {
            if (isFullscreen()) {
                ll_full_screen_title.clearAnimation();
                ll_full_screen_title.startAnimation(titleOutAnimation);
            } else {
                iv_play_back.clearAnimation();
                iv_play_back.startAnimation(titleOutAnimation);
            }
            ll_controll.clearAnimation();
            ll_controll.startAnimation(controllerOutAnimation);
            stopTime();
        }
    }

    private boolean isKnowPointShow() {
        return sl_box.getVisibility() == View.VISIBLE;
    }

    private void stopTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.log.d("video player onSaveInstanceState");
    }

    @OnClick(R.id.ib_play)
    public void setStartorPause() {
        if (vv != null) {
            if (!vv.isPlaying()) {
                if (url != null) {
                    vv.start();
                }
                MobclickAgent.onEvent(getActivity(), "click26");
                ZhugeSDK.getInstance().track(getActivity(), "做题页_视频_播放");
                ib_play.setImageResource(R.drawable.player_pause);
                fl_video_play_complete_box.setVisibility(View.GONE);
            } else {
                vv.pause();
                MobclickAgent.onEvent(getActivity(), "click27");
                ZhugeSDK.getInstance().track(getActivity(), "做题页_视频_暂停");
                ib_play.setImageResource(R.drawable.player_play);
            }
        }
    }

    public void setOnVideoMaskListener(VideoMask.OnMaskListener listener) {
        this.onMaskListener = listener;
    }

    private VideoMask.OnMaskListener onMaskListener;

    /**
     * Mask touches go to onTouch for the drag gestures. sl_box asks its parent not to intercept,
     * so the knowledge panel can scroll itself instead of its parent taking the drag.
     */
    @Override
    protected void initListener() {
        super.initListener();
        rl_mask.setOnTouchListener(this);
        if (onMaskListener != null) {
            rl_mask.setOnMaskListener(onMaskListener);
        }
        vv.setOnPreparedListener(this);
        vv.setOnErrorListener(this);
        sl_box.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (onClickPlayerListener != null) {
            onClickPlayerListener.onPlayer();
        }
        duration = mediaPlayer.getDuration();
        sk.setMax(duration);
        tv_time_total.setText("/" + StringUtils.getTimeInfo(duration));

        // The cover stays up for one more second after preparation. The null check covers the case
        // where the view was unbound in that second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(TvPlayBg != null){
                    TvPlayBg.setVisibility(View.GONE);
                }
            }
        },1000);
        if (getUser() != null) {
            if (file!=null&&file.getMetaData().get("time") == null) {
                if(duration != 0){
                    file.setObjectId(file.getObjectId());
                }
            }
        }
    }

    /**
     * Fullscreen fills the width at the given height and swaps to the full-screen title. Normal
     * mode centers the video at the given size and closes the knowledge panel, which also restarts
     * the hide timer.
     */
    public void setWidth(int width, int height) {
        LogUtil.log.d("set video size:" + width + "," + height);
        if (fullscreen) {
            MobclickAgent.onEvent(getActivity(), "click28");
            ZhugeSDK.getInstance().track(getActivity(), "做题页_视频_全屏");
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            vv.setLayoutParams(layoutParams);
            ib_full_screen.setImageResource(R.drawable.player_normal);
            ll_full_screen_title.setVisibility(View.VISIBLE);
            iv_play_back.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            vv.setLayoutParams(lp);
            ib_full_screen.setImageResource(R.drawable.player_full_screen);
            ll_full_screen_title.setVisibility(View.GONE);
            iv_play_back.setVisibility(View.VISIBLE);
            closeKnowPoint();

        }
    }

    /**
     * Shows the start overlay again, so the next play goes through _tv_play_video and its network
     * check.
     */
    public void stop() {
        if (vv != null) {
            if (vv.isPlaying()) {
                vv.stopPlayback();
            }
        }
        showPause();
        _rl_play_video_box.setVisibility(View.VISIBLE);
    }

    public void stop2() {
        if (vv != null) {
            vv.refreshDrawableState();
        }
    }

    private void showPause() {
        ib_play.setImageResource(R.drawable.player_play);
    }

    public void pause() {
        if (vv != null) {
            if (vv.isPlaying()) {
                vv.pause();
            }
        }
        showPause();
    }

    public void setKnowPointA(String pointA, String pointAAnalyse) {

        addKnowPointView(pointA, pointAAnalyse);
    }

    /**
     * Empty title or content hides its view instead of showing blank text. Without an activity the
     * view is queued in knowViews for initViews; otherwise it is added at once.
     */
    private void addKnowPointView(String title,String content) {
        View inflate = View.inflate(activity, R.layout.layout_know_point,null);
        TextView tv_know_parse_title = (TextView) inflate.findViewById(R.id.tv_know_parse_title);
        TiikuDataView tv_know_parse_content = (TiikuDataView) inflate.findViewById(R.id.tv_know_parse_content);
        if(TextUtils.isEmpty(title)){
            tv_know_parse_title.setVisibility(View.GONE);
        }else{
            tv_know_parse_title.setText(title);
        }
        tv_know_parse_content.setMaxImageWidth(275);
        tv_know_parse_content.setImageClickable(true);
        if(TextUtils.isEmpty(content)){
            tv_know_parse_content.setVisibility(View.GONE);
        }else{
            tv_know_parse_content.setText(content);
        }
        if(getActivity() == null){
            knowViews.add(inflate);
        }else{
            addKnowPointView(inflate);
        }
    }

    public void setKnowPointB(String pointB, String pointBAnalyse) {
        addKnowPointView(pointB, pointBAnalyse);
    }

    public void setKnowPointC(String pointC, String pointCAnalyse) {
        addKnowPointView(pointC, pointCAnalyse);
    }

    /**
     * Removes only the views already attached. Views still queued in knowViews are not affected.
     */
    public void removeKnowPointView() {
        if (ll_know_point_box != null) {
            ll_know_point_box.removeAllViews();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public OnPlayerListener getOnChangeScreenListener() {
        return onChangeScreenListener;
    }


    public void setOnChangeScreenListener(OnPlayerListener onChangeScreenListener) {
        this.onChangeScreenListener = onChangeScreenListener;
    }

    @OnClick(R.id._tv_play_video)
    public void _tv_play_video(View view) {
        if (isLocalVideo()) {
            toPlayer();
        } else {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                toPlayer();
            } else {
                ToastAlone.showToast(getActivity(), "暂无网络,请检查网络或稍后重试", Toast.LENGTH_SHORT);
            }
        }
    }

    private boolean isLocalVideo() {
        return url == null || url.indexOf("http") == -1;
    }

    public void toPlayer() {
        start();
        // STUDY_CURRENT is recorded as soon as playback is requested.
        saveVideoWatchRecord(C.STUDY_CURRENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vv != null) {
            vv.stopPlayback();
        }

    }

    @OnClick(R.id.rl_mask)
    public void maskOnClick(View view) {
        // A tap on the mask toggles the controller. A drag that applied a step is consumed in
        // onTouch and never reaches this.
        if (isShowController()) {
            hideController();
        } else {
            showController();
        }
    }

    @OnClick(R.id.ll_know_point)
    public void ll_know_point(View view) {
        if (isKnowPointShow()) {
            closeKnowPoint();
        } else {
            showKnowPoint();
        }
    }

    @OnClick(R.id.bt_replay)
    public void bt_replay(View view) {
        start();
    }

    @OnClick(R.id.iv_play_back_1)
    public void iv_play_back_1(View view) {
        iv_play_back(null);
    }

    @OnClick({R.id.iv_play_back, R.id.iv_play_back1})
    public void iv_play_back(View view) {
        if (isFullscreen()) {
            changefullScreen(null);
        } else {
            getActivity().finish();
        }
    }

    @OnClick(R.id.ib_full_screen)
    public void changefullScreen(View view) {
        if (onChangeScreenListener != null) {
            onChangeScreenListener.onChangeScreen();
            if(spUtils.isFullPlay()){
                final ImageView imageView = new ImageView(getActivity());
                imageView.setBackgroundResource(R.color.color_4c000000);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rl_video_root.removeView(imageView);
                        spUtils.setFullPlay(false);
                    }
                });
                imageView.setImageResource(R.drawable.full_screen_guide);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                rl_video_root.addView(imageView,layoutParams);
            }
        }
    }

    @OnClick(R.id.bt_on_play_know_video)
    public void bt_on_play_know_video(View view) {
        if (onChangeScreenListener != null) {
            onChangeScreenListener.onPlayKnowledgePointButtonClick();
        }
    }

    /**
     * The timer is stopped, so the controller does not hide while the panel is being read.
     */
    private void showKnowPoint() {
        sl_box.setVisibility(View.VISIBLE);
        _iv_center_icon.setImageResource(R.drawable.category_up);
        stopTime();
    }

    private void closeKnowPoint() {
        sl_box.setVisibility(View.GONE);
        _iv_center_icon.setImageResource(R.drawable.category_down);
        startTime();
    }


    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent firstDown, MotionEvent currentMotionEvent,
                            float px, float py) {
        Log.d("onScroll", "" + (px + py));
        if (isFirstScroll) {
            if (Math.abs(px) > Math.abs(py)) {
                gestureMode = VIDEO_MODE;
            } else {
                gestureMode = VOLUME_MODE;
            }
            isFirstScroll = false;
        }
        if (gestureMode == VOLUME_MODE) {
            if (py >= DensityUtil.dip2px(getActivity(), STEP_VOLUME)) {
                if (currentVolume < maxVolume) {
                    currentVolume++;
                }
                isMove = true;
                updateVolume();
            } else if (py < DensityUtil.dip2px(getActivity(), STEP_VOLUME)) {
                if (currentVolume > 0) {
                    currentVolume--;
                }
                isMove = true;
                updateVolume();
            }
        }
        return false;
    }

    private void updateVolume() {
        _ll_volume_box.setVisibility(View.VISIBLE);
        // Percent of the system maximum, using integer math: 7 of 15 gives 46%.
        _tv_volume_percent.setText(String.format("%d%%", currentVolume * 100 / maxVolume));
        setVolume(currentVolume);
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // The current play position is captured as the base that horizontal drags adjust.
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                isFirstScroll = true; // 设定是按下
                isMove = false;
                currentVideoProgress = vv.getCurrentPosition();
                break;
            case MotionEvent.ACTION_MOVE:
                endX = event.getX();
                endY = event.getY();
                // Screen y grows downward, so a positive distanceY means the finger moved up. A
                // positive distanceX means it moved left.
                distanceX = startX - endX;
                distanceY = startY - endY;
                // 30 dp dead zone: until the finger passes it on either axis, no mode is chosen
                // and no change is made. Once a mode is chosen, each step needs only its own
                // travel.
                int deadZonePx = DensityUtil.dip2px(getActivity(), 30);
                if (isFirstScroll && Math.abs(distanceX) < deadZonePx && Math.abs(distanceY) < deadZonePx) {
                    return true;
                }
                // A mostly horizontal drag seeks. A mostly vertical drag chooses VOLUME_MODE,
                // whichever half of the screen it started on.
                if (isFirstScroll) {
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        gestureMode = VIDEO_MODE;
                    } else {
                        if (ScreenUtils.getScreenWidth(getActivity()) / 2 > startX) {
                            gestureMode = VOLUME_MODE;
                        } else {
                            gestureMode = VOLUME_MODE;
                        }
                    }
                    isFirstScroll = false;
                }
                if (gestureMode == LIGTH_MODE) {
                    // One brightness point per STEP_VOLUME dp of vertical travel, clamped to
                    // 0..maxProgress.
                    if (distanceY >= DensityUtil.dip2px(getActivity(), STEP_VOLUME)) {
                        if (currentLightProgress < maxProgress) {
                            currentLightProgress++;
                        }
                        startY = endY;
                        isMove = true;
                        changeLight(currentLightProgress);
                    } else if (distanceY < 0 - DensityUtil.dip2px(getActivity(), STEP_VOLUME)) {
                        if (currentLightProgress > 0) {
                            currentLightProgress--;
                        }
                        startY = endY;
                        isMove = true;
                        changeLight(currentLightProgress);
                    }
                } else if (gestureMode == VOLUME_MODE) {
                    // Each STEP_VOLUME dp of upward travel adds one point on the 0..100 scale, and
                    // downward travel removes one. For example, ten steps up from 40 give 50.
                    if (distanceY >= DensityUtil.dip2px(getActivity(), STEP_VOLUME)) {
                        if (currentVolumeProgress < maxVolumeProgress) {
                            currentVolumeProgress++;
                        }
                        startY = endY;
                        isMove = true;
                        changeVolume();
                    } else if (distanceY < 0 - DensityUtil.dip2px(getActivity(), STEP_VOLUME)) {
                        if (currentVolumeProgress > 0) {
                            currentVolumeProgress--;
                        }
                        startY = endY;
                        isMove = true;
                        changeVolume();
                    }
                } else {
                    // Leftward travel rewinds and rightward travel advances, 1000 ms per step,
                    // clamped to 0..duration. Starting at 2500 ms, three left steps give 1500, 500
                    // and then 0. Only the label changes; the seek happens at ACTION_UP.
                    if (distanceX >= DensityUtil.dip2px(getActivity(), STEP_PROGRESS)) {
                        if (currentVideoProgress > 0) {
                            currentVideoProgress -= VIDEO_SETP;
                            if (currentVideoProgress < 0) {
                                currentVideoProgress = 0;
                            }
                            _iv_progress_icon.setImageResource(R.drawable.prgress_left);
                        }
                        startX = endX;
                        isMove = true;
                        updateVideoPosition(currentVideoProgress);
                    } else if (distanceX < 0 - DensityUtil.dip2px(getActivity(), STEP_PROGRESS)) {
                        if (currentVideoProgress < duration) {
                            currentVideoProgress += VIDEO_SETP;
                            if (currentVideoProgress > duration) {
                                currentVideoProgress = duration;
                            }
                            _iv_progress_icon.setImageResource(R.drawable.prgress_right);
                        }
                        startX = endX;
                        isMove = true;
                        updateVideoPosition(currentVideoProgress);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A chosen mode means a drag took place. Seek mode applies the pending position
                // once, and either way the overlay box is hidden.
                if (!isFirstScroll) {
                    if (gestureMode == VIDEO_MODE) {
                        _ll_progress_box.setVisibility(View.GONE);
                        changeVideoPosition(currentVideoProgress);
                    } else {
                        _ll_volume_box.setVisibility(View.GONE);
                    }
                }
                if (isMove) {
                    return true;
                }
                break;
        }
        return false;
    }


    private void changeVolume() {
        // The percent shown is the 0..100 gesture scale, not system volume steps.
        _ll_volume_box.setVisibility(View.VISIBLE);
        _iv_volume_icon.setImageResource(R.drawable.volume);
        _tv_volume_percent.setText(String.format("%d%%", currentVolumeProgress));
        if (currentVolumeProgress == 0) {
            setVolume(0);
        } else {
            // The same share of the stream maximum, e.g. max 15 and progress 50: 15 * 50 / 100 = 7;
            // progress 70: 15 * 70 / 100 = 10.
            setVolume(maxVolume * currentVolumeProgress / maxVolumeProgress);
        }
    }

    private void changeLight(int currentLightProgress) {
        // maxProgress / currentLightProgress is integer division, so brightness comes in coarse
        // steps. 30 gives 100 / 30 = 3, then 255 / 3 = 85 and screenBrightness 85 / 255 ≈ 0.33. 60
        // gives 1 and full brightness. At 0 the division throws, the exception is caught, and
        // brightness stays 0.
        float brightness = 0;
        try {
            brightness = maxLightProgress / (maxProgress / currentLightProgress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.screenBrightness = brightness / maxLightProgress;
        getActivity().getWindow().setAttributes(lp);
        _ll_volume_box.setVisibility(View.VISIBLE);
        _iv_volume_icon.setImageResource(R.drawable.light);
        _tv_volume_percent.setText(String.format("%d%%", currentLightProgress));
    }

    private int getCurrentLight() {
        // Converts 0..255 to 0..100 in floating point: 128 gives 255 / 128 ≈ 1.99 and 100 / 1.99 ≈
        // 50. A setting of 0 divides to infinity and yields 0.
        int light = Settings.System.getInt(getActivity().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 0);
        return (int) (100.0 / (maxLightProgress / light));
    }

    /**
     * Shows the pending position while dragging without seeking.
     */
    private void updateVideoPosition(int currentVideoProgress) {
        _tv_progress_percent.setText(StringUtils.getTimeInfo(currentVideoProgress));
        _ll_progress_box.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds every @Bind field to the view the base class returns. Those fields are null until
        // this point.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // After unbind all bound fields are null, which is why the timer and the delayed runnables
        // check for null.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void setKonw(Know konw) {
        this.konw = konw;
    }

    private void saveRecordToLocal(int status,int sync) {
    }

    private void saveLocalRecord(int status,int sync) {
    }

    public void setTitle(String title) {
        // Stored for initDatas, and applied at once when the title view is already bound.
        this.title = title;
        if (_tv_video_title_ != null) {
            _tv_video_title_.setText(title);
        }
    }

    /**
     * Unlike most setters this one does not check for null, so it must be called while the views
     * are bound.
     */
    public void setButtonText(String s) {
        bt_on_play_know_video.setText(s);
    }
}
