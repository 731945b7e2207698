/*
 * Drives the exam home tab: an auto-advancing cover-flow carousel whose items open a course video
 * list, a title bar icon for messages, and rows that open the exam introduction, the question bank
 * or a study group join link. initViews configures the carousel and starts a Timer whose
 * background task posts a message every two seconds to handler. handler moves the carousel one
 * step only while isforward is true, and onDestroy cancels the timer. initDatas sets the title and
 * loads the member and question counts from the backend into two TextViews asynchronously.
 */
package com.selritra.android.cpa.ui.Kaozheng.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.GetCallback;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.adapter.FancyCoverFlowAdapterForKaozheng;
import com.selritra.android.cpa.base.fragment.BaseFragment;
import com.selritra.android.cpa.base.utils.ToastAlone;
import com.selritra.android.cpa.entity.Android;
import com.selritra.android.cpa.entity.StudyGroup;
import com.selritra.android.cpa.ui.Kaozheng.Activity.ExamIntroduceActivity;
import com.selritra.android.cpa.ui.Kaozheng.Activity.TikuActivity;
import com.selritra.android.cpa.ui.Kaozheng.Activity.VideoListActivity;
import com.selritra.android.cpa.ui.User.Activity.MeMessageActivity;
import com.selritra.android.cpa.view.TitleBar;
import com.selritra.android.cpa.view.carouselpic.FancyCoverFlow;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TabKaoZhengFragment extends BaseFragment {

    @Bind(R.id.fancyCoverFlow)
    FancyCoverFlow fancyCoverFlow;

    @Bind(R.id.tb)
    TitleBar tb;

    @Bind(R.id.ll_study_group)
    LinearLayout llStudyGroup;
    @Bind(R.id.ll_questions_factory)
    LinearLayout llQuestionsFactory;
    @Bind(R.id.tv_group_size)
    TextView tvGroupSize;
    @Bind(R.id.tv_questions_size)
    TextView tvQuestionsSize;

    /**
     * The what code of the auto-advance message; handler ignores messages carrying any other code.
     */
    private final int MSG_FAN_START = 100;
    /**
     * Delay and period in milliseconds for the auto-advance timer: the first tick comes 2000 ms
     * after initViews, then one every 2000 ms.
     */
    private final int time = 2000;

    @Override
    protected View getLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // StudyGroup is registered as an AVObject subclass here, before the study group query in
        // onClick(View) asks for typed results.
        AVObject.registerSubclass(StudyGroup.class);

        return inflater.inflate(R.layout.fragment_tab_kaozheng, null);
    }

    @OnClick({R.id.ll_exam_introduce})
    public void onClick() {
        toActivity(ExamIntroduceActivity.class);
    }

    @Override
    protected void initViews() {
        super.initViews();

        fancyCoverFlow.setAdapter(new FancyCoverFlowAdapterForKaozheng());
        fancyCoverFlow.setMaxRotation(0); //相册旋转角度
        fancyCoverFlow.setUnselectedAlpha(0.3f); //未选择的透明度
        //是对其他非选择项所作的调整。若选择项是饱和度为1的彩色的话，则其它的则是饱和度为0.5的彩色(灰色)。
        fancyCoverFlow.setUnselectedSaturation(0.5f);
        fancyCoverFlow.setUnselectedScale(0.8f); //非选择项的尺寸
        //每个图片间距
        fancyCoverFlow.setSpacing(15);
        fancyCoverFlow.setScaleDownGravity(0.5f);
        fancyCoverFlow.setActionDistance(Integer.MAX_VALUE);
        // Starts at index Integer.MAX_VALUE / 2 = 1073741823; since 1073741823 % 6 is 3, the
        // initially selected item maps to course 5 + 3 = 8 in the click handler below.
        fancyCoverFlow.setSelection(Integer.MAX_VALUE / 2);
        // timer and task are field initializers, so both exist by now; the task runs on the
        // Timer's own thread, not the UI thread.
        timer.schedule(task, time, time);
        fancyCoverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), VideoListActivity.class);
                // Maps any position onto course ids 5 through 10 in a cycle of six: position 0
                // gives 5, position 7 gives 5 + 1 = 6, position 11 gives 5 + 5 = 10.
                int courseId = 5 + position % 6;
                intent.putExtra("courseid", "" + courseId);
                startActivity(intent);
            }
        });

        tb.get_iv_right_image().setImageResource(R.drawable.me_message);
        tb.get_iv_right_image().setVisibility(View.VISIBLE);
        tb.get_iv_right_image().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toActivity(MeMessageActivity.class);

            }
        });
    }

    /**
     * Gates auto-advance. It is set in onResume and cleared in onPause, so the timer keeps ticking
     * but the carousel stays still while the fragment is not resumed. onDestroy stops the timer.
     */
    private boolean isforward = true;

    @Override
    public void onResume() {
        super.onResume();
        isforward = true;
    }

    /**
     * Built with no looper argument, so it delivers messages on the thread that constructs the
     * fragment, which is where the carousel view is changed.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == MSG_FAN_START) {
                if (fancyCoverFlow != null && isforward) {
                    // advance the carousel by one item
                    fancyCoverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
                }
            }
            super.handleMessage(msg);
        }
    };

    Timer timer = new Timer();
    /**
     * Runs on the Timer thread, which must not touch views, so it only hands a message to handler.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            android.os.Message message = new android.os.Message();
            message.what = MSG_FAN_START;
            handler.sendMessage(message);
        }
    };

    @Override
    protected void initDatas() {
        super.initDatas();
        tb.get_tv_center_title().setText("注册会计师");
        // The counts arrive later through the callback; until then the two TextViews keep their
        // layout text.
        getdateFromAndroid();
    }

    /**
     * Handles the two rows bound in the ViewBinder with this overload; the exam introduction row
     * uses the no-argument onClick instead.
     */
    @OnClick({R.id.ll_study_group, R.id.ll_questions_factory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_study_group:

                // Fetches the StudyGroup records in the background and uses the key of the first
                // one returned to build the join link.
                AVQuery<StudyGroup> query = StudyGroup.getQuery(StudyGroup.class);
                query.findInBackground(new FindCallback<StudyGroup>() {
                    @Override
                    public void done(List<StudyGroup> list, AVException avException) {
                        if(avException==null){
                            String key = list.get(0).getQqKey();
                            Intent intent = new Intent();
                            // The key is appended after the final k= of the already
                            // percent-encoded inner URL, so it is inserted as is.
                            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
                            // startActivity throws when no installed app handles the link, and the
                            // catch turns that into the same failure toast as a query error.
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                ToastAlone.showToast(getContext(),"操作失败");
                            }
                        }else {
                            avException.printStackTrace();
                            ToastAlone.showToast(getContext(),"操作失败");
                        }
                    }
                });

                break;
            case R.id.ll_questions_factory:

                Intent intent = new Intent(getActivity(), TikuActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isforward = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the Timer thread, which would otherwise post ticks and hold this fragment forever.
        timer.cancel();
    }

    /**
     * Reads the first Android record in the background. Each count is shown only when the query
     * succeeded, a record came back and that value is non-empty. A failed or blank result leaves
     * the current text alone.
     */
    public void getdateFromAndroid(){

        AVQuery<Android> query = Android.getQuery(Android.class);
        query.getFirstInBackground(new GetCallback<Android>() {
            @Override
            public void done(Android android, AVException e) {

                if (e == null && android!=null) {

                    if(!TextUtils.isEmpty(android.getPeople()))
                    tvGroupSize.setText(android.getPeople());

                    if(!TextUtils.isEmpty(android.getTis()))
                    tvQuestionsSize.setText(android.getTis());

                }
            }
        });

    }

}
