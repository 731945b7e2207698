/*
 * Shows the exam introduction page: a title bar whose back button closes the screen, and a WebView
 * that renders HTML text fetched from the backend. onCreate sets the layout and binds tb and
 * mWebView. initViews and initDatas both dereference those fields, so each needs that binding done
 * first. initDatas asks in the background for the first Jianjie record, and its callback loads
 * that record's text into the WebView.
 */
package com.selritra.android.cpa.ui.Kaozheng.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.GetCallback;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.activity.BaseActivity;
import com.selritra.android.cpa.entity.Jianjie;
import com.selritra.android.cpa.view.TitleBar;

public class ExamIntroduceActivity extends BaseActivity {

    @Bind(R.id.wv_introduce)
    WebView mWebView;
    @Bind(R.id.tb)
    TitleBar tb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_introduce);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tb.get_tv_center_title().setText("考试简介");
        tb.get_iv_left_image().setImageResource(R.drawable.back);
        tb.get_iv_left_image().setVisibility(View.VISIBLE);
        tb.get_iv_left_image().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Scrollbars are drawn over the page content and stay visible instead of fading out.
        mWebView.setScrollContainer(false);
        mWebView.setScrollbarFadingEnabled(false);
        mWebView.setScrollBarStyle(android.view.View.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings settings = mWebView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        // The single-column layout fits content to the view's width, and with zoom turned off the
        // page cannot be pinched or zoomed.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);

    }

    @Override
    protected void initDatas() {
        super.initDatas();
        AVQuery<Jianjie> query = Jianjie.getQuery(Jianjie.class);
        query.getFirstInBackground(new GetCallback<Jianjie>() {
            @Override
            public void done(Jianjie jianjie, AVException e) {
                // On a query error, or when no record is returned, nothing is loaded and the
                // WebView stays blank.
                if (e == null && jianjie != null)
                    mWebView.loadDataWithBaseURL("", jianjie.getJieshao(), "text/html", "UTF-8", "");
            }
        });
    }

}
