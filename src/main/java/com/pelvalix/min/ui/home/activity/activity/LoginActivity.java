/*
 * Runs the login screen. When data is first initialised it shows a privacy dialog: agreeing ticks
 * the privacy checkbox, and declining finishes the activity. The login button checks for a
 * non-empty account and a ticked box, then asks for confirmation before the presenter's login is
 * called. The presenter answers through onLogin, which stores the token and user fields in
 * AppSetting, opens the main screen and logs into TRTC calling. The account field links the click
 * handler and that callback.
 */
package com.pelvalix.min.ui.home.activity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.pelvalix.min.AppSetting;
import com.pelvalix.min.MainActivity;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.mode.Login;
import com.pelvalix.min.mvp.contract.LoginContract;
import com.pelvalix.min.mvp.presenter.LoginPresenter;
import com.pelvalix.min.trtccalling.TRTCCalling;
import com.pelvalix.min.trtccalling.TRTCCallingImpl;
import com.pelvalix.min.ui.me.activity.PolicyActivity;
import com.pelvalix.min.util.MD5Util;
import com.pelvalix.min.view.PrivacyPolicyDialog;

/**
 * 登录
 */

public class LoginActivity extends BaseMinActivity<LoginContract.Presenter> implements LoginContract.View {

    /**
     * Set to this activity in initWidget.
     */
    private Context mContext;

    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.cbPrivacy)
    CheckBox cbPrivacy;
    /**
     * Trimmed account text captured on the last login click; onLogin reads it later, so it must be
     * set before the presenter replies.
     */
    private String account;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    /**
     * Launches the login screen from the given activity with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected LoginContract.Presenter initPresenter() {
        // The presenter gets this view so it can call onLogin or onPolicy back.
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mContext = this;

    }

    @Override
    protected void initData() {
        super.initData();
        // The privacy dialog appears before any login attempt, so the checkbox can be ticked
        // through it.
        showPolicyDialog();
    }

    /**
     * Style passed to create() for the account confirmation dialog.
     */
    private int mCurrentDialogStyle = com.pelvalix.min.R.style.QMUI_TipDialog;

    @OnClick({R.id.btnLogin, R.id.tvPrivacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // Trimming makes blank input count as empty, so "  " becomes "" and shows the
                // toast.
                account = etAccount.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Checks run in order (empty account first, then privacy), and each returns early
                // with no request sent.
                if (!cbPrivacy.isChecked()) {
                    Toast.makeText(this, "请阅读并同意隐私政策", Toast.LENGTH_SHORT).show();
                    return;
                }
                // No request yet; only the dialog's confirm action starts the login.
                showGoDialog(account);
                break;

            case R.id.tvPrivacy:
                PolicyActivity.start(this,"隐私政策");
                break;
        }

    }

    @Override
    public void onLogin(Login login) {

        // The stored token is what WelcomeActivity checks on the next launch to skip this screen.
        AppSetting.putAccessToken(login.getToken());
        AppSetting.getAppSharedPrefs().put("groupNo", login.getGroupNo());
        AppSetting.getAppSharedPrefs().put("groupName", login.getGroupName());
        AppSetting.getAppSharedPrefs().put("userType", login.getUserType());
        // Stores the MD5 hash of the returned pwd, not the raw value.
        AppSetting.getAppSharedPrefs().put("pwd", MD5Util.MD5(login.getPwd()));
        AppSetting.getAppSharedPrefs().put("type", login.getType());

        //android之间通话用的
        AppSetting.putLoginName(account);
        // User id is the account text itself, the same value later passed to the TRTC login.
        AppSetting.putUserId(account);
        AppSetting.putUserSig(login.getUserSig());

        // Opens the main screen before the TRTC login; that login only reads values already stored
        // above.
        startMain(login.getUserType());

        initTRTCCallingData();
    }

    private void initTRTCCallingData() {

        TRTCCalling trtcCalling = TRTCCallingImpl.sharedInstance(this);
        // TRTC SDKAppID, unless another one is configured
        int sdkAppId = 0;
        String changedSdkAppId = AppSetting.getAppSharedPrefs().getString("change_sdk_app_id");
        // sdkAppId stays 0 unless the pref holds a non-empty string; "1400" becomes 1400, and a
        // non-numeric string makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(changedSdkAppId)) sdkAppId = Integer.parseInt(changedSdkAppId);

        // User id and signature come back from AppSetting, so they are the values onLogin just
        // put.
        trtcCalling.login(sdkAppId, AppSetting.getUserId(), AppSetting.getUserSig(), new TRTCCalling.ActionCallBack() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    public void onPolicy(String html) {
    }


    /**
     * The account is shown as the title so the user can re-check it before anything is sent.
     */
    private void showGoDialog(String name) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(name)
                .setMessage("请再次确认下手机号是否正确？")
                .setSkinManager(QMUISkinManager.defaultInstance(this))
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(0, "进入", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The account is sent with an empty second argument, and the dialog closes
                        // after the request starts.
                        mPresenter.login(name, "");
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();

    }


    private void showPolicyDialog() {

        // Agreeing ticks cbPrivacy so the login check passes; declining closes the screen.
        new PrivacyPolicyDialog.Builder(this)
                .setTitle("隐私政策")
                .setButton("同意", v -> {
                    cbPrivacy.setChecked(true);

                })
                .setCancelButton("不同意并退出APP", v -> {
                    finish();
                })
                .setMessage("")
                .create()
                .show();
    }


    /**
     * Finishes after starting the main screen so Back does not return to login.
     */
    private void startMain(String type) {
        MainActivity.start(this);

        finish();
    }
}
