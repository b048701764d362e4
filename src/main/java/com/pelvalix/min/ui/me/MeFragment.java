/*
 * Builds the profile screen. Widget setup fills the name and project labels from stored
 * preferences, shows which role the user can switch to, and asks the presenter for the user's
 * answer mode. Taps on the bound rows either open other screens or ask the presenter to switch
 * roles. The presenter answers through onAnswerMode and onUpdateByRole, which refresh the labels.
 * The stored "type" preference drives both the role label and the value sent on a switch, and only
 * onUpdateByRole writes it back.
 */
package com.pelvalix.min.ui.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.AppSetting;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseFragment;
import com.pelvalix.min.mode.AnswerMode;
import com.pelvalix.min.mvp.contract.LogoutContract;
import com.pelvalix.min.mvp.presenter.LogoutPresenter;
import com.pelvalix.min.ui.home.activity.VIPActivity;
import com.pelvalix.min.ui.me.activity.AccountSettingActivity;
import com.pelvalix.min.ui.me.activity.AnswerModeActivity;
import com.pelvalix.min.ui.me.activity.HelpActivity;
import com.pelvalix.min.ui.me.activity.UseActivity;

public class MeFragment extends BaseFragment<LogoutContract.Presenter> implements LogoutContract.View {

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.ivHead)
    QMUIRadiusImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvBasic)
    TextView tvBasic;
    @BindView(R.id.tvMode)
    TextView tvMode;
    @BindView(R.id.tvProject)
    TextView tvProject;
    @BindView(R.id.tvRole)
    TextView tvRole;

    /**
     * Holds the last answer mode from the presenter and may be null. It is passed unchanged to the
     * answer-mode screen, so a tap before the reply arrives sends null.
     */
    private AnswerMode mAnswerMode;

    private int update = 0;

    private String timeType;
    private String listenType;
    //开始时间、结束时间
    private String startTime;
    /**
     * startTime and endTime persist across onAnswerMode calls. If neither the morning nor the
     * afternoon pair is complete, they keep their earlier values, which are null on the first
     * call.
     */
    private String endTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        mTopBar.setTitle("我的");
        mTopBar.addRightImageButton(R.mipmap.ic_setting, 0).setOnClickListener(v -> AccountSettingActivity.start(getActivity()));

        setUserDetail();

        String type = AppSetting.getAppSharedPrefs().getString("type");
        // The label names the role the user would switch to. A type of "0" gives the first label;
        // any other value, including a missing one, gives the second.
        tvRole.setText("切换成"+("0".equals(type)?"值班室主机":"云端"));

        String userId = AppSetting.getUserId();
        // The reply comes back asynchronously through onAnswerMode, which fills tvBasic and
        // tvMode.
        mPresenter.getAnswerMode(userId);
    }

    /**
     * Only the name and the group name reach the screen. An empty value falls back to placeholder
     * text.
     */
    private void setUserDetail() {
        String avatar = AppSetting.getAppSharedPrefs().getString("avatar");
        String name =AppSetting.getLoginName();
        String mobile = AppSetting.getAppSharedPrefs().getString("mobile");
        String email = AppSetting.getAppSharedPrefs().getString("email");
        String company = AppSetting.getAppSharedPrefs().getString("company");
        String address = AppSetting.getAppSharedPrefs().getString("address");
        String groupName = AppSetting.getAppSharedPrefs().getString("groupName");
        tvName.setText(TextUtils.isEmpty(name)?"未知":name);
        tvProject.setText(TextUtils.isEmpty(groupName)?"去创建项目":groupName);
    }

    @Override
    protected LogoutContract.Presenter initPresenter() {
        return new LogoutPresenter(this);
    }

    @OnClick({R.id.rlBasicSetting,R.id.rlRescue,R.id.rlUse,R.id.qrlPay,R.id.qmRole})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBasicSetting:
                AnswerModeActivity.start(getActivity(),mAnswerMode);
                break;
            case R.id.qmRole:
                String groupNo = AppSetting.getAppSharedPrefs().getString("groupNo");
                String type = AppSetting.getAppSharedPrefs().getString("type");
                // Sends the opposite of the stored type: "0" sends "1", and anything else sends
                // "0". The preference is left unchanged here and is flipped later in
                // onUpdateByRole.
                mPresenter.updateByRole(groupNo,AppSetting.getUserId(),"0".equals(type)?"1":"0");
                break;
            case R.id.rlRescue:
                HelpActivity.start(getActivity());
                break;
            case R.id.rlUse:
                UseActivity.start(getActivity());
                break;
            case R.id.qrlPay:
                VIPActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onUpdateByRole() {
        // Flips the stored type with the same rule as the request: "0" becomes "1", while "1" or
        // an unset value becomes "0". It then relabels with the initWidget rule, so the label and
        // the preference stay in step.
        String type = "0".equals(AppSetting.getAppSharedPrefs().getString("type")) ? "1" : "0";
        AppSetting.getAppSharedPrefs().put("type", type);
        tvRole.setText("切换成"+("0".equals(type)?"值班室主机":"云端"));
    }

    @Override
    public void onAnswerMode(AnswerMode answerMode) {
        mAnswerMode = answerMode;
        if (answerMode!=null){
            String morStartTime = answerMode.getMorStartTime();
            String morEndTime = answerMode.getMorEndTime();
            String aftStartTime = answerMode.getAftStartTime();
            String aftEndTime = answerMode.getAftEndTime();
            // A complete morning pair takes priority. The afternoon pair is used only when one of
            // the morning ends is empty.
            if (!TextUtils.isEmpty(morStartTime)&&!TextUtils.isEmpty(morEndTime)){
                startTime = morStartTime;
                endTime = morEndTime;
            }else if (!TextUtils.isEmpty(aftStartTime)&&!TextUtils.isEmpty(aftEndTime)){
                startTime = aftStartTime;
                endTime = aftEndTime;
            }

            // Only "1" counts as automatic; any other value, including null, counts as manual.
            if ("1".equals(answerMode.getListenType())){
                listenType = "自动";
            }else {
                listenType = "手动";
            }

            // A timeType of "0" shows the whole-day text. Any other value shows the window; for
            // example, a morning of 08:00 to 12:00 gives "分时接听（08:00 ~ 12:00）".
            if ("0".equals(answerMode.getTimeType())){
                timeType = "全天接听";
            }else {
                timeType = "分时接听（"+startTime+" ~ "+endTime+"）";
            }
            tvBasic.setText(timeType);
            tvMode.setText("更改模式");
        }
    }
}
