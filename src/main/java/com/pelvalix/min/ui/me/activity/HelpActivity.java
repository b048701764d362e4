/*
 * Shows a help screen: initWidget titles the top bar from a string resource, adds a back button
 * that finishes the activity, and places a new HelpFragment into the frame layout that holds the
 * content. No presenter is used.
 */
package com.pelvalix.min.ui.me.activity;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;

import com.example.libcommon.mvp.BaseContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.ui.me.HelpFragment;

public class HelpActivity extends BaseMinActivity {


    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HelpActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mTopBar.setTitle(getString(R.string.rescue));

        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(view -> finish());

        replaceFragment();
    }


    private void replaceFragment() {
        HelpFragment fragment = new HelpFragment();
        // Replace rather than add, so only one HelpFragment sits in the frame; the state-loss
        // commit still runs even if instance state was already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_help;
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        return null;
    }
}
