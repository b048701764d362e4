/*
 * Shows the create-project screen: a top bar titled from the create_project string with a back
 * button that closes the screen. No presenter is used.
 */
package com.pelvalix.min.ui.me.activity;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;

import com.example.libcommon.mvp.BaseContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;

public class CreateProjectActivity extends BaseMinActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, CreateProjectActivity.class);
        activity.startActivity(starter);
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        mTopBar.setTitle(getString(R.string.create_project));
        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_project;
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        return null;
    }
}
