/*
 * Shows one question per page for a source chosen by the "type" extra: chapter questions,
 * mistakes, collections or questions for a knowledge point. initDatas reads the extras and
 * dispatches to a loader. The chapter and knowledge-point loaders read the local database first
 * and fall back to a network query whose results are saved and then read back; mistakes and
 * collections come only from the database. Each loader ends in setDataForViewPager, which either
 * shows the empty text or fills the pager, jumps to the first question without a record and
 * refreshes the footer. The footer handlers use the pager's current item as an index into
 * subjects, and the adapter keeps each page's fragment in subjectFragmentMap so the analysis
 * button can reach it.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.selritra.android.cpa.C;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.activity.BaseActivity;
import com.selritra.android.cpa.base.utils.UserUtils;
import com.selritra.android.cpa.db.DBController;
import com.selritra.android.cpa.entity.Collection;
import com.selritra.android.cpa.entity.DoRecord;
import com.selritra.android.cpa.entity.Mistake;
import com.selritra.android.cpa.entity.Subject;
import com.selritra.android.cpa.event.JieXiEvent;
import com.selritra.android.cpa.ui.Kaozheng.Fragment.SubjectFragment;
import com.selritra.android.cpa.view.TitleBar;
import com.selritra.android.cpa.view.ViewPagerForExam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExamDetailActivity extends BaseActivity {


    @Bind(R.id.viewpager)
    ViewPagerForExam viewpager;
    @Bind(R.id.tb)
    TitleBar tb;
    @Bind(R.id.exam_bt_pre)
    Button examBtPre;
    @Bind(R.id.exam_bt_next)
    Button examBtNext;
    @Bind(R.id.exam_bt_jiexi)
    Button examBtJiexi;
    @Bind(R.id.exam_bt_remove)
    Button examBtRemove;
    @Bind(R.id.exam_bt_shoucang)
    Button examBtShoucang;
    @Bind(R.id.exam_bt_share)
    Button examBtShare;
    @Bind(R.id.tv_empty_text)
    TextView tv_empty_text;

    /**
     * Stays -1 until initDatas reads the extra; getItem also copies it into every fragment's
     * arguments.
     */
    private int type = -1;
    private String title;

    /**
     * chapterid, courseid, chaptername and knowid are set by disPatchData, used as query keys by
     * the loaders and save methods, and passed on to the report screen.
     */
    private String chapterid;
    private String courseid;
    private String chaptername;
    private String knowid;

    /**
     * Replaced by the list given to setDataForViewPager. Each button handler returns early while
     * it is empty, before it indexes it with the current item.
     */
    private List<Subject> subjects = new ArrayList<Subject>();
    /**
     * Holds type as a string, for example type 1 gives "1". Database queries and records are
     * filtered by it, and "0" makes the last question lead to the report.
     */
    private String from = "";//0章节，1错题，2收藏，4考点

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_detail);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; while registered, posted JieXiEvent objects reach
        // showJieXieEventBus.
        EventBus.getDefault().register(this);
        // The shared static map is reset to an empty map on each creation and set to null in
        // onDestroy.
        C.TEMP_DORECORD = new HashMap<>();


    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // closeProgressDialog is called only in setDataForViewPager, so the dialog stays up until
        // a loader reaches it, which for network loads happens in the callback.
        showProgressDialog();
        Intent intent = getIntent();
        type = intent.getIntExtra("type", -1);
        title = intent.getStringExtra("title");
        // Only types 1 and 2 change the footer, so this call can run before type is checked.
        setFooterUi(type);
        if (title != null)
            tb.get_tv_center_title().setText(title);
        // -1 means the "type" extra was absent. setFooterUi and the title have already run on this
        // path before finish.
        if (type == -1) {
            Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
            this.finish();
        } else {
            from = "" + type;
            disPatchData(type, intent);

            // ViewPager raises a limit below 1 to 1, so one page on each side of the current one
            // is still kept.
            viewpager.setOffscreenPageLimit(0);
        }
    }

    /**
     * 获取数据
     */
    private void disPatchData(int type, Intent intent) {
        // Only 0, 1, 2 and 4 start a loader; any other value leaves subjects empty and no loader
        // runs.
        switch (type) {
            case 0://0章节
                // The chapter name then replaces any title set from the "title" extra.
                chapterid = intent.getStringExtra("chapterid");
                courseid = intent.getStringExtra("courseid");
                chaptername = intent.getStringExtra("chaptername");
                tb.get_tv_center_title().setText(chaptername);
                getDataForSubjectByChapter();
                break;
            case 1://1、错题
                chapterid = intent.getStringExtra("chapterid");
                courseid = intent.getStringExtra("courseid");
                getDataForErrorByChapter();
                break;
            case 2://2、收藏
                chapterid = intent.getStringExtra("chapterid");
                courseid = intent.getStringExtra("courseid");
                getDataForCollectionByChapter();
                break;
            case 4://4、考点
                courseid = intent.getStringExtra("courseid");
                knowid = intent.getStringExtra("knowid");
                getDataForSubjectByKnow();
                break;
            default:
                break;
        }
    }

    /**
     * 根据知识点获取关联题目
     */
    private void getDataForSubjectByKnow() {
        DBController dbController = DBController.getInstance(this);
        // A null or empty local result starts the network query; otherwise the local list is shown
        // directly.
        List<Subject> subjects = dbController.querySubjectForVideo(courseid, knowid, from);
        if (subjects == null || subjects.size() < 1) {
            getDataForSubjectByVideoFromNet();
        } else {
            setDataForViewPager(subjects);
        }
    }

    private void getDataForSubjectByChapter() {
        DBController dbController = DBController.getInstance(this);
        List<Subject> subjects = dbController.querySubjectForChapter(courseid, chapterid, from);
        if (subjects == null || subjects.size() < 1) {
            getDataForSubjectByChapterFromNet();
        } else {
            setDataForViewPager(subjects);
        }
    }

    /**
     * 获取某章节的错题
     */
    private void getDataForErrorByChapter() {
        DBController dbController = DBController.getInstance(this);
        // Each mistake adds its Subject, and those with a null subject are skipped, so the page
        // count can be smaller than the number of mistakes.
        List<Mistake> mistakes = dbController.queryMistakeForChapter(courseid, chapterid);
        List<Subject> subjects = new ArrayList<Subject>();
        for (Mistake mistake : mistakes) {
            Subject subject = mistake.getSubject();
            if (subject != null) {
                subjects.add(subject);
            }
        }
        // If there are no mistakes, or every subject was null, an empty list goes to
        // setDataForViewPager and the empty text shows.
        if (mistakes == null || mistakes.size() < 1) {
            setDataForViewPager(subjects);
        } else {
            setDataForViewPager(subjects);
        }
    }


    /**
     * 获取某章节的收藏题目
     */
    private void getDataForCollectionByChapter() {
        DBController dbController = DBController.getInstance(this);
        // Built the same way as the mistake list: one Subject per collection, skipping nulls.
        List<Collection> collections = dbController.queryCollectionForChapter(courseid, chapterid);
        List<Subject> subjects = new ArrayList<Subject>();
        for (Collection collection : collections) {
            Subject subject = collection.getSubject();
            if (subject != null) {
                subjects.add(subject);
            }
        }
        if (collections == null || collections.size() < 1) {
            setDataForViewPager(subjects);
        } else {
            setDataForViewPager(subjects);
        }
    }


    /**
     * 根据视频获取题目从网络
     */
    private void getDataForSubjectByVideoFromNet() {
        // Fetches the questions for this course and knowledge point, sorted ascending by the
        // "order" field.
        AVQuery<Subject> query = Subject.getQuery(Subject.class);
        query.whereEqualTo("courseid", courseid);
        query.whereEqualTo("knowid", knowid);
        query.orderByAscending("order");
        // NETWORK_ELSE_CACHE tries the network first and uses a cached result of the same query if
        // the request fails.
        query.setCachePolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
        query.findInBackground(new FindCallback<Subject>() {
            @Override
            public void done(List<Subject> avObjects, AVException avException) {
                if (avException == null) {
                    if (avObjects != null && avObjects.size() > 0) {
                        // The list shown is read back from the local database after saving, not
                        // the avObjects list itself.
                        List<Subject> subjects = saveSubjectFromNetForVideo(avObjects, from);
                        setDataForViewPager(subjects);
                    } else {
                        // Empty results and errors show the empty text.
                        setDataForViewPager(new ArrayList<Subject>());
                    }
                } else {
                    setDataForViewPager(new ArrayList<Subject>());
                }
            }
        });
    }


    private void getDataForSubjectByChapterFromNet() {
        AVQuery<Subject> query = Subject.getQuery(Subject.class);
        query.whereEqualTo("courseid", courseid);
        query.whereEqualTo("chapterid", chapterid);
        query.orderByAscending("order");
        // Limits the query to 500 questions, so a chapter with more than that gets only the first
        // 500 by order.
        query.limit(500);
        query.setCachePolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
        query.findInBackground(new FindCallback<Subject>() {
            @Override
            public void done(List<Subject> avObjects, AVException avException) {
                if (avException == null) {
                    if (avObjects != null && avObjects.size() > 0) {
                        List<Subject> subjects = saveSubjectFromNet(avObjects, from);
                        setDataForViewPager(subjects);
                    } else {
                        setDataForViewPager(new ArrayList<Subject>());
                    }
                } else {
                    setDataForViewPager(new ArrayList<Subject>());
                }
            }
        });
    }

    /**
     * 将设置数据到viewpager中
     *
     * @param subjects
     */
    private void setDataForViewPager(List<Subject> subjects) {
        // Returns before subjects is replaced, so on this path subjects keeps its earlier list,
        // which is empty on the first load.
        if (subjects.size() == 0) {
            tv_empty_text.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.GONE);
            closeProgressDialog();
            return;
        }
        this.subjects = subjects;
        // The adapter holds the same list instance as subjects, so removals made later in
        // onClickForRemove reach it when notifyDataSetChanged is called.
        subjectViewAdapter = new SubjectViewAdapter(getSupportFragmentManager(), subjects);
        viewpager.setAdapter(subjectViewAdapter);
        // 跳到第一道还没有做题记录的题目
        DBController dbController = DBController.getInstance(this);
        // i counts the leading questions that have a record. For example, with five questions
        // where only the first two have records, the loop breaks at the third with i equal to 3,
        // and item 2 is shown. If all five have records, i ends at 6 and item 5 is asked for,
        // which ViewPager clamps to the last page, 4.
        int i = 1;
        for (Subject subject : subjects) {
            DoRecord doRecord = dbController.queryFirstDoRecord(subject.getId(), from);
            if (doRecord == null)
                break;
            i++;
        }
        viewpager.setCurrentItem(i - 1);
        // Updates the counter, the navigation colours and the collect button for the chosen page,
        // then resets the analysis button to its not-shown state.
        changeView();
        changeJieXiUi(false);
        closeProgressDialog();
    }

    @Override
    protected void initViews() {
        super.initViews();
        tb.get_tv_center_title().setText("题库");
        tb.get_iv_left_image().setImageResource(R.drawable.back);
        tb.get_iv_left_image().setVisibility(View.VISIBLE);
        tb.get_tv_right_text().setVisibility(View.VISIBLE);
        tb.get_iv_left_image().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExamDetailActivity.this.finish();
            }
        });

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only the idle state refreshes the footer, so the counter and buttons change once
                // a swipe or setCurrentItem has settled.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        changeView();
                        break;
                }
            }
        });
    }

    protected void changeView() {
        int i = viewpager.getCurrentItem();
        // For example, index 2 of 10 questions shows "3/10".
        tb.get_tv_right_text().setText(i + 1 + "/" + subjects.size());
        changePreAndNextUI(i, subjects.size());
        // With an empty list the current item is 0 and this check skips the database lookups.
        if (i < subjects.size()) {
            isCollection(subjects.get(i).getId());
            isDoRecord(subjects.get(i).getId());
        }
    }

    @OnClick(R.id.exam_bt_shoucang)
    protected void onClickForCollection() {
        if (subjects.size() == 0)
            return;
        DBController dbController = DBController.getInstance(this);
        int i = viewpager.getCurrentItem();
        // The button's own text holds the state: the text "收藏" means not yet collected, so it
        // adds; any other text removes.
        if (examBtShoucang.getText().equals("收藏")) {
            changeCollectionUi(true);
            //存入数据
            Collection collection = new Collection();
            collection.setUserid(UserUtils.getUserId());
            collection.setSubject(subjects.get(i));
            // The record holds the current user id and the whole subject.
            dbController.newOrUpdateCollection(collection);
        } else {
            changeCollectionUi(false);
            String subjectid = subjects.get(i).getId();
            // Deletion is keyed by subject id and from, matching the lookup in isCollection.
            dbController.deleteCollection(subjectid, from);
        }
    }

    /**
     * 判断是否已经收藏
     */
    protected void isCollection(String subjectId) {
        DBController dbController = DBController.getInstance(this);
        // The lookup includes from, so the same question can have a different collected state in
        // another source.
        Collection collection = dbController.queryFirstCollecetion(subjectId, from);
        if (collection == null) {
            changeCollectionUi(false);
        } else {
            changeCollectionUi(true);
        }
    }

    /**
     * 判断是否做过题目
     */
    protected void isDoRecord(String subjectId) {
        DBController dbController = DBController.getInstance(this);
        DoRecord doRecord = dbController.queryFirstDoRecord(subjectId, from);
        if (doRecord == null) {
            changeJieXiUi(false);
        } else {
            changeJieXiUi(true);
        }
    }

    @OnClick(R.id.exam_bt_share)
    protected void onClickForShare() {
    }

    @OnClick(R.id.exam_bt_jiexi)
    protected void onClickForJiexi() {
        if (subjects.size() == 0)
            return;
        int i = viewpager.getCurrentItem();
        // The fragment is found by position as a string key. instantiateItem fills this map, for
        // new pages and for pages restored after the screen was recreated; a rebuilt page
        // overwrites its key, and entries are never removed.
        SubjectFragment sf = subjectFragmentMap.get("" + i);
        // The fragment shows the answer itself; the activity then only changes the button.
        sf.showLooKAnswer();
        // This also makes the button unclickable until changeJieXiUi(false) is called again, for
        // example when the user moves to a page without a record.
        changeJieXiUi(true);
    }

    protected void changePreAndNextUI(int i, int sum) {
        if (i == 0) {
            examBtPre.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            examBtPre.setTextColor(getResources().getColor(R.color.color_fdd847));
        }
        if (i == 0) {
            examBtPre.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            examBtPre.setTextColor(getResources().getColor(R.color.color_fdd847));
        }

        // Example with 10 questions: indexes 0 to 8 show the next label, and index 9 shows the
        // report label when from is "0" or the last-question label otherwise.
        if (i < subjects.size() - 1) {
            examBtNext.setText("下一题");
            examBtNext.setTextColor(getResources().getColor(R.color.color_fdd847));
        } else {
            if (from.equals("0")) {
                examBtNext.setText("查看报告");
            } else {
                examBtNext.setText("最后一题");
                examBtNext.setTextColor(getResources().getColor(R.color.color_999999));
            }
        }
    }

    protected void changeCollectionUi(boolean isCollection) {
        if (isCollection) {
            // changeTopDraw sets the drawable's bounds first, which setCompoundDrawables needs
            // before it can draw it.
            examBtShoucang.setCompoundDrawables(null, changeTopDraw(getResources().getDrawable(R.drawable.exam_shoucang_yes)), null, null);
            examBtShoucang.setTextColor(getResources().getColor(R.color.color_fdd847));
            examBtShoucang.setText("已收藏");
        } else {
            examBtShoucang.setCompoundDrawables(null, changeTopDraw(getResources().getDrawable(R.drawable.exam_shoucang_no)), null, null);
            examBtShoucang.setTextColor(getResources().getColor(R.color.black));
            examBtShoucang.setText("收藏");
        }
    }

    protected void changeJieXiUi(boolean isJieXi) {
        if (isJieXi) {
            examBtJiexi.setCompoundDrawables(null, changeTopDraw(getResources().getDrawable(R.drawable.exam_jiexi_yes)), null, null);
            examBtJiexi.setTextColor(getResources().getColor(R.color.color_fdd847));
            examBtJiexi.setClickable(false);
        } else {
            examBtJiexi.setCompoundDrawables(null, changeTopDraw(getResources().getDrawable(R.drawable.exam_jiexi_no)), null, null);
            examBtJiexi.setTextColor(getResources().getColor(R.color.black));
            examBtJiexi.setClickable(true);
        }
    }


    /**
     * 将网络获取数据保存到本地
     *
     * @param subjects
     * @param from
     * @return
     */
    protected List<Subject> saveSubjectFromNet(List<Subject> subjects, String from) {
        // Each question is tagged with from and given its server objectId as its local id before
        // it is saved or updated.
        DBController dbController = DBController.getInstance(this);
        for (int i = 0; i < subjects.size(); i++) {
            Subject subject = subjects.get(i);
            subject.setFrom(from);
            subject.setId(subject.getObjectId());
            dbController.newOrUpdateSubject(subject);
        }
        // Reads back using the courseid and chapterid fields rather than parameters, so it relies
        // on disPatchData having set them.
        return dbController.querySubjectForChapter(courseid, chapterid, from);
    }

    /**
     * 根据视频保存本地
     *
     * @param subjects
     * @param from
     * @return
     */
    protected List<Subject> saveSubjectFromNetForVideo(List<Subject> subjects, String from) {
        DBController dbController = DBController.getInstance(this);
        for (int i = 0; i < subjects.size(); i++) {
            Subject subject = subjects.get(i);
            subject.setFrom(from);
            subject.setId(subject.getObjectId());
            dbController.newOrUpdateSubject(subject);
        }
        // Reads back using courseid and knowid, which are set for type 4 in disPatchData.
        return dbController.querySubjectForVideo(courseid, knowid, from);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        C.TEMP_DORECORD = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keys are page positions as strings, for example "0" for the first page.
     */
    private Map<String, SubjectFragment> subjectFragmentMap = new HashMap<>();

    class SubjectViewAdapter extends FragmentStatePagerAdapter {
        List<Subject> subjects;

        public SubjectViewAdapter(FragmentManager fm, List<Subject> subjects) {
            super(fm);
            this.subjects = subjects;
            // Called before the adapter is attached to the pager, so no pages exist yet for it to
            // update.
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentStatePagerAdapter calls getItem only when it has no fragment for the
            // position, restored or otherwise, so instantiateItem also records the fragment.
            SubjectFragment sf = new SubjectFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            // The question is passed to the fragment as its toString form.
            bundle.putString("subject", subjects.get(position).toString());
            sf.setArguments(bundle);
            subjectFragmentMap.put("" + position, sf);
            return sf;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object sf = super.instantiateItem(container, position);
            subjectFragmentMap.put("" + position, (SubjectFragment) sf);
            return sf;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return subjects.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page be rebuilt on notifyDataSetChanged, so after a
            // removal each page shows the question now at its position.
            return POSITION_NONE;
        }
    }


    /**
     * 上一题
     */

    @OnClick(R.id.exam_bt_pre)
    protected void pre() {
        if (subjects.size() == 0)
            return;
        int i = viewpager.getCurrentItem();
        // On the first page nothing happens.
        if (i > 0) {
            viewpager.setCurrentItem(i - 1);
        }
    }

    /**
     * 下一题
     */
    @OnClick(R.id.exam_bt_next)
    protected void next() {
        if (subjects.size() == 0)
            return;
        int i = viewpager.getCurrentItem();
        // Example with 5 questions: index 4 is the last; from "0" opens the report, and any other
        // source shows a toast.
        if (i < subjects.size() - 1) {
            viewpager.setCurrentItem(i + 1);
        } else {
            if (from.equals("0")) {
                toReportForChapter();
            } else {
                Toast.makeText(this, "已经是最后一题", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private SubjectViewAdapter subjectViewAdapter;

    /**
     * 清除数据
     */
    @OnClick(R.id.exam_bt_remove)
    protected void onClickForRemove() {
        if (subjects.size() == 0)
            return;
        DBController dbController = DBController.getInstance(this);
        int i = viewpager.getCurrentItem();
        // Only the mistake and collection sources can remove a question; types 0 and 4 do nothing.
        switch (type) {
            case 0://    0章节
                break;
            case 1://    1、错题
                //remove
                dbController.deleteMistakeBySubject(subjects.get(i).getId());
                //adapter
                if (subjects.size() < 2) {
                    // Removing the only remaining question closes the screen instead of showing an
                    // empty pager.
                    this.finish();
                } else {
                    // On the last page the pager first moves back one so the current index stays
                    // valid after the list shrinks; for example, with 3 questions at index 2 it
                    // moves to 1, and then index 2 is removed.
                    if (subjects.size() == i + 1) {
                        viewpager.setCurrentItem(i - 1);
                    }
                    subjects.remove(i);
                    // The pages are rebuilt for the shorter list, and changeView then updates the
                    // counter and buttons.
                    subjectViewAdapter.notifyDataSetChanged();
                    changeView();
                }

                break;
            case 2://    2、收藏
                //remove
                dbController.deleteCollectionBySubject(subjects.get(i).getId());

                //adapter
                if (subjects.size() < 2) {
                    this.finish();
                } else {
                    // Uses the same index steps as the mistake branch.
                    if (subjects.size() == i + 1) {
                        viewpager.setCurrentItem(i - 1);
                    }
                    subjects.remove(i);
                    subjectViewAdapter.notifyDataSetChanged();
                    changeView();
                }

                break;
            case 4://    4、考点
                break;
        }

    }

    protected void toReportForChapter() {
        Intent intent = new Intent();
        intent.setClass(this, ChapterReportActivity.class);
        intent.putExtra("courseid", courseid);
        intent.putExtra("chapterid", chapterid);
        intent.putExtra("chaptername", chaptername);
        // sum is the number of questions in the list when the report opens.
        intent.putExtra("sum", subjects.size());
        intent.putExtra("from", from);
        startActivity(intent);
        // finish removes this screen, so going back from the report does not return here.
        this.finish();
    }

    private void setFooterUi(int type) {
        switch (type) {
            case 0://    0章节
                break;
            case 1://    1、错题
                // Mistake screens show the remove button and hide share; collection screens show
                // remove and hide the collect button.
                examBtRemove.setVisibility(View.VISIBLE);
                examBtShare.setVisibility(View.GONE);
                break;
            case 2://    2、收藏
                examBtRemove.setVisibility(View.VISIBLE);
                examBtShoucang.setVisibility(View.GONE);
                break;
            case 4://    4、考点
                break;
        }
    }

    /**
     * Sets the bounds to the drawable's minimum width and height and returns the same object for
     * chaining.
     */
    public Drawable changeTopDraw(Drawable draw) {
        draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
        return draw;
    }

    /**
     * With EventBus's default thread mode this handler runs on the thread that posted the event.
     */
    @Subscribe
    public void showJieXieEventBus(JieXiEvent message) {
        changeJieXiUi(true);
    }
}
