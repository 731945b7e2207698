/*
 * Lists the chapters of one course and opens KnowPointActivity for the chapter the user taps.
 * initDatas takes the course id from the intent and attaches a CommonAdapter over the chapters
 * list. It then starts a background AVQuery for that course's chapters in ascending "order". The
 * callback refills the same list the adapter was built on, so a row's list index matches the
 * position passed to onItemClick.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.adapter.CommonAdapter;
import com.selritra.android.cpa.adapter.MultiItemTypeAdapter;
import com.selritra.android.cpa.adapter.base.ViewHolder;
import com.selritra.android.cpa.base.activity.BaseActivity;
import com.selritra.android.cpa.entity.Chapter;
import com.selritra.android.cpa.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener {
    @Bind(R.id.tb)
    TitleBar tb;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    private List<Chapter> chapters = new ArrayList<>();
    private CommonAdapter<Chapter> mAdapter;
    /**
     * initDatas replaces the default with the courseid extra, which getStringExtra returns as null
     * when the extra is absent.
     */
    private String courseid="5";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tb.get_tv_center_title().setText("视频");
        tb.get_iv_left_image().setImageResource(R.drawable.back);
        tb.get_iv_left_image().setVisibility(View.VISIBLE);
        // The left arrow simply finishes the screen.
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
        courseid=getIntent().getStringExtra("courseid");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<Chapter>(this, R.layout.item_video, chapters) {
            @Override
            protected void convert(ViewHolder holder, Chapter chapter, int position) {
                holder.setText(R.id.tv_title, chapter.getChaptername());
            }
        };
        recyclerview.setAdapter(mAdapter);
        getDataForChapter();
        // The list stays empty until the query callback fills it, so there are no rows to tap
        // before the listener is attached.
        mAdapter.setOnItemClickListener(this);
    }

    private void getDataForChapter() {
        AVQuery<Chapter> query = Chapter.getQuery(Chapter.class);
        query.whereEqualTo("courseid", courseid);
        query.orderByAscending("order");
        // NETWORK_ELSE_CACHE tries the server first and falls back to a cached result if the
        // network request fails.
        query.setCachePolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
        query.findInBackground(new FindCallback<Chapter>() {
            @Override
            public void done(List<Chapter> list, AVException e) {
                // On an error the list keeps its previous contents. On success it is cleared
                // first, so a repeated query does not duplicate rows.
                if (e == null) {
                    chapters.clear();
                    chapters.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Passes the chapter's id and name on as the "chapterid" and "title" extras.
        Chapter chapter = chapters.get(position);
        Intent intent=new Intent(this,KnowPointActivity.class);
        intent.putExtra("chapterid",chapter.getChapterid());
        intent.putExtra("title",chapter.getChaptername());
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves a long press unconsumed.
        return false;
    }
}
