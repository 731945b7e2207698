/*
 * Base activity that hosts a VideoPlayerFragment inside a FrameLayout and toggles between portrait
 * and landscape when the fragment requests a screen change. The fragment calls onChangeScreen,
 * which requests the opposite orientation. onConfigurationChanged then resizes the box, sets or
 * clears the fullscreen window flags and tells the fragment its new size. Subclasses choose
 * behaviour through the overridable hooks: auto-creating the fragment, attaching it, the parent
 * layout type, automatic rotation, and the portrait/landscape callbacks. The Back key in landscape
 * returns to portrait instead of leaving the activity.
 */
package com.selritra.android.cpa.base.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.ui.Kaozheng.Fragment.VideoPlayerFragment;

/**
 * 描述: 视频播放基类
 */
public class BaseVideoActivity extends BaseActivity implements
        VideoPlayerFragment.OnPlayerListener {

    /**
     * Must be non-null before onConfigurationChanged runs, because both branches call it without a
     * check.
     */
    public VideoPlayerFragment videoPlayerFragment;
    /**
     * The container whose layout params are replaced on each rotation. It also must be set before
     * a configuration change arrives.
     */
    public FrameLayout _fl_video_box;

    public void setVideoBox(FrameLayout _fl_video_box) {
        this._fl_video_box = _fl_video_box;
    }

    /**
     * Registers this activity as the screen-change listener right away, so the fragment passed in
     * must not be null.
     */
    public void setVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment) {
        this.videoPlayerFragment = videoPlayerFragment;
        setVideoListener();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Width is the full display width. Height is the dp_200 dimension, the same size the
        // portrait branch of onConfigurationChanged restores.
        int w = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int h = getResources().getDimensionPixelSize(R.dimen.dp_200);

        // Only when a subclass opts in. Otherwise the subclass must supply both the box and the
        // fragment through the setters.
        if (isAutoCreateVideoPlayerFragment()) {
            _fl_video_box = (FrameLayout) findViewById(R.id._fl_video_box);
            videoPlayerFragment = new VideoPlayerFragment();
            videoPlayerFragment.setShowBack(true);
            videoPlayerFragment.setW(w);
            videoPlayerFragment.setH(h);
            videoPlayerFragment.setActivity(this);
            // Empty here; a subclass overrides it to actually attach the fragment to the box.
            addVideoPlayerFragment(videoPlayerFragment);
        }

    }

    protected boolean isAutoCreateVideoPlayerFragment() {
        return false;
    }

    protected void addVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment) {
    }

    @Override
    protected void initListener() {
        super.initListener();
    
        // Skips registration when the fragment was neither auto-created nor set before
        // initListener ran.
        if (videoPlayerFragment != null) {
            setVideoListener();
        }

    }

    /**
     * 设置播放器监听事件
     * */
    private void setVideoListener() {
        videoPlayerFragment.setOnChangeScreenListener(this);
    }

    @Override
    public void onChangeScreen() {
        // Subclasses that handle rotation themselves return false from isAutoProcessChangeScreen,
        // and this becomes a no-op.
        if (isAutoProcessChangeScreen()) {
            processChangeScreen();
        }
    }

    protected boolean isAutoProcessChangeScreen() {
        return true;
    }

    private void processChangeScreen() {
        // Chooses the orientation opposite to the current one: portrait requests landscape,
        // anything else requests portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            toLandscape();
        } else {
            toPortrait();
        }
    }

    @Override
    public void onPlayKnowledgePointButtonClick() {
    }

    /**
     * 纵向显示
     */
    private void toPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 横向显示
     */
    private void toLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 屏幕旋转触发事件
     * **/
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait: leave fullscreen and shrink the box back to display width by dp_200. For
        // example, on a 1080-pixel-wide display the box becomes 1080 by dp_200 pixels.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            int w = getWindow().getWindowManager().getDefaultDisplay()
                    .getWidth();
            int h = getResources().getDimensionPixelSize(R.dimen.dp_200);
            android.view.WindowManager.LayoutParams attrs = getWindow()
                    .getAttributes();
            // Clears only the fullscreen bit and keeps every other window flag.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // The params type must match the box's parent layout, as in landscape.
            if (isRelativeLayout()) {
                // The parent is a RelativeLayout, so RelativeLayout params are required.
                _fl_video_box.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
            } else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
                _fl_video_box.setLayoutParams(lp);
            }

            // The fragment is told its new mode and size only after the box has been resized.
            videoPlayerFragment.setFullscreen(false);
            videoPlayerFragment.setWidth(w, h);

            // Subclass hook; it runs after the box and fragment already have the portrait size.
            onPortraitScreen();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape: set the fullscreen and no-limits flags so the box can cover the whole
            // display.
            android.view.WindowManager.LayoutParams attrs = getWindow()
                    .getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // Width and height are read after the flags change, and the box takes the full display
            // size.
            int w = getWindow().getWindowManager().getDefaultDisplay().getWidth();
            int h = getWindow().getWindowManager().getDefaultDisplay().getHeight();

            if (isRelativeLayout()) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
                _fl_video_box.setLayoutParams(lp);
            } else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w,
                        h);
                _fl_video_box.setLayoutParams(lp);
            }

            // The box is already resized before the fragment is switched to fullscreen with the
            // matching size.
            videoPlayerFragment.setFullscreen(true);
            videoPlayerFragment.setWidth(w, h);

            onLandscapeScreen();
        }
    }

    protected void onLandscapeScreen() {

    }

    protected void onPortraitScreen() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                // Consumes Back in landscape so the first press only rotates to portrait; in
                // portrait Back falls through to the superclass.
                toPortrait();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Has the same effect as setVideoBox.
     */
    public void set_fl_video_box(FrameLayout _fl_video_box) {
        this._fl_video_box = _fl_video_box;
    }

    /**
     * Default assumes the box's parent is a RelativeLayout. Override to return false when the
     * parent is a LinearLayout, or the params type will not match the parent.
     */
    protected boolean isRelativeLayout() {
        return true;
    }
}
