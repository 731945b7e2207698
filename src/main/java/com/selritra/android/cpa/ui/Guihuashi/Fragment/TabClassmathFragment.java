/*
 * Shows the classmate-group screen: a title bar and a list of groups fetched from the cloud. Each
 * row has a title, a description, a logo and a button that opens the QQ app to join that group.
 * onCreateView binds tb and lv after the base class builds the layout from getLayoutView, and
 * onDestroyView unbinds them; the null check in the query callback relies on that unbinding.
 * initDatas starts a background query for ClassmateGroup objects. When the query answers, it
 * builds a fresh adapter over the result and attaches it to the list.
 */
package com.selritra.android.cpa.ui.Guihuashi.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.bumptech.glide.Glide;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.adapter.CommonAdapter;
import com.selritra.android.cpa.adapter.base.ViewHolder;
import com.selritra.android.cpa.base.fragment.BaseFragment;
import com.selritra.android.cpa.base.utils.ToastAlone;
import com.selritra.android.cpa.entity.ClassmateGroup;
import com.selritra.android.cpa.view.TitleBar;

import java.util.List;

public class TabClassmathFragment extends BaseFragment {

    @Bind(R.id.tb)
    TitleBar tb;
    @Bind(R.id.lv)
    RecyclerView lv;
    CommonAdapter<ClassmateGroup> adapter;

    @Override
    protected View getLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering the subclass must happen before the query in initDatas runs, so the SDK
        // returns ClassmateGroup instances rather than plain objects.
        AVObject.registerSubclass(ClassmateGroup.class);
        return inflater.inflate(R.layout.fragment_tab_classmate_bar, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tb.get_tv_center_title().setText("同学吧");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        AVQuery<ClassmateGroup> classmateGroupAVQuery = ClassmateGroup.getQuery(ClassmateGroup.class);
        classmateGroupAVQuery.findInBackground(new FindCallback<ClassmateGroup>() {
            @Override
            public void done(List<ClassmateGroup> avObjects, AVException avException) {
                // The view may be gone by the time the answer comes.
                if (lv == null) return;
                if (avException == null) {
                    // A new adapter is built for each successful answer, wrapping the returned
                    // list.
                    adapter = new CommonAdapter<ClassmateGroup>(getContext(), R.layout.item_classmate, avObjects) {
                        @Override
                        protected void convert(final ViewHolder holder, final ClassmateGroup classmateGroup, int position) {
                            holder.setText(R.id.tv_group_title, classmateGroup.getTitle());
                            holder.setText(R.id.tv_group_description, classmateGroup.getDescription());
                            holder.setOnClickListener(R.id.iv_enjoy_group, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent();
                                    String qqKey = classmateGroup.getQqKey();
                                    // The group's QQ key is appended, without further encoding, to
                                    // the query string of the join link.
                                    intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qqKey));
                                    try {
                                        // startActivity throws when no installed app handles this
                                        // scheme, and the catch turns that into a failure toast.
                                        TabClassmathFragment.this.getContext().startActivity(intent);
                                    } catch (Exception e) {
                                        // 未安装手Q或安装的版本不支持
                                        ToastAlone.showToast(TabClassmathFragment.this.getContext(), "操作失败");
                                    }
                                }
                            });
                            // Glide loads the logo asynchronously from the group's image URL into
                            // the row's img_logo view.
                            Glide.with(TabClassmathFragment.this.getContext()).load(classmateGroup.getImgUrl()).into((ImageView) holder.getView(R.id.img_logo));
                        }
                    };
                    lv.setLayoutManager(new LinearLayoutManager(getContext()));
                    lv.setAdapter(adapter);
                }else {
                    ToastAlone.showToast(getContext(),"加载失败");
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, since the views come from the layout it
        // inflates.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls tb and lv, so a query answer that arrives later sees lv as null and
        // returns early.
        ButterKnife.unbind(this);
    }


}
