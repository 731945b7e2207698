package com.selritra.android.cpa.base.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selritra.android.cpa.base.utils.SPUtils;
import com.selritra.android.cpa.base.utils.UserUtils;
import com.selritra.android.cpa.entity.User;

/**
 * Base of the app's screens. Subclasses set their content and bind their views in onCreate; the
 * init hooks run afterwards, in onPostCreate, which comes before onResume.
 */
public class BaseActivity extends AppCompatActivity {

    protected SPUtils spUtils;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUtils = SPUtils.getInstance(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        beforeInit();
        initViews();
        initDatas();
        initListener();
    }

    protected void beforeInit() {
    }

    protected void initViews() {
    }

    protected void initDatas() {
    }

    protected void initListener() {
    }

    public Activity getActivity() {
        return this;
    }

    public void toActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The logged-in user, or null when logged out. Not named getUser(): Context already has a
     * getUser() returning UserHandle (hidden API, present in the framework jar javac sees).
     */
    public User getCurrentUser() {
        return UserUtils.getUser();
    }
}
