/*
 * Shows messages fetched from the cloud in ascending index order and tracks in SPUtils preferences
 * which ones are read and which are cleared. The "lastcount" preference holds the highest index
 * the user has cleared. getDataForMessage asks only for messages with a greater index, and the
 * title bar's clear action advances it. The adapter shares mList, so every change to mList is
 * followed by a notify call. Tapping a row stores a per-message read mark that convert uses to
 * hide that row's unread icon.
 */
package com.selritra.android.cpa.ui.User.Activity;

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
import com.selritra.android.cpa.base.utils.SPUtils;
import com.selritra.android.cpa.entity.MeMessage;
import com.selritra.android.cpa.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MeMessageActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener {

    @Bind(R.id.tb)
    TitleBar tb;
    @Bind(R.id.rlv_message)
    RecyclerView recyclerview;
    /**
     * Backing list for mAdapter: the query callback fills it and the clear action empties it.
     */
    List<MeMessage> mList = new ArrayList<>();
    public CommonAdapter<MeMessage> mAdapter;
    /**
     * Value of "lastcount" as parsed for the latest query.
     */
    private int indexcount;
    /**
     * Value of "lastcount" as read on a clear tap; it stays 0 if nothing has been stored yet.
     */
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        tb.get_tv_center_title().setText(R.string.messagecenter);
        tb.get_iv_left_image().setImageResource(R.drawable.back);
        tb.get_iv_left_image().setVisibility(View.VISIBLE);
        tb.get_iv_left_image().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tb.get_tv_right_text().setText(R.string.clear);
        tb.get_tv_right_text().setVisibility(View.VISIBLE);
        tb.get_tv_right_text().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the list is non-empty, its last item has the highest index because the query
                // sorts ascending. Storing that index hides every shown message from the next
                // fetch: loaded indexes 5, 6 and 7 store "7", and the next query asks for index >
                // 7. With an empty list, the earlier stored value is written back, or "0" if
                // nothing was ever stored.
                if (SPUtils.getInstance(MeMessageActivity.this).getString("lastcount") != null) {
                    count = Integer.parseInt(SPUtils.getInstance(MeMessageActivity.this).getString("lastcount"));
                }
                if (mList != null && !mList.isEmpty()) {
                    SPUtils.getInstance(MeMessageActivity.this).setString("lastcount", "" + mList.get(mList.size() - 1).getIndex());
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    SPUtils.getInstance(MeMessageActivity.this).setString("lastcount", "" + count);
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<MeMessage>(this, R.layout.item_new_message, mList) {
            @Override
            protected void convert(ViewHolder holder, MeMessage meMessage, int position) {
                holder.setText(R.id.tv_message_title, meMessage.getTitle());
                holder.setText(R.id.tv_message_time, meMessage.getTime());
                // A stored value of 1 under "mess" plus the object id marks the message as read,
                // and any other value shows the unread icon.
                if (SPUtils.getInstance(MeMessageActivity.this).getInt("mess" + meMessage.getObjectId()) == 1) {
                    holder.setVisible(R.id.iv_image, View.INVISIBLE);
                } else {
                    holder.setVisible(R.id.iv_image, View.VISIBLE);
                }
            }
        };

        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        //网络获取消息
        getDataForMessage();
    }
    /**
     * @description 网络获取消息
     */
    private void getDataForMessage() {
        AVQuery<MeMessage> query = MeMessage.getQuery(MeMessage.class);
        // NETWORK_ELSE_CACHE tries the server first and falls back to cached results if the
        // network request fails.
        query.setCachePolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
        query.order("index");
        String lastCount = SPUtils.getInstance(this).getString("lastcount");
        // Without a stored "lastcount", every message is fetched.
        if (lastCount != null) {
            indexcount = Integer.parseInt(lastCount);
            query.whereGreaterThan("index", indexcount);
        }
        query.findInBackground(new FindCallback<MeMessage>() {
            @Override
            public void done(List<MeMessage> list, AVException e) {
                // On an error or a null list nothing changes, so the screen keeps what it showed
                // before.
                if (e == null) {
                    if (list != null) {
                        mList.clear();
                        mList.addAll(list);
                        // The last item's index is saved under "lastindex", a separate key from
                        // the "lastcount" that the clear action uses.
                        if (list.size() > 0)
                            SPUtils.getInstance(MeMessageActivity.this).setString("lastindex", "" + mList.get(mList.size() - 1).getIndex());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        mList.get(position).getUrl();
        // The row is bound again at once, so its unread icon goes when tapped.
        SPUtils.getInstance(this).setInt("mess" + mList.get(position).getObjectId(), 1);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long clicks unhandled.
        return false;
    }


}
