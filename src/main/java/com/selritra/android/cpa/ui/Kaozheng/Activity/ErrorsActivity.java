/*
 * Lists the chapters of one course that have wrongly answered questions, with their count, and
 * opens ExamDetailActivity in type 1 for the tapped chapter. initViews reads the course id and
 * sets up the title bar, and initDatas builds the adapter over the shared list. Each onResume
 * calls getData, which queries DBController for the course's wrong answers, switches between the
 * empty text and the list, and refills the list in place.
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
import com.selritra.android.cpa.entity.ErrorItem;
import com.selritra.android.cpa.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:   错题集
 */
public class ErrorsActivity extends BaseActivity {

    @Bind(R.id.tb)
    TitleBar tb;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.tv_empty_text)
    TextView tv_empty_text;
    /**
     * This one list object is shared by the adapter and the click handler, and getData only
     * replaces its contents.
     */
    List<ErrorItem> lists=new ArrayList<ErrorItem>();
    private CommonAdapter<ErrorItem> mAdapter;
    private String  courseid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errors);
        ButterKnife.bind(this);
    }



    @Override
    protected void initViews() {
        super.initViews();
        // Unlike CollectionsActivity, the course id is read here in initViews, before initDatas
        // sets up the list.
        courseid = getIntent().getStringExtra("courseid");
        tb.get_tv_center_title().setText("错题集");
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

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the chapter name and the count of wrong answers from the ErrorItem.
        mAdapter = new CommonAdapter<ErrorItem>(this, R.layout.item_errors_list, lists) {
            @Override
            protected void convert(ViewHolder holder, ErrorItem data, int position) {
                holder.setText(R.id.tv_name, data.getChaptername());
                holder.setText(R.id.tv_subject_num,"错题数量"+data.getCount());
            }
        };
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent=new Intent(getActivity(),ExamDetailActivity.class);
                // Type 1 opens the detail screen for the clicked chapter's wrong answers; position
                // indexes the shared list.
                intent.putExtra("type", 1);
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
     * The query is rerun on every resume, so the list reflects answers that were corrected on the
     * detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData(){
        DBController mController=DBController.getInstance(this);
        // The lookup is scoped to the course id taken from the Intent.
        List<ErrorItem> datas=mController.queryMiatakes(courseid);
        // With no wrong answers the empty text is shown and the list hidden, and the other way
        // round once there are some again.
        if(datas.size()==0){
            tv_empty_text.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }else{
            tv_empty_text.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        }
        // The list is refilled in place because the adapter holds this same object;
        // notifyDataSetChanged then redraws the rows.
        lists.clear();
        lists.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }
}
