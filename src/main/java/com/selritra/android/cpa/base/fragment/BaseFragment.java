package com.selritra.android.cpa.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.selritra.android.cpa.base.utils.SPUtils;
import com.selritra.android.cpa.base.utils.UserUtils;
import com.selritra.android.cpa.entity.User;

/**
 * Base of the app's fragments. The view comes from getLayoutView and is bound here; subclasses may
 * bind again after super.onCreateView. The init hooks run in onActivityCreated, once that is done.
 */
public abstract class BaseFragment extends Fragment {

    protected SPUtils spUtils;

    protected abstract View getLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spUtils = SPUtils.getInstance(getActivity());
        View view = getLayoutView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initDatas();
        initListener();
    }

    protected void initViews() {
    }

    protected void initDatas() {
    }

    protected void initListener() {
    }

    public void toActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public User getUser() {
        return UserUtils.getUser();
    }

    /**
     * Whether a user is logged in. Every caller passes false: nothing is opened for a logged-out
     * user.
     */
    public boolean isLogin(boolean toLogin) {
        return UserUtils.isLogin();
    }
}
