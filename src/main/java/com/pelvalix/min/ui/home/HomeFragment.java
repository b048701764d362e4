/*
 * Shows the user's call answer mode on the home page. On start it asks the presenter for the mode
 * of the stored user id. onAnswerMode caches the mode's time windows and turns its listen and time
 * types into the label on tvMode, and tapping that label opens the detail screen with the cached
 * mode. Error codes 701 and 702 open dialogs that lead to group name or extension management.
 * isAnswer and isAuto read the cached fields to decide whether the current time falls in an answer
 * window and whether answering is automatic.
 */
package com.pelvalix.min.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.libcommon.utils.LogUtils;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.pelvalix.min.AppSetting;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseFragment;
import com.pelvalix.min.mode.AnswerMode;
import com.pelvalix.min.mode.LiftBean;
import com.pelvalix.min.mode.UserStatus;
import com.pelvalix.min.mvp.contract.AnswerModeContract;
import com.pelvalix.min.mvp.presenter.AnswerModePresenter;
import com.pelvalix.min.ui.me.activity.AnswerModeDetailActivity;
import com.pelvalix.min.ui.me.activity.ExtensionManagementActivity;
import com.pelvalix.min.ui.me.activity.GroupNameManagerActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HomeFragment extends BaseFragment<AnswerModeContract.Presenter>
        implements AnswerModeContract.View{

    private AnswerMode answerMode;
    private String listenType;
    /**
     * Starts as all-day, so isAnswer returns true until a mode with another time type is received.
     */
    private String timeType = "全天接听";
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    private String status = "0";

    /**
     * Hold the raw "HH:mm" strings of the morning, afternoon and night windows from the last
     * answer mode; isAnswer treats empty values as unset.
     */
    private String amStartTime, amEndTime, pmStartTime, pmEndTime, nigStartTime, nigEndTime;

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.tvMode)
    TextView tvMode;
    @BindView(R.id.normalPage)
    LinearLayout normalPage;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected AnswerModeContract.Presenter initPresenter() {
        return new AnswerModePresenter(this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        String userId = AppSetting.getUserId();
        mPresenter.getAnswerMode(userId);
    }

    @OnClick(R.id.tvMode)
    public void onClick(View view) {
        if (view.getId() == R.id.tvMode) {
            // answerMode is null until the presenter reply arrives, or if the reply was null, and
            // it is passed on as is.
            AnswerModeDetailActivity.start(getActivity(), answerMode);
        }
    }


    @Override
    public void onAnswerMode(AnswerMode answerMode) {
        this.answerMode = answerMode;

        // A null mode is stored, but the previous times and label stay as they were.
        if (null != answerMode) {

            amStartTime = answerMode.getMorStartTime();
            amEndTime = answerMode.getMorEndTime();

            pmStartTime = answerMode.getAftStartTime();
            pmEndTime = answerMode.getAftEndTime();

            nigStartTime = answerMode.getNigStartTime();
            nigEndTime = answerMode.getNigEndTime();

            // Listen type "1" means automatic, and any other value, null included, reads as
            // manual. Time type "0" means all day, and anything else means timed windows.
            boolean auto = "1".equals(answerMode.getListenType());
            if (auto) {
                listenType = "自动";
            } else {
                listenType = "手动";
            }

            boolean alltime = "0".equals(answerMode.getTimeType());
            if (alltime) {
                timeType = "全天接听";
            } else {
                timeType = "分时接听";
            }

            // For example, listen type "1" with time type "0" shows the automatic and all-day
            // labels joined by a full-width colon.
            tvMode.setText(listenType + "：" + timeType);
        }
    }


    private boolean hangup;
    @Override
    public void onErrorCode(int code) {
        // Only codes 701 and 702 are handled; any other code is ignored here.
        if (701 == code) {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());

            // The dialog cannot be closed by tapping outside. The second action opens group name
            // management, and the first only dismisses the dialog.
            builder.setTitle("温馨提示")
                    .setMessage("请添加项目(小区)名，才能更好的使用")
                    .setCanceledOnTouchOutside(false)
                    .setSkinManager(QMUISkinManager.defaultInstance(getActivity()))
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction(0, "进入", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            GroupNameManagerActivity.start(getActivity());
                            dialog.dismiss();
                        }
                    }).create(mCurrentDialogStyle).show();

        }

        else if (702 == code) {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());

            builder.setTitle("温馨提示")
                    .setMessage("请完善分机信息(组内没有分机)")
                    .setCanceledOnTouchOutside(false)
                    .setSkinManager(QMUISkinManager.defaultInstance(getActivity()))
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction(0, "进入", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            ExtensionManagementActivity.start(getActivity(), "", "1", null);
                            dialog.dismiss();
                        }
                    }).create(R.style.QMUI_Dialog).show();
        }
    }


    private boolean isAnswer() {
        if ("全天接听".equals(timeType)) {
            return true;
        }


        // The current time and the stored window times are parsed with the same "HH:mm" format, so
        // all of them become millis on the same reference day and compare by time of day alone.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

        String time =  formatter.format(new Date(System.currentTimeMillis())) ;
        LogUtils.d("目前时间：" + time);

        // A window with an empty start or end keeps 0 for that bound.
        long amStartTime = 0;
        long amEndTime = 0;
        long pmStartTime = 0;
        long pmEndTime = 0;
        long nigStartTime = 0;

        long nigEndTime = 0;

        long target = 0;
        try {
            target =  formatter.parse(time).getTime();

            if (!TextUtils.isEmpty(this.amStartTime)) {
                amStartTime =  formatter.parse(this.amStartTime).getTime();
            }

            if (!TextUtils.isEmpty(this.amEndTime)) {
                amEndTime =  formatter.parse(this.amEndTime).getTime();
            }

            if (!TextUtils.isEmpty(this.pmStartTime)) {
                pmStartTime =  formatter.parse(this.pmStartTime).getTime();
            }

            if (!TextUtils.isEmpty(this.pmEndTime)) {
                pmEndTime =  formatter.parse(this.pmEndTime).getTime();
            }

            if (!TextUtils.isEmpty(this.nigStartTime)) {
                nigStartTime =  formatter.parse(this.nigStartTime).getTime();
            }

            if (!TextUtils.isEmpty(this.nigEndTime)) {
                nigEndTime =  formatter.parse(this.nigEndTime).getTime();
            }


        } catch (ParseException e) {
            // A stored time that is not in "HH:mm" form makes this method throw an unchecked
            // exception.
            throw new RuntimeException(e);
        }


        // Bounds are inclusive. With a morning window of 08:00 to 12:00, a current time of 12:00
        // matches and 12:01 does not. A window matches only when its start is not after its end.
        if (target >= amStartTime && target <= amEndTime) {
            return true;
        }

        if (target >= pmStartTime && target <= pmEndTime) {
            return true;
        }

        if (target >= nigStartTime && target <= nigEndTime) {
            return true;
        }

        return false;
    }


    /**
     * True only for the automatic label set by onAnswerMode; it is false before any mode arrives,
     * since listenType starts as null.
     */
    private boolean isAuto() {
        if ("自动".equals(listenType)) {
            return true;
        }
        return false;
    }

    @Override
    public void onAnswerModeAdd() {

    }

    @Override
    public void onAnswerModeUpdate() {

    }

    @Override
    public void onLiftName(LiftBean bean) {

    }

    @Override
    public void onUserStatus(UserStatus status) {

    }
}
