/*
 * Device-management screen with two rows. One opens MemberActivity and the other opens
 * CenterMemberActivity. initWidget sets the title and a back button that finishes the screen. Row
 * taps arrive in onClick through UseActivity_ViewBinding, and the screen has no presenter.
 */
package com.pelvalix.min.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.libcommon.mvp.BaseContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;

/**
 * Opens the device member screens: the terminal members and the virtual centre.
 */
public class UseActivity extends BaseMinActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UseActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTopBar.setTitle("设备管理");
        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(view -> finish());
    }

    @OnClick({R.id.rlMember, R.id.rlCenterMember})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlMember:
                // Each screen receives this activity as the one it is started from.
                MemberActivity.start(this);
                break;
            case R.id.rlCenterMember:
                CenterMemberActivity.start(this);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_use;
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        // There is no presenter because this screen only navigates and sends no requests.
        return null;
    }
}
