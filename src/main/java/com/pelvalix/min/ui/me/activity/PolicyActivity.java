/*
 * Shows a web page inside the app under a title passed in by start. initArgs reads the title
 * before initWidget puts it on the top bar, turns on JavaScript and loads a page from the host
 * that AppSetting returns. A presenter is created, but onPolicy does nothing with any content it
 * delivers.
 */
package com.pelvalix.min.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.AppSetting;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.mvp.contract.PolicyContract;
import com.pelvalix.min.mvp.presenter.PolicyPresenter;

public class PolicyActivity extends BaseMinActivity<PolicyContract.Presenter> implements PolicyContract.View {

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.webView)
    WebView webView;
    private String title;

    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, PolicyActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_policy;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        if (bundle != null) {
            // A missing bundle or title key leaves title null when initWidget sets it on the top
            // bar.
            title = bundle.getString("title");
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(view -> finish());
        mTopBar.setTitle(title);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The host comes from AppSetting each time the screen is built, with the path appended.
        webView.loadUrl("http://" + AppSetting.getHost() + "/example-admin/yszc1");
    }

    @Override
    protected PolicyContract.Presenter initPresenter() {
        return new PolicyPresenter(this);
    }

    @Override
    public void onPolicy(String content) {
    }
}
