/*
 * Shows the account settings screen: a top bar with a back button, the app's version name, and
 * four clickable rows that all go through one onClick switch. Two rows open other screens
 * directly. Log-off and log-out first show a confirmation dialog and run their clean-up only from
 * that dialog's negative-style action. Log-off calls MinManager's logoff and then
 * LogoutUtil.clearLogout. Log-out starts TUILogin.logout, and in the same call also runs
 * LogoutUtil.clearLogout and shows a toast.
 */
package com.pelvalix.min.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.libcommon.mvp.BaseContract;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.network.MinManager;
import com.pelvalix.min.util.APKVersionCodeUtils;
import com.pelvalix.min.util.LogoutUtil;

public class AccountSettingActivity extends BaseMinActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    /**
     * Theme passed to create() for both confirmation dialogs, so they share one look.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    /**
     * Launches this screen from the given activity; it needs no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AccountSettingActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTopBar.setTitle("账户设置");
        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(view -> finish());

        // The version row is filled once, when the widgets are set up, from APKVersionCodeUtils
        // with this activity as context.
        tvVersion.setText(APKVersionCodeUtils.getVerName(this));
    }

    /**
     * One handler serves all four rows. Each id listed here needs a matching case in the switch,
     * and the binding class attaches the listeners that call this method.
     */
    @OnClick({R.id.qrlPolicy, R.id.rlPrivacySetting, R.id.rlLogoff, R.id.btnLogOut})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qrlPolicy:
                PolicyActivity.start(this, "隐私政策");
                break;
            case R.id.rlPrivacySetting:
                PrivacySettingActivity.start(this);
                break;
            case R.id.rlLogoff:
                showLogoffDialog();
                break;
            case R.id.btnLogOut:
                showMessageNegativeDialog();
                break;
        }
    }

    /**
     * Builds a dialog with two actions. The first only dismisses it; the second runs logoffData
     * and then dismisses. Nothing is cleared unless the negative-style action is chosen.
     */
    private void showLogoffDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("注销")
                .setMessage("注销后数据会丢失，无法恢复。\n确定要注销吗？")
                .setSkinManager(QMUISkinManager.defaultInstance(this))
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction(0, "注销", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        logoffData();
                        dialog.dismiss();
                    }
                });
        builder.create(mCurrentDialogStyle).show();
    }

    private void logoffData() {
        // Passes null as the argument to logoff, so this screen handles no result from it.
        MinManager.instance().logoff(null);
        LogoutUtil.clearLogout(this);
    }

    /**
     * Same two-action pattern as the log-off dialog, but the negative-style action runs logoutData
     * instead.
     */
    private void showMessageNegativeDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("退出")
                .setMessage("确定要退出登录吗？")
                .setSkinManager(QMUISkinManager.defaultInstance(this))
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction(0, "退出登录", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        logoutData();
                        dialog.dismiss();
                    }
                });
        builder.create(mCurrentDialogStyle).show();
    }

    private void logoutData() {
        // Both callback bodies are empty. The clear-up and toast below run straight after logout
        // is started, whatever result it later reports.
        TUILogin.logout(new TUICallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
        LogoutUtil.clearLogout(this);
        Toast.makeText(this, "退出成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_setting;
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        // This screen has no presenter, so it returns null.
        return null;
    }
}
