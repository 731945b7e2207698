/*
 * Lists a course's chapters and sends each tap either to the chapter's saved report or to a fresh
 * exercise. initDatas reads the courseid argument, builds an adapter over the chapters list and
 * starts a backend query. The query callback refills that same list and notifies the adapter. On a
 * tap, the local database is asked how many reports exist for that course and chapter, which
 * decides the screen opened, while the errors and collections buttons pass the current courseid
 * on.
 */
package com.selritra.android.cpa.ui.Kaozheng.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.adapter.CommonAdapter;
import com.selritra.android.cpa.adapter.MultiItemTypeAdapter;
import com.selritra.android.cpa.adapter.base.ViewHolder;
import com.selritra.android.cpa.base.fragment.BaseFragment;
import com.selritra.android.cpa.db.DBController;
import com.selritra.android.cpa.entity.Chapter;
import com.selritra.android.cpa.ui.Kaozheng.Activity.ChapterReportActivity;
import com.selritra.android.cpa.ui.Kaozheng.Activity.CollectionsActivity;
import com.selritra.android.cpa.ui.Kaozheng.Activity.ErrorsActivity;
import com.selritra.android.cpa.ui.Kaozheng.Activity.ExamDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class TikuFragment extends BaseFragment {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    private CommonAdapter<Chapter> mAdapter;

    private List<Chapter> chapters = new ArrayList<>();
    /**
     * Stays "0" until initDatas overwrites it from the fragment arguments, so the errors and
     * collections buttons carry whatever value is current when tapped.
     */
    private String courseid = "0";

    @Override
    protected View getLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tiku, null);
    }

    @OnClick(R.id.tv_errors)
    protected void clickForErrors() {
        Intent intent_errors = new Intent(getActivity(), ErrorsActivity.class);
        intent_errors.putExtra("courseid", courseid);
        startActivity(intent_errors);
    }

    @OnClick(R.id.tv_collections)
    protected void clickForCollections() {
        Intent intent_collection = new Intent(getActivity(), CollectionsActivity.class);
        intent_collection.putExtra("courseid", courseid);
        startActivity(intent_collection);
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // Must be set before getDataForChapter runs at the end of this method, because the chapter
        // query filters on it.
        courseid = getArguments().getString("courseid");

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter is given the chapters field itself, which getDataForChapter refills in place
        // before calling notifyDataSetChanged.
        mAdapter = new CommonAdapter<Chapter>(getActivity(), R.layout.item_chapter_jie, chapters) {
            @Override
            protected void convert(ViewHolder holder, Chapter chapter, int position) {
                holder.setText(R.id.tv_name, chapter.getChaptername());
            }
        };

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onClickForItem(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        recyclerview.setAdapter(mAdapter);

        getDataForChapter();
    }

    /**
     * The report count decides the target. With one or more stored reports for this course and
     * chapter, for example a count of 2, the report screen opens with isHaveReport true. With 0,
     * the exercise screen opens with type 0. Both send from "0" and the chapter's name, id and
     * course id.
     */
    private void onClickForItem(int position) {

        DBController dbController = DBController.getInstance(getActivity());

        String chapter_id_from_server = chapters.get(position).getChapterid();
        // countOfChapterReport's result is cast to int, and only whether it is above zero matters
        // below.
        int count = (int) dbController.countOfChapterReport(chapters.get(position).getCourseid(), chapter_id_from_server);
        if (count > 0) {
            Intent intent = new Intent(getActivity(), ChapterReportActivity.class);
            intent.putExtra("from", "0");
            intent.putExtra("chaptername", chapters.get(position).getChaptername());
            intent.putExtra("chapterid", chapters.get(position).getChapterid());
            intent.putExtra("courseid", chapters.get(position).getCourseid());
            intent.putExtra("isHaveReport", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), ExamDetailActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("from", "0");
            intent.putExtra("chaptername", chapters.get(position).getChaptername());
            intent.putExtra("chapterid", chapters.get(position).getChapterid());
            intent.putExtra("courseid", chapters.get(position).getCourseid());
            startActivity(intent);
        }
    }

    private void getDataForChapter() {
        AVQuery<Chapter> query = Chapter.getQuery(Chapter.class);
        query.whereEqualTo("courseid", courseid);
        query.orderByAscending("order");
        // NETWORK_ELSE_CACHE tries the network first and falls back to the cached result when the
        // request fails.
        query.setCachePolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);

        query.findInBackground(new FindCallback<Chapter>() {
            @Override
            public void done(List<Chapter> list, AVException avException) {
                // On an error, the list and screen keep their previous contents. On success, the
                // old chapters are replaced rather than appended to, sorted by the ascending order
                // field.
                if (avException == null) {
                    chapters.clear();
                    chapters.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }


}
