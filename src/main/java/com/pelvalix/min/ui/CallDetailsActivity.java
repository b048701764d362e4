/*
 * Runs one audio call screen for both directions: startCall opens it to dial a lift's account, and
 * startBeingCall opens it for an incoming call. initWidget wires up the shared TRTCCalling
 * instance, a ringtone and vibrator, and a one-second tick on a background HandlerThread that
 * updates the status text and hangs up when a time limit passes. The presenter fetches the user's
 * answer mode and the lift details asynchronously. onAnswerMode may accept a call that is still
 * ringing, and onLiftName supplies the caller name and the maintenance list that the rescue button
 * needs. On destroy the delegate is removed, the call is rejected and a broadcast records the
 * call.
 */
package com.pelvalix.min.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.example.libcommon.utils.LogUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.AppSetting;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.mode.AnswerMode;
import com.pelvalix.min.mode.LiftBean;
import com.pelvalix.min.mode.LiftInformation;
import com.pelvalix.min.ui.home.activity.LiftDetailsActivity.UserInfo;
import com.pelvalix.min.mode.UserStatus;
import com.pelvalix.min.mvp.contract.AnswerModeContract;
import com.pelvalix.min.mvp.presenter.AnswerModePresenter;
import com.pelvalix.min.trtccalling.TRTCCalling;
import com.pelvalix.min.trtccalling.TRTCCallingDelegate;
import com.pelvalix.min.trtccalling.TRTCCallingImpl;
import com.pelvalix.min.ui.home.activity.LiftDetailsActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * ButterKnife injects the layout fields through CallDetailsActivity_ViewBinding, so they are null
 * before binding and after unbind; mPresenter answers through the AnswerModeContract.View methods
 * below.
 */
