/*
 * Settings screen with two rows. One opens the privacy policy page, and the other opens the
 * system's app-details page for this package, where the user can change the app's permissions.
 * There is no presenter. initWidget gives the top bar a title and a back button that finishes the
 * screen. Taps on the rows reach onClick through PrivacySettingActivity_ViewBinding.
 */
package com.pelvalix.min.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.libcommon.mvp.BaseContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;

/**
 * Opens the privacy policy and the system's permission settings for this app.
 */
public class PrivacySettingActivity extends BaseMinActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PrivacySettingActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTopBar.setTitle("隐私设置");
        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(view -> finish());
    }

    @OnClick({R.id.rlPolicy, R.id.rlPermission})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlPolicy:
                PolicyActivity.start(this, "隐私政策");
                break;
            case R.id.rlPermission:
                // The "package:" URI points the settings intent at this app's own details page.
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName())));
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        // There is no presenter because the screen sends no requests of its own.
        return null;
    }
}
