/*
 * Shows one knowledge point as a video plus up to three titled text sections, and lets the user
 * step forward through the points held in KnowPointActivity.mAdapter. beforeInit reads the point
 * and its list position from the intent. initDatas then runs showCurrentData, which fills the
 * player fragment and llKnowBox and finally works out which point comes next. Tapping the
 * next-point row swaps know for that point, stops playback and reruns showCurrentData, so know,
 * mNextIndex and mNextKnow together track the user's place. Touches on the video mask lock page
 * scrolling, and a play event makes back return RESULT_OK.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.activity.BaseVideoActivity;
import com.selritra.android.cpa.entity.Know;
import com.selritra.android.cpa.ui.Kaozheng.Fragment.VideoPlayerFragment;
import com.selritra.android.cpa.view.EnableScrollView;
import com.selritra.android.cpa.view.TextViewForImg.TiikuDataView;
import com.selritra.android.cpa.view.TouchLayout;
import com.selritra.android.cpa.view.VideoMask;
import com.umeng.analytics.MobclickAgent;
import com.zhuge.analysis.stat.ZhugeSDK;

/**
 * 视频知识点详情
 */
public class VideoDetailActivity extends BaseVideoActivity implements VideoPlayerFragment.OnClickPlayerListener,
        EnableScrollView.OnEventListener, VideoPlayerFragment.OnPlayEventListener,
        VideoMask.OnMaskListener {
    /**
     * addVideoPlayerFragment places the player fragment in this container through a replace
     * transaction.
     */
    @Bind(R.id._fl_video_box)
    FrameLayout FlVideoBox;
    @Bind(R.id.iv_play_btn)
    ImageView ivPlayBtn;
    @Bind(R.id.tv_know_title)
    TextView tvKnowTitle;
    @Bind(R.id.iv_share_video)
    ImageView ivShareVideo;
    @Bind(R.id.ll_title_box)
    LinearLayout llTitleBox;
    @Bind(R.id.view_space)
    View viewSpace;
    @Bind(R.id.tv_do_exam)
    TextView tvDoExam;
    @Bind(R.id.share_tip)
    TextView shareTip;
    @Bind(R.id.rl_test_layout)
    RelativeLayout rlTestLayout;
    @Bind(R.id.tv_knowledge_points)
    TextView tvKnowledgePoints;
    @Bind(R.id.view_points_line)
    View viewPointsLine;
    @Bind(R.id.ll_knowledge_points)
    LinearLayout llKnowledgePoints;
    /**
     * Holds the inflated knowledge-point sections; showCurrentData empties it before adding the
     * sections of a new point.
     */
    @Bind(R.id.ll_know_box)
    TouchLayout llKnowBox;
    /**
     * Scrolling is switched off while the video mask is pressed and switched back on when it is
     * released.
     */
    @Bind(R.id.sl_root_box)
    EnableScrollView slRootBox;
    @Bind(R.id.tv_next_know)
    TextView tvNextKnow;
    /**
     * Visible only while getNextKnow found an index inside the adapter's range.
     */
    @Bind(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @Bind(R.id.ll_next_know)
    LinearLayout llNextKnow;
    @Bind(R.id.ll_video_root_box)
    LinearLayout llVideoRootBox;
    @Bind(R.id._v_cut_line)
    View VCutLine;
    @Bind(R.id._v_cut_line_two)
    View VCutLineTwo;
    /**
     * These three are overwritten on each addKnowPointLayout call, so after showCurrentData they
     * refer to the views of the last section, C.
     */
    private TextView tv_know_parse_title;
    private LinearLayout ll_layout;
    private TiikuDataView tv_know_parse_content;


    /**
     * Holds the point being shown. It is parsed from the intent, then replaced by an adapter item
     * when the user moves to the next point.
     */
    private Know know;
    /**
     * Position of the first shown point in the data of KnowPointActivity.mAdapter, or -1 when the
     * "current" extra is missing.
     */
    private int mCurrentIndex;
    /**
     * A value of 0 or less means no next index has been computed yet.
     */
    private int mNextIndex = 0;

    private Know mNextKnow;
    /**
     * Set by onPlayer and never cleared; onBack reads it to decide the result.
     */
    private boolean isPlayer;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        // The lookups need the inflated layout, so this must follow setContentView.
        ButterKnife.bind(this);
    }

    @Override
    protected void beforeInit() {
        super.beforeInit();
        Intent intent = getIntent();
        try {
            // If the extra fails to parse, the exception is only printed and know stays null.
            // mCurrentIndex then keeps its default of 0, because the throw skips the next line.
            know = (Know) Know.parseAVObject(intent.getStringExtra("know"));
            mCurrentIndex = intent.getIntExtra("current", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // showCurrentData dereferences know and videoPlayerFragment without checks, so both must
        // be set by this point.
        showCurrentData();
    }


    @Override
    protected void initListener() {
        super.initListener();
        slRootBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // sl_box is looked up on every touch. Passing false lets its parent intercept the
                // gesture again, and returning false leaves the touch to the scroll view's normal
                // handling.
                findViewById(R.id.sl_box).getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
        slRootBox.setOnEventListener(this);
    }


    @Override
    protected void addVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment) {
        super.addVideoPlayerFragment(videoPlayerFragment);
        // Registers this activity for click, play and mask callbacks and hands over the current
        // point before the fragment is placed.
        videoPlayerFragment.setOnClickPlayerListener(this);
        videoPlayerFragment.setOnPlayEventListener(this);
        videoPlayerFragment.setOnVideoMaskListener(this);
        videoPlayerFragment.setKonw(know);
        getSupportFragmentManager().beginTransaction().replace(R.id._fl_video_box, videoPlayerFragment).commit();
    }

    //获取下个知识点
    private void getNextKnow(){
        // The first call starts from mCurrentIndex + 1, and later calls advance by one. With
        // current = 3, calls yield 4, 5, 6.
        if(mNextIndex<=0){
            mNextIndex=mCurrentIndex+1;
        }else{
            mNextIndex=mNextIndex+1;
        }
       // The bounds check is against the shared adapter in KnowPointActivity. For example, with 5
       // items and current 3, the first call gives index 4 and shows the bottom bar. The next call
       // gives 5, which hides the bar and sets mNextKnow to null.
       if(mNextIndex< KnowPointActivity.mAdapter.getItemCount()){
           llBottomLayout.setVisibility(View.VISIBLE);
           mNextKnow = KnowPointActivity.mAdapter.getDatas().get(mNextIndex);
       }else{
           llBottomLayout.setVisibility(View.GONE);
           mNextKnow=null;
       }
        refreshUIStatus();
    }

    /**
     * Shows the next-point row with that point's name when one exists and hides the row otherwise;
     * llBottomLayout is left as it is.
     */
    private void refreshUIStatus() {
        if(mNextKnow==null){
            llNextKnow.setVisibility(View.GONE);
        }else{
            llNextKnow.setVisibility(View.VISIBLE);
            tvNextKnow.setText(mNextKnow.getKnowname());
        }
    }

    /**
     * Pushes the current point to both the page and the player: title, video URL with object id,
     * and sections A, B and C in that order, which is also their stacking order in llKnowBox.
     */
    private void showCurrentData(){
        videoPlayerFragment.setTitle(know.getKnowname());
        videoPlayerFragment.setShowBack(true);//显示返回键
        // Both the page box and the fragment's point view are cleared first, so sections from the
        // previous point do not pile up when nextKnow reloads.
        llKnowBox.removeAllViews();
        videoPlayerFragment.removeKnowPointView();
        tvKnowTitle.setText(know.getKnowname());
        videoPlayerFragment.setKonw(know);
        videoPlayerFragment.setVideoUrl(know.getVideourl(), know.getObjectId());
        addKnowPointLayout(know.getTitleA(), know.getContentA());
        videoPlayerFragment.setKnowPointA(know.getTitleA(), know.getContentA());

        addKnowPointLayout(know.getTitleB(), know.getContentB());
        videoPlayerFragment.setKnowPointB(know.getTitleB(), know.getContentB());

        addKnowPointLayout(know.getTitleC(), know.getContentC());
        videoPlayerFragment.setKnowPointC(know.getTitleC(), know.getContentC());

        // This must stay last, because every call moves mNextIndex one step forward.
        getNextKnow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both analytics events fire for back only.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MobclickAgent.onEvent(getActivity(), "click50");
            ZhugeSDK.getInstance().track(getActivity(), "视频页_返回");
            // The result is set before the key reaches super, so it is in place when the activity
            // handles back.
            onBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Without a play event the result is left untouched, and for an Activity that defaults to
     * RESULT_CANCELED.
     */
    private void onBack() {
        if (isPlayer) {
            setResult(Activity.RESULT_OK);
        }
    }

    /**
     * 设置知识点样式
     *
     * @param title
     * @param content
     */
    private void addKnowPointLayout(String title, String content) {

        //加载布局
        View view = View.inflate(getActivity(), R.layout.layout_know_point, null);
        // A fresh layout_know_point view is inflated per call, so each of the three sections gets
        // its own title and content views.
        tv_know_parse_title = (TextView) view.findViewById(R.id.tv_know_parse_title);
        ll_layout = (LinearLayout) view.findViewById(R.id.ll_layout);
        tv_know_parse_content = (TiikuDataView) view.findViewById(R.id.tv_know_parse_content);
        // LinkMovementMethod makes links inside the content text respond to taps.
        tv_know_parse_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_know_parse_content.setIsNotChange(true);
        tv_know_parse_content.setIsNotChange(true);
        // Both specs are UNSPECIFIED with size 0, so the content view is measured with no size
        // limit.
        int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tv_know_parse_content.measure(w, h);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Images are capped at 83.3% of the display width. For example, a 1080 px display gives
        // 899.64, which the cast truncates to 899.
        double ratio = 0.833;
        double width = wm.getDefaultDisplay().getWidth() * ratio;
        tv_know_parse_content.setMaxImageWidth((int) width);
        tv_know_parse_content.setImageClickable(true);
        // An empty or null title or content hides that view with GONE. A section with both empty
        // still adds its container to llKnowBox.
        if (TextUtils.isEmpty(title)) {
            tv_know_parse_title.setVisibility(View.GONE);
        } else {
            tv_know_parse_title.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            tv_know_parse_content.setVisibility(View.GONE);
        } else {
            tv_know_parse_content.setText(content);
        }
        llKnowBox.addView(view);
    }

    /**
     * Logs the analytics events and sets the player title to the next point's name, then nextKnow
     * loads that point.
     */
    @OnClick(R.id.ll_next_know)
    public void ll_next_know(View view){
        MobclickAgent.onEvent(getActivity(), "click55");
        // mNextKnow is dereferenced without a check. It is non-null only while getNextKnow() found
        // a next point.
        videoPlayerFragment.setTitle(mNextKnow.getKnowname());
        ZhugeSDK.getInstance().track(getActivity(), "视频页_下一要点");
        nextKnow();
    }

    /**
     * Opens the exam screen with type 4 and the current point's course id, name and id. Because it
     * reads know, it follows whichever point nextKnow loaded last.
     */
    @OnClick(R.id.tv_do_exam)
    public void tv_do_exam(View view) {
        Intent intent = new Intent(getActivity(), ExamDetailActivity.class);
        intent.putExtra("type", 4);
        intent.putExtra("courseid", know.getCourseid());
        intent.putExtra("title", know.getKnowname());
        intent.putExtra("knowid", know.getKnowid());
        startActivity(intent);
    }


    /**
     * Loads the point at mNextIndex as the new current one. showData then stops playback and
     * reruns showCurrentData, whose getNextKnow moves mNextIndex one step further. For example,
     * with 5 items and mNextIndex 4, item 4 loads and the bottom bar hides because index 5 is out
     * of range.
     */
    private void nextKnow(){
        if(mNextIndex< KnowPointActivity.mAdapter.getItemCount()){
            know = KnowPointActivity.mAdapter.getDatas().get(mNextIndex);
            refreshUIStatus();
            videoPlayerFragment.setTitle(mNextKnow.getKnowname());
            showData();
        }
    }

    /**
     * Both save overrides only delegate to super; none of this activity's fields are written to
     * the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }




    /**
     * The player's previous/next callbacks and the scroll view's enable/disable callbacks do
     * nothing here; moving between points goes only through the next-point row.
     */
    @Override
    public void onPrevious() {
    }

    @Override
    public void onNext() {
    }

    @Override
    public void onEnable() {

    }

    @Override
    public void onDisable() {

    }

    /**
     * Pressing on the video mask stops slRootBox from scrolling, so the gesture stays with the
     * mask until onMaskTouchUp.
     */
    @Override
    public void onMaskTouchDown() {
        slRootBox.setEnableScroll(false);
    }

    /**
     * 放开屏蔽 ScrollView
     */
    @Override
    public void onMaskTouchUp() {
        slRootBox.setEnableScroll(true);
    }

    @Override
    public void onPlayer() {
        isPlayer = true;
    }

    /**
     * Landscape hides the next-point row, and onPortraitScreen shows it again.
     */
    @Override
    protected void onLandscapeScreen() {
        super.onLandscapeScreen();
        llNextKnow.setVisibility(View.GONE);
    }

    @Override
    protected void onPortraitScreen() {
        super.onPortraitScreen();
        llNextKnow.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isAutoCreateVideoPlayerFragment() {
        return true;
    }

    @Override
    protected boolean isRelativeLayout() {
        return false;
    }

    /**
     * 展示数据
     */
    private void showData() {
        // The null check skips reloading when no point was taken. When it does run, stop() halts
        // the old video before showCurrentData sets the new URL.
        if (know != null) {
            videoPlayerFragment.stop();
            showCurrentData();
        }
    }
}