public class CallDetailsActivity extends BaseMinActivity<AnswerModeContract.Presenter> implements AnswerModeContract.View {
    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.mTextTime)
    TextView mTextTime;
    @BindView(R.id.tvJieDing)
    TextView tvJieDing;
    @BindView(R.id.ivReject)
    ImageView ivReject;
    @BindView(R.id.mDialingRl)
    RelativeLayout mDialingRl;
    @BindView(R.id.callPage)
    LinearLayout callPage;
    @BindView(R.id.tvCallerName)
    TextView tvCallerName;
    @BindView(R.id.mJyRl)
    RelativeLayout mJyRl;
    /**
     * True once an incoming call has been accepted, by hand or automatically; the dial button then
     * hangs up instead of accepting, and onAnswerMode will not accept a second time.
     */
    private boolean hangup;
    /**
     * Values of the "type" extra; initWidget treats a missing extra as TYPE_BEING_CALLED.
     */
    public static final int TYPE_BEING_CALLED = 1;
    public static final int TYPE_CALL = 2;
    private int mCallType;
    private UserInfo mSponsorUserInfo;
    private TRTCCalling mTRTCCalling;
    private Vibrator mVibrator;
    private Ringtone mRingtone;
    private HandlerThread mTimeHandlerThread;
    private Handler mTimeHandler;
    private Runnable mTimeRunnable;
    /**
     * Seconds since showTimeCount started; incremented on the timer thread and read on the UI
     * thread.
     */
    private int mTimeCount = 0;
    /**
     * Set by onUserEnter; it switches the tick from the unanswered timeouts (21 or 31 s) to the
     * talking display.
     */
    private boolean isEnterRoom = false;
    /**
     * Raw HH:mm strings from the answer mode, read by isAnswer.
     */
    private String amStartTime, amEndTime, pmStartTime, pmEndTime, nigStartTime, nigEndTime;
    /**
     * Holds one of two labels chosen in onAnswerMode; isAuto compares it with the automatic label,
     * and null (no mode yet) counts as manual.
     */
    private String listenType;
    private String timeType;

    private String identity_type;
    private AnswerMode answerMode;
    private LiftBean liftBean;
    private boolean isRescue;
    private String fid;

    /**
     * Opens the screen as the caller; initWidget reads the lift back with getSerializableExtra and
     * parses its port as an int.
     */
    public static void startCall(Activity activity, LiftInformation liftInformation) {
        Intent starter = new Intent(activity, CallDetailsActivity.class);
        starter.putExtra("liftInformation", liftInformation);
        starter.putExtra("type", TYPE_CALL);
        activity.startActivity(starter);
    }

    /**
     * Opens the screen for an incoming call from sponsorInfo; FLAG_ACTIVITY_NEW_TASK is needed
     * when the context is not an Activity.
     */
    public static void startBeingCall(Context context, UserInfo selfInfo, UserInfo sponsorInfo, List<LiftDetailsActivity.UserInfo> list) {
        Intent starter = new Intent(context, CallDetailsActivity.class);
        starter.putExtra("type", TYPE_BEING_CALLED);
        starter.putExtra("self_info", selfInfo);
        starter.putExtra("beingcall_user_model", sponsorInfo);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seconds since the epoch; sendRecord takes the end time the same way.
        startTime = System.currentTimeMillis() / 1000;
        Window window = getWindow();
        // Lets an incoming call show over the lock screen, wake the display and keep it on.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }


    }

    /**
     * Answer mode arrives asynchronously. Until onAnswerMode sets listenType, isAuto() returns
     * false and an incoming call rings; onAnswerMode then answers it in auto mode.
     */
    @Override
    protected void initWidget() {
        super.initWidget();

        String userId = AppSetting.getUserId();
        identity_type = AppSetting.getAppSharedPrefs().getString("type");
        // Starts the asynchronous answer-mode fetch; the result arrives in onAnswerMode.
        mPresenter.getAnswerMode(userId);


        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        mRingtone = RingtoneManager.getRingtone(this, ringtoneUri);
        mTRTCCalling = TRTCCallingImpl.sharedInstance(this);
        // The instance is shared, so onDestroy must remove this delegate again.
        mTRTCCalling.addDelegate(mTRTCAudioCallListener);

        mTimeHandlerThread = new HandlerThread("time-count-thread");
        mTimeHandlerThread.start();
        // Timer ticks run on this looper; UI work goes back through runOnUiThread.
        mTimeHandler = new Handler(mTimeHandlerThread.getLooper());


        Intent intent = getIntent();
        mCallType = intent.getIntExtra("type", TYPE_BEING_CALLED);
        // Ticks start for both directions before any answer, so the unanswered timeouts count from
        // screen creation.
        showTimeCount();
        if (mCallType == TYPE_BEING_CALLED) {
            mSponsorUserInfo = (UserInfo) intent.getSerializableExtra("beingcall_user_model");
            // Kept for the record broadcast.
            port = mSponsorUserInfo.port;
            // Ringing starts only after camera and microphone are granted; a denial closes the
            // screen.
            PermissionUtils.permission("CAMERA", "MICROPHONE").callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    mRingtone.play();
                    // Pattern with repeat index 0: wait 100 ms, vibrate 100, pause 100, vibrate
                    // 1000 ms, then loop from the start until cancel().
                    mVibrator.vibrate(new long[]{100, 100, 100, 1000}, 0);
                    showWaitingResponseView();
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    finish();
                }
            }).request();
        } else if (mCallType == TYPE_CALL) {
            LiftInformation liftInformation = (LiftInformation) intent.getSerializableExtra("liftInformation");
            // fid becomes bIdentity in sendRecord; the port is parsed here and again in
            // showZhuDongCallView, so a non-numeric port throws NumberFormatException.
            fid = liftInformation.getFhoustId();
            port = Integer.parseInt(liftInformation.getPort());
            showZhuDongCallView(liftInformation);
        }

    }

    /**
     * Rescue button: ends the current call, then opens a maintenance call if the lift from
     * onLiftName has login names, otherwise shows a toast. finish() in hangup only schedules
     * destruction, so isRescue is still set before sendRecord runs in onDestroy.
     */
    @OnClick(R.id.mJyRl)
    public void onClick(View view) {
        if (view.getId() == R.id.mJyRl) {
            hangup();
            if (liftBean != null && liftBean.getLoginNames() != null && liftBean.getLoginNames().size() > 0) {
                LiftDetailsActivity.startMaintenanceCall(this, liftBean);
                isRescue = true;
            } else {
                Toast.makeText(this, "当前电梯未分配维保人", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Caller-side setup: sets the dialing text and lift name, starts the call with second argument
     * 1 and the lift's port, and requests the lift details for the rescue button. Here the dial
     * button only hangs up, and the rescue button is visible only when the lift's fStatus is "0".
     */
    public void showZhuDongCallView(LiftInformation liftInformation) {
        mTextTime.setText("正在呼叫... ");
        tvCallerName.setText(liftInformation.getLiftName());
        mDialingRl.setVisibility(View.VISIBLE);
        mTextTime.setVisibility(View.VISIBLE);
        ivReject.setVisibility(View.GONE);
        tvJieDing.setText("挂断");
        mTRTCCalling.call(liftInformation.getFhoustId(), 1, Integer.parseInt(liftInformation.getPort()));
        //救援按钮要用到电梯的维保人
        mPresenter.getLiftName(liftInformation.getFhoustId(), liftInformation.getPort());
        mDialingRl.setOnClickListener(v -> hangup());
        if ("0".equals(liftInformation.getfStatus())) {
            mJyRl.setVisibility(View.VISIBLE);
        } else {
            mJyRl.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Callee-side setup, run after permission is granted. The lift details are looked up by the
     * sponsor's id and port. If the answer mode already says automatic, the call is accepted at
     * once; otherwise the dial button toggles between accept and hang up.
     */
    private void showWaitingResponseView() {
        if (mSponsorUserInfo != null) {
            mPresenter.getLiftName(mSponsorUserInfo.userId, String.valueOf(mSponsorUserInfo.port));
        }
        mDialingRl.setVisibility(View.VISIBLE);
        mTextTime.setVisibility(View.VISIBLE);
        ivReject.setVisibility(View.VISIBLE);

        // If the mode has not arrived yet, isAuto is false here and onAnswerMode accepts later.
        if (isAuto()) {
            mVibrator.cancel();
            mRingtone.stop();
            hangup = true;
            showWaitingAuto();
        }


        mDialingRl.setOnClickListener(v -> {
            mRingtone.stop();
            mVibrator.cancel();
            // First tap: hangup is false, so the call is accepted, the reject icon is hidden and
            // the rescue button is shown; a second tap sees true and ends the call.
            if (!hangup) {
                dialing();
                hangup = true;
                tvJieDing.setText("挂断");
                ivReject.setVisibility(View.GONE);
                mJyRl.setVisibility(View.VISIBLE);
            } else {
                hangup();
                hangup = false;
            }
        });

        ivReject.setOnClickListener(v -> reject());
    }

    private void showWaitingAuto() {
        tvJieDing.setText("挂断");
        ivReject.setVisibility(View.GONE);
        dialing();
    }

    private void dialing() {
        mTRTCCalling.accept();
    }

    /**
     * Stops ringing, declines through the calling instance, stops the timer and closes; onDestroy
     * also calls it.
     */
    private void reject() {
        mVibrator.cancel();
        mRingtone.stop();
        mTRTCCalling.reject();
        stopTimeCount();
        finish();
    }

    /**
     * Ends the call, stops the timer and closes; the buttons and the timer limits use it.
     */
    private void hangup() {
        mTRTCCalling.hangup();
        stopTimeCount();
        finish();
    }


    /**
     * Sent by sendRecord; stays "0" unless onUserEnter sets "1".
     */
    private String status = "0";//通信结果
    private long startTime;
    /**
     * Defaults to 1 and is replaced from the sponsor info or the lift information in initWidget.
     */
    private int port = 1;

    /**
     * Callbacks from the shared calling instance: an error or a calling timeout closes the screen,
     * a busy line or a call end only silences the ringing, and onUserEnter marks the call as
     * connected. The other callbacks only log or do nothing.
     */
    private TRTCCallingDelegate mTRTCAudioCallListener = new TRTCCallingDelegate() {

        @Override
        public void onError(int errCode, String errMsg) {
            finish();
            mRingtone.stop();
            mVibrator.cancel();
        }

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType, int port) {
            Log.i("==========>", port + "");

        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {

        }

        @Override
        public void onUserEnter(String userId) {
            isEnterRoom = true;
            status = "1";//正常接通
        }

        @Override
        public void onUserLeave(String userId) {
            Log.i("==========>", "onUserLeave = ------" + userId);
        }

        @Override
        public void onReject(String userId) {
            Log.i("==========>", "onReject = ------" + userId);
        }


        @Override
        public void onNoResp(String userId) {
            Log.i("==========>", "onNoResp = ------" + userId);
        }

        @Override
        public void onLineBusy(String userId, String reason, int callType) {
            mRingtone.stop();
            mVibrator.cancel();
            Log.i("==========>", userId + "onLineBusy()" + reason);
        }

        @Override
        public void onCallingCancel() {
            Log.i("==========>", "onCallingCancel()");
        }

        @Override
        public void onCallingTimeout() {
            finish();
            mRingtone.stop();
            mVibrator.cancel();
            Log.i("==========>", "onCallingTimeout()");
        }

        @Override
        public void onCallEnd() {
            mRingtone.stop();
            mVibrator.cancel();
            Log.i("==========>", "onCallEnd()");
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {

        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {

        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {

        }
    };


    private int mCurrentDialogStyle = com.pelvalix.min.R.style.QMUI_Dialog;

    /**
     * Starts a repeating one-second tick; a non-null mTimeRunnable means it is already running, so
     * a repeated call does nothing. Each tick increments mTimeCount on the timer thread, updates
     * the text on the UI thread and reposts itself.
     */
    private void showTimeCount() {
        if (mTimeRunnable != null) {
            return;
        }
        mTimeCount = 0;
        if (mTimeRunnable == null) {
            mTimeRunnable = () -> {
                mTimeCount++;
                runOnUiThread(() -> {
                    // Past 180 s the call ends, connected or not.
                    if (mTimeCount > 180) {
                        hangup();
                        return;
                    }
                    if (isEnterRoom) {
                        String showTime = getShowTime(mTimeCount);
                        if (mTextTime != null) {
                            mTextTime.setText("通话中... " + showTime);
                        }
                        // From 151 s the warning text replaces the talking text set just above;
                        // for example at 160 it shows the warning with 2:40.
                        if (mTimeCount > 150) {
                            if (mTextTime != null) {
                                mTextTime.setText("即将挂断通话... " + getShowTime(mTimeCount));
                            }
                        }
                    } else {
                        if (mTextTime != null) {
                            mTextTime.setText("正在呼叫... " + getShowTime(mTimeCount));
                        }
                        // Unanswered limit: 21 s when the stored identity type is "0", otherwise
                        // 31 s; for example type "0" hangs up at tick 21, while another type keeps
                        // calling until tick 31.
                        if (mTimeCount > 20 && "0".equals(identity_type)) {
                            hangup();
                        } else if (mTimeCount > 30) {
                            hangup();
                        }
                    }
                });
                // Reposting from inside the runnable keeps the tick going until stopTimeCount
                // removes it.
                mTimeHandler.postDelayed(mTimeRunnable, 1000);
            };
        }
        mTimeHandler.postDelayed(mTimeRunnable, 1000);
    }

    /**
     * Removes pending ticks and clears the runnable, so showTimeCount would start again from zero.
     */
    private void stopTimeCount() {
        mTimeHandler.removeCallbacks(mTimeRunnable);
        mTimeRunnable = null;
    }

    /**
     * Minutes and seconds go into a string resource; for example 125 gives 2 and 5.
     */
    private String getShowTime(int count) {
        return getString(R.string.trtccalling_called_time_format, (count / 60), (count % 60));
    }

    @Override
    public void onAnswerModeAdd() {

    }

    /**
     * Stores the fetched time windows, maps listenType "1" to automatic and anything else to
     * manual, and maps timeType "0" to all day and anything else to scheduled. A null mode leaves
     * the fields unchanged.
     */
    @Override
    public void onAnswerMode(AnswerMode answerMode) {
        this.answerMode = answerMode;
        if (answerMode != null) {
            amStartTime = answerMode.getMorStartTime();
            amEndTime = answerMode.getMorEndTime();
            pmStartTime = answerMode.getAftStartTime();
            pmEndTime = answerMode.getAftEndTime();
            nigStartTime = answerMode.getNigStartTime();
            nigEndTime = answerMode.getNigEndTime();
            if ("1".equals(answerMode.getListenType())) {
                listenType = "自动";
            } else {
                listenType = "手动";
            }
            if ("0".equals(answerMode.getTimeType())) {
                timeType = "全天接听";
            } else {
                timeType = "分时接听";
            }
        }
        //接听模式晚于响铃才到：自动模式这时接听
        if (mCallType == TYPE_BEING_CALLED && !hangup && ivReject.getVisibility() == View.VISIBLE && isAuto()) {
            mVibrator.cancel();
            mRingtone.stop();
            hangup = true;
            showWaitingAuto();
        }
    }

    @Override
    public void onAnswerModeUpdate() {

    }

    @Override
    public void onLiftName(LiftBean liftBean) {
        this.liftBean = liftBean;
        if (liftBean != null) {
            tvCallerName.setText(liftBean.getLiftName());
        }
    }

    @Override
    public void onUserStatus(UserStatus userStatus) {

    }

    @Override
    public void onErrorCode(int errorCode) {

    }

    /**
     * Returns true when all-day answering is set, or else when the current HH:mm falls within the
     * morning, afternoon or night window, with both ends included. Every time is parsed with the
     * same pattern, so they compare as offsets on one base date; an empty bound becomes 0 rather
     * than a parsed time. For example, 09:30 against a morning window of 08:00–12:00 returns true.
     * A malformed stored time is rethrown as RuntimeException.
     */
    private boolean isAnswer() {

        if ("全天接听".equals(timeType)) {
            return true;
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            String dateTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            LogUtils.d("目前时间：" + dateTime);
            try {

                long now = simpleDateFormat.parse(dateTime).getTime();
                //上午
                long amStart = (TextUtils.isEmpty(amStartTime) ? 0 : simpleDateFormat.parse(amStartTime).getTime());
                long amEnd = (TextUtils.isEmpty(amEndTime) ? 0 : simpleDateFormat.parse(amEndTime).getTime());

                //下午
                long pmStart = (TextUtils.isEmpty(pmStartTime) ? 0 : simpleDateFormat.parse(pmStartTime).getTime());
                long pmEnd = (TextUtils.isEmpty(pmEndTime) ? 0 : simpleDateFormat.parse(pmEndTime).getTime());

                //晚上
                long nigStart = (TextUtils.isEmpty(nigStartTime) ? 0 : simpleDateFormat.parse(nigStartTime).getTime());
                long nigEnd = (TextUtils.isEmpty(nigEndTime) ? 0 : simpleDateFormat.parse(nigEndTime).getTime());

                if ((now >= amStart && now <= amEnd) || (now >= pmStart && now <= pmEnd) || (now >= nigStart && now <= nigEnd)) {
                    return true;
                }
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /**
     * True only after onAnswerMode has mapped listenType "1"; before the mode arrives it returns
     * false.
     */
    private boolean isAuto() {
        if ("自动".equals(listenType)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Broadcasts a call record with start and end seconds, status, port, both parties and the
     * rescue flag. For an incoming call the sponsor is identityId and this user is bIdentity; for
     * an outgoing call this user is identityId and fid is bIdentity. The type is "6" or "5" when
     * the other id starts with a letter, else "3" or "2", with the first of each pair used when
     * the stored identity type is "0". For example, an outgoing call to "A12" with type "0" sends
     * "6".
     */
    private void sendRecord() {
        long endTime = System.currentTimeMillis() / 1000;
        Intent intent = new Intent();
        intent.setAction("com.example.pelvalix.audio");
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("status", status);
        // Sent as a string, not an int.
        intent.putExtra("port", "" + port);
        String idType = AppSetting.getAppSharedPrefs().getString("type");
        if (mSponsorUserInfo != null) {
            if (!mSponsorUserInfo.userId.isEmpty() && Character.isLetter(mSponsorUserInfo.userId.charAt(0))) {
                intent.putExtra("type", "0".equals(idType) ? "6" : "5");
                //如果ｉｄ值是 A-Z 之内，则是电梯拨打人
            } else {
                intent.putExtra("type", "0".equals(idType) ? "3" : "2");
            }
            intent.putExtra("identityId", mSponsorUserInfo.userId);
            intent.putExtra("bIdentity", AppSetting.getUserId());
        } else {
            intent.putExtra("identityId", AppSetting.getUserId());
            intent.putExtra("bIdentity", fid);
            if (!fid.isEmpty() && Character.isLetter(fid.charAt(0))) {
                //如果ｉｄ值是 A-Z 之内，则是电梯拨打人
                intent.putExtra("type", "0".equals(idType) ? "6" : "5");
            } else {
                intent.putExtra("type", "0".equals(idType) ? "3" : "2");
            }

        }
        intent.putExtra("isRescue", isRescue);
        sendBroadcast(intent);
    }

    @Override
    protected AnswerModeContract.Presenter initPresenter() {
        return new AnswerModePresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_call_details;
    }

    /**
     * Teardown order: the delegate is dropped first so callbacks stop reaching this activity, then
     * the call is rejected and the timer stopped, the timer thread quits, ringing is silenced, and
     * last the record is sent with an end time taken now.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTRTCCalling != null) {
            mTRTCCalling.removeDelegate(mTRTCAudioCallListener);
        }
        reject();
        mTimeHandlerThread.quit();
        mVibrator.cancel();
        mRingtone.stop();
        sendRecord();
    }


}
