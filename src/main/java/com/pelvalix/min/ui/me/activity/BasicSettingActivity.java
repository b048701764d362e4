/*
 * Edits one time setting. It is either all day (timeType "0") or split into up to three slots,
 * each with a start and end time (timeType "1"), and it is saved through the presenter. start()
 * puts listenType and an optional AnswerMode into the Intent, and initArgs reads them back.
 * initWidget then pre-fills the form from that AnswerMode. Clicks in onClick change the shared
 * fields timeType and the six slot strings, directly or through TimeSlotDialog confirm callbacks.
 * Save calls request, which sends an update when an AnswerMode came in and an add otherwise. The
 * presenter's success callbacks close the screen, and error 701 opens a prompt.
 */
package com.pelvalix.min.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.pelvalix.min.AppSetting;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.mode.AnswerMode;
import com.pelvalix.min.mode.LiftBean;
import com.pelvalix.min.mode.UserStatus;
import com.pelvalix.min.mvp.contract.AnswerModeContract;
import com.pelvalix.min.mvp.presenter.AnswerModePresenter;
import com.pelvalix.min.view.TimePickerDialog;
import com.pelvalix.min.view.TimeSlotDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class BasicSettingActivity extends BaseMinActivity<AnswerModeContract.Presenter> implements AnswerModeContract.View {

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.allDay)
    RadioButton allDay;
    @BindView(R.id.timeSlot)
    RadioButton timeSlot;


    @BindView(R.id.rlAm)
    RelativeLayout rlAm;
    @BindView(R.id.rlPm)
    RelativeLayout rlPm;
    @BindView(R.id.rlNight)
    RelativeLayout rlNight;
    @BindView(R.id.tvPmTime)
    TextView tvPmTime;
    @BindView(R.id.tvAmTime)
    TextView tvAmTime;
    @BindView(R.id.tvNightTime)
    TextView tvNightTime;


    /**
     * Setting passed in by start(). When it is non-null it pre-fills the form in initWidget, and
     * it makes request send an update instead of an add.
     */
    private AnswerMode mAnswerMode;

    /**
     * Holds the slot dialog that was opened last. dismiss() closes whatever is stored here, and it
     * is reassigned each time a slot dialog opens.
     */
    private TimeSlotDialog dialog;

    /**
     * Heading for the slot dialogs; onClick sets it before each dialog opens.
     */
    private String title;

    /**
     * First slot's times as text from the dialog. Null means no value or cleared, and they are
     * sent to the presenter exactly as stored.
     */
    private String amStartTime;
    private String amEndTime;

    private String pmStartTime;
    private String pmEndTime;

    private String nigStartTime;
    private String nigEndTime;

    /**
     * Defaults to "1" but is overwritten whenever initArgs gets a bundle. Bundle.getString gives
     * null if the key is absent.
     */
    private String listenType = "1";
    /**
     * "0" means all day and "1" means slotted; request sends this value unchanged.
     */
    private String timeType = "0";
    private TimePickerDialog timePickerDialog;

    /**
     * Set by the picker in showStartTime according to the chosen hour.
     */
    String startAmPm;


    /**
     * Style passed to create() for the dialog in onErrorCode.
     */
    private int mCurrentDialogStyle = com.pelvalix.min.R.style.QMUI_Dialog;


    /**
     * Uses the same extra keys that initArgs reads. Passing a null AnswerMode makes the screen
     * create a new setting on save.
     */
    public static void start(Activity context, String listenType, AnswerMode mAnswerMode) {
        Intent intent = new Intent(context, BasicSettingActivity.class);
        intent.putExtra("listenType", listenType);
        intent.putExtra("answerMode", mAnswerMode);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {

        // With no bundle the defaults stay: listenType "1" and no AnswerMode, so save adds rather
        // than updates.
        if (bundle != null) {
            listenType = bundle.getString("listenType");
            mAnswerMode = (AnswerMode) bundle.getSerializable("answerMode");
        }

        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mTopBar.setTitle(getString(R.string.basic_Setting));
        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(v -> finish());

        // The form is pre-filled only when editing; a new setting keeps the layout's initial
        // state.
        if (mAnswerMode != null) {
            // Any timeType other than "0", including null, is treated as slotted.
            if ("0".equals(mAnswerMode.getTimeType())) {
                timeType = "0";
                allDay.setChecked(true);
            } else {
                timeType = "1";
                timeSlot.setChecked(true);
                amStartTime = mAnswerMode.getMorStartTime();
                amEndTime = mAnswerMode.getMorEndTime();
                pmStartTime = mAnswerMode.getAftStartTime();
                pmEndTime = mAnswerMode.getAftEndTime();
                nigStartTime = mAnswerMode.getNigStartTime();
                nigEndTime = mAnswerMode.getNigEndTime();

                rlAm.setVisibility(View.VISIBLE);
                rlPm.setVisibility(View.VISIBLE);
                rlNight.setVisibility(View.VISIBLE);

                // Text is set when at least one end exists, and a null end prints as "null". For
                // example, start "08:00" with no end shows "08:00 ~ null".
                if (!TextUtils.isEmpty(amStartTime) || !TextUtils.isEmpty(amEndTime)) {
                    tvAmTime.setText(amStartTime + " ~ " + amEndTime);
                }

                if (!TextUtils.isEmpty(pmStartTime) || !TextUtils.isEmpty(pmEndTime)) {
                    tvPmTime.setText(pmStartTime + " ~ " + pmEndTime);
                }
                if (!TextUtils.isEmpty(nigStartTime) || !TextUtils.isEmpty(nigEndTime)) {
                    tvNightTime.setText(nigStartTime + " ~ " + nigEndTime);
                }
            }


        }
    }


    /**
     * One handler for all bound clicks, chosen by view id. The radio buttons change only timeType
     * and the rows' visibility. Slot times already chosen stay in the fields and are still sent on
     * save. The slot labels open a dialog whose confirm step writes the fields, and the delete
     * icons set both ends of their slot to null.
     */
    @OnClick({R.id.allDay, R.id.timeSlot, R.id.tvPmTime, R.id.tvAmTime, R.id.tvNightTime, R.id.ivPmDel, R.id.ivAmDel, R.id.qrbSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.allDay:
                timeType = "0";
                setTimeSlotsVisible(false);

                break;
            case R.id.timeSlot:
                setTimeSlotsVisible(true);
                timeType = "1";

                break;
            case R.id.tvPmTime:
                // pmTimeDialog and nightTimeDialog read the title field, so it must be set before
                // they are called. amTimeDialog takes it as an argument instead.
                title = "第二时间段";

                pmTimeDialog();

                break;
            case R.id.tvAmTime:
                title = "第一时间段";
                amTimeDialog(title);


                break;
            case R.id.tvNightTime:
                title = "第三时间段";

                nightTimeDialog();

                break;
            case R.id.ivAmDel:
                amStartTime = amEndTime = null;
                tvAmTime.setText("");
                break;
            case R.id.ivPmDel:
                pmStartTime = pmEndTime = null;
                tvPmTime.setText("");
                break;
            case R.id.qrbSave:
                request(0);
                break;

        }
    }


    /**
     * Accepts the range when the first-slot label is blank or either stored first-slot time is
     * empty. Otherwise it rejects a new start earlier than the stored start, or a new end earlier
     * than the stored end. Example: stored 08:00 ~ 12:00 with new 09:00 ~ 13:00 passes both checks
     * and returns true. Text the pattern cannot parse raises a RuntimeException.
     */
    private boolean isAmTimeLegal(String startTime, String endTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:ss");
        String data = tvAmTime.getText().toString().trim();

        try {
            if (TextUtils.isEmpty(data)) {
                return true;
            }
            if (TextUtils.isEmpty(amStartTime) || TextUtils.isEmpty(amEndTime)) {
                return true;
            }

            long amStart = simpleDateFormat.parse(amStartTime).getTime();
            long amEnd = simpleDateFormat.parse(amEndTime).getTime();

            long newStartTime = simpleDateFormat.parse(startTime).getTime();
            long newEndTime = simpleDateFormat.parse(endTime).getTime();

            if (amStart > newStartTime || newEndTime < amEnd) {
                return false;
            }

        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        return true;
    }

    private boolean isPmTimeLegal(String startTime, String endTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:ss");
        String data = tvPmTime.getText().toString().trim();

        try {
            // A blank second-slot label or an empty stored second-slot start accepts the range
            // without any comparison.
            if (TextUtils.isEmpty(data)) {
                return true;
            }
            if (TextUtils.isEmpty(pmStartTime) || TextUtils.isEmpty(pmStartTime)) {
                return true;
            }

            long pmStart = simpleDateFormat.parse(pmStartTime).getTime();
            long pmEnd = simpleDateFormat.parse(pmStartTime).getTime();

            long newStartTime = simpleDateFormat.parse(startTime).getTime();
            long newEndTime = simpleDateFormat.parse(endTime).getTime();

            if (pmStart < newStartTime || newEndTime < pmEnd) {
                return false;
            }

        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        return true;
    }

    @Override
    protected AnswerModeContract.Presenter initPresenter() {
        return new AnswerModePresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_basic_setting;
    }

    /**
     * Sends all six slot strings whatever timeType is, including nulls for cleared slots. Whether
     * it sends an update or an add depends only on whether an AnswerMode was passed in.
     */
    private void request(int status) {
        String userId = AppSetting.getUserId();

        if (mAnswerMode != null) {
            mPresenter.answerModeUpdate(userId, timeType, listenType, amStartTime, amEndTime, pmStartTime, pmEndTime, nigStartTime, nigEndTime);
        } else {
            mPresenter.answerModeAdd(userId, timeType, listenType, amStartTime, amEndTime, pmStartTime, pmEndTime, nigStartTime, nigEndTime);
        }
    }


    /**
     * GONE removes the rows from the layout entirely, so the space they used closes up.
     */
    private void setTimeSlotsVisible(boolean isVisible) {
        if (isVisible) {

            rlAm.setVisibility(View.VISIBLE);
            rlPm.setVisibility(View.VISIBLE);
            rlNight.setVisibility(View.VISIBLE);


        } else {

            rlAm.setVisibility(View.GONE);
            rlPm.setVisibility(View.GONE);
            rlNight.setVisibility(View.GONE);

        }
    }

    /**
     * Makes all three slot rows visible, the same result as setTimeSlotsVisible(true).
     */
    private void visView() {
        rlPm.setVisibility(View.VISIBLE);
        rlAm.setVisibility(View.VISIBLE);
        rlNight.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new TimeSlotDialog for the first slot with setAorP("1"); the other two slots pass
     * "2". On confirm, an empty time, or an end not strictly later than the start, shows a toast
     * and leaves the dialog open. Only a valid pair is stored, shown as "start ~ end", and the
     * dialog closed.
     */
    private void amTimeDialog(String title) {
        dialog = new TimeSlotDialog.Builder(this)
                .setTitle(title)
                .setAorP("1")
                .setButton(getString(R.string.sure), (view, startTime, endTime) -> {

                    if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                        ToastUtils.showShort("时间不能为空");
                        return;
                    } else if (!isEndTimeDaYuStartTime(startTime, endTime)) {
                        ToastUtils.showShort("开始时间必须小于结束时间");
                        return;
                    } else {
                        amStartTime = startTime;
                        amEndTime = endTime;
                        tvAmTime.setText(startTime + " ~ " + endTime);
                        dismiss();
                    }


                }).create();
        dialog.show();
    }

    /**
     * Works like amTimeDialog but writes the second slot's fields and label.
     */
    private void pmTimeDialog() {
        dialog = new TimeSlotDialog.Builder(this)
                .setTitle(title)
                .setAorP("2")
                .setButton(getString(R.string.sure), new TimeSlotDialog.ButtonClickListener() {
                    @Override
                    public void onClick(View view, String startTime, String endTime) {

                        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                            ToastUtils.showShort("时间不能为空");
                            return;
                        } else if (!isEndTimeDaYuStartTime(startTime, endTime)) {
                            ToastUtils.showShort("开始时间必须小于结束时间");
                            return;
                        } else {
                            pmStartTime = startTime;
                            pmEndTime = endTime;
                            tvPmTime.setText(startTime + " ~ " + endTime);
                            dismiss();
                        }


                    }
                }).create();
        dialog.show();
    }

    /**
     * Called only from confirm callbacks, after the dialog field has been assigned by the builder
     * chain.
     */
    private void dismiss() {
        dialog.dismiss();
    }

    /**
     * Works like amTimeDialog but writes the third slot's fields and label.
     */
    private void nightTimeDialog() {
        dialog = new TimeSlotDialog.Builder(this)
                .setTitle(title)
                .setAorP("2")
                .setButton(getString(R.string.sure), new TimeSlotDialog.ButtonClickListener() {
                    @Override
                    public void onClick(View view, String startTime, String endTime) {

                        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                            ToastUtils.showShort("时间不能为空");
                            return;
                        } else if (!isEndTimeDaYuStartTime(startTime, endTime)) {
                            ToastUtils.showShort("开始时间必须小于结束时间");
                            return;
                        } else {
                            nigStartTime = startTime;
                            nigEndTime = endTime;
                            tvNightTime.setText(startTime + " ~ " + endTime);
                            dismiss();
                        }


                    }
                }).create();
        dialog.show();
    }


    /**
     * On confirm, an hour below 12 stores "上午" and any other hour stores "下午". For example, 11
     * gives the first label and 12 the second. Cancel does nothing and leaves the picker open.
     */
    private void showStartTime() {
        timePickerDialog = new TimePickerDialog(this);
        timePickerDialog.show();


        timePickerDialog.setOnClickBottomListener(new TimePickerDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick(int hour, int min) {
                if (hour < 12) {
                    startAmPm = "上午";
                } else {
                    startAmPm = "下午";
                }
                timePickerDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {

            }
        });
    }


    // True when the end time is strictly later than the start time
    private boolean isEndTimeDaYuStartTime(String startTime, String endTime) {
        // Both strings are parsed with the same pattern, so only their relative order matters.
        // Equal times return false, so 08:00 to 08:00 is rejected. Callers check for empty strings
        // first; text that does not parse raises a RuntimeException rather than returning false.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:ss");

        try {
            long start = simpleDateFormat.parse(startTime).getTime();
            long end = simpleDateFormat.parse(endTime).getTime();
            return end > start;
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Required by the view contract; this screen does nothing with this result.
     */
    @Override
    public void onLiftName(LiftBean liftBean) {

    }

    /**
     * Success closes the screen; the saved values are not kept here.
     */
    @Override
    public void onAnswerModeAdd() {
        finish();
    }

    @Override
    public void onAnswerModeUpdate() {
        finish();
    }

    @Override
    public void onAnswerMode(AnswerMode answerMode) {

    }

    @Override
    public void onUserStatus(UserStatus userStatus) {

    }

    /**
     * Only code 701 is handled here. Cancel closes this screen. The other action opens
     * GroupNameManagerActivity and dismisses the dialog, leaving this screen open underneath.
     */
    @Override
    public void onErrorCode(int code) {
        if (701 == code) {
            QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(this);
            messageDialogBuilder
                    .setTitle("温馨提示")
                    .setMessage("请添加项目(小区)名，才能更好的使用")
                    .setSkinManager(QMUISkinManager.defaultInstance(this))
                    .addAction("取消", (dialog, index) -> {
                        finish();
                    }).addAction(0, "进入", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            GroupNameManagerActivity.start(BasicSettingActivity.this);
                            dialog.dismiss();
                        }
                    })
                    .create(mCurrentDialogStyle).show();
        }
    }
}
