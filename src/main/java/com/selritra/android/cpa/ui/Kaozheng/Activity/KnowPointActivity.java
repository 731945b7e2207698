/*
 * Lists the knowledge points of one chapter, each with a study status, and opens
 * VideoDetailActivity for a tapped point. initDatas reads the chapter's title and id from the
 * starting intent and builds the adapter over mList. It then starts a background query whose
 * callback replaces mList's contents and refreshes the rows. Each row's status is read from
 * spUtils under the point's objectId. onResume redraws every row, so a status stored there while
 * this screen was hidden shows on return.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.selritra.android.cpa.C;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.adapter.CommonAdapter;
import com.selritra.android.cpa.adapter.MultiItemTypeAdapter;
import com.selritra.android.cpa.adapter.base.ViewHolder;
import com.selritra.android.cpa.base.activity.BaseActivity;
import com.selritra.android.cpa.entity.Know;
import com.selritra.android.cpa.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class KnowPointActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener {

    @Bind(R.id.tb)
    TitleBar tb;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Backing list for mAdapter. The query callback refills it in place, and onItemClick indexes
     * it by row position.
     */
    List<Know> mList = new ArrayList<>();
    /**
     * Static and public, so the adapter can be reached through the class, not only through this
     * instance.
     */
    public static CommonAdapter<Know> mAdapter;
    private String title;
    private String chapterid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowpoint);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tb.get_iv_left_image().setImageResource(R.drawable.back);
        tb.get_iv_left_image().setVisibility(View.VISIBLE);
        tb.get_iv_left_image().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        chapterid = intent.getStringExtra("chapterid");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<Know>(this, R.layout.item_know, mList) {
            @Override
            protected void convert(ViewHolder holder, Know knowledgePoint, int position) {
                holder.setText(R.id.tv_title, knowledgePoint.getKnowname());
                // Any other stored value shows as not studied.
                if (spUtils.getInt(knowledgePoint.getObjectId()) == C.STUDY_COMPLETE) {
                    holder.setBackgroundRes(R.id.ll_study_status, R.drawable.video_status_do_complete);
                    holder.setText(R.id.tv_study_status, "已学完");
                } else if (spUtils.getInt(knowledgePoint.getObjectId()) == C.STUDY_CURRENT) {
                    holder.setBackgroundRes(R.id.ll_study_status, R.drawable.video_status_current_do);
                    holder.setText(R.id.tv_study_status, "正在学");
                } else {
                    holder.setBackgroundRes(R.id.ll_study_status, R.drawable.video_status_not_do);
                    holder.setText(R.id.tv_study_status, "未学习");
                }
            }
        };

        tb.get_tv_center_title().setText(title);
        // This only starts the query. The rows appear after its callback fills mList and notifies
        // the adapter.
        getDataForKnowPoint();
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    private void getDataForKnowPoint() {
        AVQuery<Know> query = Know.getQuery(Know.class);
        query.whereEqualTo("chapterid", chapterid);
        query.orderByAscending("order");
        // NETWORK_ELSE_CACHE asks the server first and uses the locally cached result if the
        // network request fails.
        query.setCachePolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
        query.findInBackground(new FindCallback<Know>() {
            @Override
            public void done(List<Know> list, AVException e) {
                // On error, mList keeps its previous rows. On success, the clear followed by
                // addAll replaces the rows, so a repeated load does not duplicate them. Results
                // come back filtered to this chapterid and sorted by the order field, ascending.
                if (e == null) {
                    mList.clear();
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            }

        });

    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position is the tapped adapter row and indexes mList directly. The next screen receives
        // the point's name, its toString() text and that row index as "current".
        Know know = mList.get(position);
        Intent intent = new Intent(KnowPointActivity.this, VideoDetailActivity.class);
        intent.putExtra("title", know.getKnowname());
        intent.putExtra("know", know.toString());
        intent.putExtra("current", position);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unhandled.
        return false;
    }
}
