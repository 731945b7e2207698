/*
 * Shows a report for one practised chapter: the right answers out of the total, a percentage text
 * and a gauge angle. initDatas reads the chapter, course, source and question count from the
 * Intent. If the caller says a report already exists, the stored ChapterReport for that course and
 * chapter is loaded and shown. Otherwise the report is computed from the chapter's right-answer
 * records, shown and saved. The retry button deletes the stored report and the chapter's answer
 * records for source "0", then opens ExamDetailActivity for the same chapter and closes this
 * screen.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avos.avoscloud.AVQuery;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.activity.BaseActivity;
import com.selritra.android.cpa.base.utils.UserUtils;
import com.selritra.android.cpa.db.DBController;
import com.selritra.android.cpa.entity.ChapterReport;
import com.selritra.android.cpa.entity.Know;
import com.selritra.android.cpa.view.CustomReportView;
import com.selritra.android.cpa.view.TitleBar;

/**
 * Function:   单章节报告页面
 */
public class ChapterReportActivity extends BaseActivity {
    @Bind(R.id.tb)
    TitleBar tb;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_answer_question)
    TextView tvAnswerQuestion;
    @Bind(R.id.customreportview)
    CustomReportView customreportview;
    @Bind(R.id.tv_correct_rateq)
    TextView tvCorrectRateq;
    /**
     * These start out as the Intent values, may be replaced by the stored report, and are reused
     * by onClickForAgain.
     */
    private String chaptername,chapterid,courseid,from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_report);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tb.get_tv_center_title().setText("学习报告");
        tb.get_iv_left_image().setImageResource(R.drawable.back);
        tb.get_iv_left_image().setVisibility(View.VISIBLE);
        tb.get_iv_left_image().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        customreportview.setBackgroundResource(R.color.color_fdd847);
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        Intent intent=getIntent();
        chaptername=intent.getStringExtra("chaptername");
        chapterid=intent.getStringExtra("chapterid");
        courseid=intent.getStringExtra("courseid");
        from=intent.getStringExtra("from");
        int  sum=intent.getIntExtra("sum", 0);
        // isHaveReport decides between reading a saved report and computing a new one from the
        // answer records.
        boolean isHaveReport=intent.getBooleanExtra("isHaveReport", false);
        // A null name would be concatenated as the text "null", so it is turned into an empty
        // string.
        if(TextUtils.isEmpty(chaptername)){
            chaptername="";
        }
        // The title is set before a stored report can replace chaptername, so it always shows the
        // name passed in the Intent.
        tvTitle.setText("练习范围:"+chaptername);
        if(isHaveReport){
            DBController mController=DBController.getInstance(this);
           ChapterReport mChapterReport= mController.queryFirstChapterReport(courseid,chapterid);
            // When no stored report is found, nothing is set and the report views keep their
            // layout defaults.
            if(mChapterReport!=null){
                chaptername=mChapterReport.getChaptername();
                chapterid=mChapterReport.getChapterid();
                courseid=mChapterReport.getCourseid();
                String rightsum=mChapterReport.getRightsum(),
                        sum_str=mChapterReport.getSum(),rate=mChapterReport.getRate();
                int angle=mChapterReport.getAngle();
                setReportUI(rightsum,sum_str,rate,angle);
            }
        }else{
            getDataForReport(sum);
        }
    }
    private void getDataForReport(int sum){
        DBController mController=DBController.getInstance(this);
        int rightsum= (int) mController.queryDoRecordForChapterWhereRight(courseid, chapterid, from);
        // The rate is a truncated whole percentage, and a sum of 0 gives 0 instead of dividing by
        // zero. For example, 7 right out of 9 gives 700/9 = 77.
        int rate=sum>0?rightsum*100/sum:0;
        // The angle scales the rate onto 0..270, so 100% gives 270. For example, a rate of 77
        // gives 77*270/100 = 207.
        int angle=rate*270/100;
        setReportUI(""+rightsum,""+sum,""+rate+"%", angle);
        ChapterReport mChapterReport=new ChapterReport();
        mChapterReport.setChapterid(chapterid);
        mChapterReport.setCourseid(courseid);
        mChapterReport.setChaptername(chaptername);
        mChapterReport.setRate(""+rate+"%");
        mChapterReport.setRightsum(""+rightsum);
        mChapterReport.setSum(""+sum);
        mChapterReport.setUserid(UserUtils.getUserId());
        mChapterReport.setAngle(angle);
        // The saved report, tagged with the current user id, is what a later visit reads when
        // isHaveReport is true.
        mController.newOrUpdateChapterReport(mChapterReport);
    }
    private void setReportUI(String rightnum,String allnum,String rate,int angle){
        tvAnswerQuestion.setText("答对"+rightnum+"/"+allnum+"题");
        tvCorrectRateq.setText(rate);
        customreportview.setAngle(angle);
    }
    private void getDataForKnowledge(){
        AVQuery<Know> know_query;
        know_query=Know.getQuery(Know.class);
        know_query.whereEqualTo("courseid", courseid);
        know_query.whereEqualTo("chapterid", chapterid);
        know_query.orderByAscending("order");
        know_query.setCachePolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
    }

    @OnClick(R.id.tv_do_again)
    public void onClickForAgain(){
        DBController mController=DBController.getInstance(this);
        mController.deleteChapterReport(courseid, chapterid);
        // Only the records for source "0" are cleared, which matches the "from" value passed to
        // the new exam screen.
        mController.deleteDoRecordForChapter(courseid, chapterid, "0");
        Intent intent = new Intent(getActivity(), ExamDetailActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("from", "0");
        intent.putExtra("chaptername", chaptername);
        intent.putExtra("chapterid", chapterid);
        intent.putExtra("courseid", courseid);
        startActivity(intent);
        // The report screen is closed so that going back does not return to a report that has just
        // been deleted.
        finish();
    }
}
