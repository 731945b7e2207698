/*
 * Lists the chapters of one course that hold collected questions, with their count, and opens
 * ExamDetailActivity in type 2 for the tapped chapter. initDatas reads the course id and sets up
 * the adapter over the shared list. onResume calls getData, which queries DBController for the
 * course's collections, switches between the empty text and the list, and refills the list in
 * place. getData relies on the adapter that initDatas creates.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selritra.android.cpa.R;
import com.selritra.android.cpa.adapter.CommonAdapter;
import com.selritra.android.cpa.adapter.MultiItemTypeAdapter;
import com.selritra.android.cpa.adapter.base.ViewHolder;
import com.selritra.android.cpa.base.activity.BaseActivity;
import com.selritra.android.cpa.db.DBController;
import com.selritra.android.cpa.entity.CollectionItem;
import com.selritra.android.cpa.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:   收藏夹
 */
public class CollectionsActivity extends BaseActivity {
    @Bind(R.id.tb)
    TitleBar tb;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.tv_empty_text)
    TextView tv_empty_text;
    /**
     * The adapter and the click handler share this one list object, so its contents are replaced
     * rather than the list itself.
     */
    List<CollectionItem> lists=new ArrayList<CollectionItem>();
    private CommonAdapter<CollectionItem> mAdapter;
    /**
     * The course id comes from the Intent and is used by both the query and the click handler.
     */
    private String courseid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collections);
        ButterKnife.bind(this);
    }
    @Override
    protected void initViews() {
        super.initViews();
        tb.get_tv_center_title().setText("收藏夹");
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
    protected void initDatas() {
        super.initDatas();
        Intent intent=getIntent();
        courseid=intent.getStringExtra("courseid");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the chapter name and the item count from the CollectionItem.
        mAdapter = new CommonAdapter<CollectionItem>(this, R.layout.item_errors_list, lists) {
            @Override
            protected void convert(ViewHolder holder, CollectionItem data, int position) {
                holder.setText(R.id.tv_name, data.getChaptername());
                holder.setText(R.id.tv_subject_num,"错题数量"+data.getCount());
            }
        };
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the shared list, which getData keeps in the same order the
                // adapter shows.
                Intent intent=new Intent(getActivity(),ExamDetailActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("courseid", courseid);
                intent.putExtra("chapterid", lists.get(position).getChapterid());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long presses unhandled.
                    return false;
            }
        });
    }
    /**
     * Reloading on each resume shows any collections that changed while another screen was in
     * front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData(){
        DBController mController=DBController.getInstance(this);
        List<CollectionItem> datas=mController.queryCollections(courseid);
        // An empty result shows the empty text and hides the list, and any result shows the list
        // again.
        if(datas.size()==0){
            tv_empty_text.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }else{
            tv_empty_text.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        }
        // Clearing and refilling keeps the list object the adapter holds, and notifyDataSetChanged
        // redraws the rows.
        lists.clear();
        lists.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

}
