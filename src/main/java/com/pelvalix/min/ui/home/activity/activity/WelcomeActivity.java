/*
 * Startup screen with no layout or presenter that routes on the stored access token. An empty
 * token opens login; otherwise the main screen opens. Either way it finishes at once with no
 * transition animation.
 */
package com.pelvalix.min.ui.home.activity.activity;

import android.text.TextUtils;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.AppSetting;
import com.pelvalix.min.MainActivity;
import com.pelvalix.min.base.BaseMinActivity;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseMinActivity {

    private static final int PERMISSIONS_REQUEST_CODE = 10;
    private String token;


    @Override
    protected BaseContract.Presenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Routing runs during widget setup, so the screen is never shown for longer than that.
        doAfterPermissionsGranted();
    }

    private void doAfterPermissionsGranted() {
        token = AppSetting.getAccessToken();
        if (TextUtils.isEmpty(token)) {

            LoginActivity.start(this);

        } else {

            AppSetting.getAppSharedPrefs().getString("userType");
            MainActivity.start(this);
        }
        finish();
        // Zero resources disable both the enter and exit animations for this switch.
        overridePendingTransition(0, 0);
    }
}
