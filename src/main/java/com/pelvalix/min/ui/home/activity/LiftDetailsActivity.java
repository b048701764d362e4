/*
 * Runs one video call screen for a lift terminal. The screen may answer a call the lift started,
 * place a one-tap call to a single terminal, or place a group call to maintenance staff. initData
 * reads the call type from the launching Intent and starts a one-second timer on a background
 * HandlerThread. It then sets up the matching view and calls the shared mTRTCCalling instance.
 * Callbacks from mTRTCAudioCallListener update shared fields such as status, isEnterRoom and
 * enterList, and several of them finish the activity. onDestroy uses those fields to broadcast a
 * call record before it unregisters the listener, hangs up and stops the timer.
 */
package com.pelvalix.min.ui.home.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.example.libcommon.utils.LogUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvalix.min.AppSetting;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.mode.LiftBean;
import com.pelvalix.min.mode.LiftInformation;
import com.pelvalix.min.mvp.contract.LiftDetailContract;
import com.pelvalix.min.mvp.presenter.LiftDetailPresenter;
import com.pelvalix.min.trtccalling.TRTCCalling;
import com.pelvalix.min.trtccalling.TRTCCallingDelegate;
import com.pelvalix.min.trtccalling.TRTCCallingImpl;
import com.pelvalix.min.trtccalling.videolayout.TRTCVideoLayout;
import com.pelvalix.min.trtccalling.videolayout.TRTCVideoLayoutManager;
import com.pelvalix.min.ui.home.activity.activity.ProfileManager;
import com.pelvalix.min.ui.home.activity.activity.UserModel;
import com.pelvalix.min.view.ImageLoader;
import com.pelvalix.min.view.RoundCornerImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gets its presenter from initPresenter; the presenter calls back through onCloseRoom and
 * onLiftName.
 */
public class LiftDetailsActivity extends BaseMinActivity<LiftDetailContract.Presenter> implements LiftDetailContract.View {
    @BindView(R.id.iv_sponsor_avatar)
    RoundCornerImageView mSponsorAvatarImg;
    @BindView(R.id.mTextTime)
    TextView mTextTime;
    @BindView(R.id.trtc_layout_manager)
    TRTCVideoLayoutManager mLayoutManagerTrtc;
    @BindView(R.id.rl_hangup)
    ImageView mHangupRl;
    @BindView(R.id.rl_dialing)
    ImageView mDialingRl;

    public final static String PARAM_SELF_INFO = "self_info";
    public final static String PARAM_BEINGCALL_USER = "beingcall_user_model";
    public final static String PARAM_USER = "user_model";
    public final static String PARAM_TYPE = "type";

    /**
     * Values for the PARAM_TYPE extra; initData falls back to TYPE_BEING_CALLED when the extra is
     * absent.
     */
    public static final int TYPE_HANDLE_CALL = 3;//手动发起
    public static final int TYPE_BEING_CALLED = 1;
    public static final int TYPE_CALL = 2;
    public static final int TYPE_MAINTENANCE_CALL = 4;//组呼

    @BindView(R.id.tvLiftName)
    TextView tvLiftName;//电梯昵称
    @BindView(R.id.tvSpeed)
    TextView tvSpeed;//速度
    @BindView(R.id.tvTemp)
    TextView tvTemp;//轿厢内温度
    @BindView(R.id.tvTime)
    TextView tvTime;//已运行时间()小时
    @BindView(R.id.tvRun)
    TextView tvRun;//运行次数
    @BindView(R.id.tvHeight)
    TextView tvHeight;//当前楼层

    @BindView(R.id.tvPower)
    TextView tvPower;//驱动器功率
    @BindView(R.id.tvMileage)
    TextView tvMileage;//轿厢位置
    @BindView(R.id.tvDate)
    TextView tvDate;//上次维保/自救时间
    @BindView(R.id.tvRemark)
    TextView tvRemark;//附加文字备注

    @BindView(R.id.tvJy)
    QMUIRoundButton tvJy;//急救


    /**
     * Shared instance from TRTCCallingImpl.sharedInstance; this activity adds its listener in
     * initData and removes it in onDestroy.
     */
    private TRTCCalling mTRTCCalling;
    private int mCallType;
    /**
     * Runs mTimeRunnable on mTimeHandlerThread's looper, so the count ticks off the UI thread,
     * while text and hang-up work goes through runOnUiThread.
     */
    private Handler mTimeHandler;
    private HandlerThread mTimeHandlerThread;
    private Runnable mTimeRunnable;
    /**
     * Seconds since the timer started; it counts up from 0 and drives both the time shown and the
     * automatic hang-up thresholds.
     */
    private int mTimeCount = 0;
    private LiftBean bean;
    private Vibrator mVibrator;
    private Ringtone mRingtone;
    /**
     * Single call status for the record of a lift-initiated call: "1" once a user enters, "0"
     * after a reject, and "0" if neither happens.
     */
    private String status = "0";
    /**
     * Epoch seconds taken when the activity object is created; sent as startTime in the record
     * broadcast.
     */
    private long startTime = System.currentTimeMillis() / 1000;
    /**
     * Terminal port for a one-tap call; stays 1 unless showHandlerCallView parses one from the
     * lift information, and it is sent as a string in the record.
     */
    private int port = 1;
    private boolean isRescue = false;//发起是非是自救
    private boolean isEnterRoom = false;//是否已接通
    private boolean isRecordStart;
    /**
     * Set by onReject, onLineBusy and onUserLeave respectively.
     */
    private int callStatus; //1-拒绝，2-忙线，3-电梯挂断

    /**
     * 呼叫状态监听
     */
    private TRTCCallingDelegate mTRTCAudioCallListener = new TRTCCallingDelegate() {
        @Override
        public void onError(int errCode, String errMsg) {
            // finish leads to onDestroy, so an error still sends the call record before hanging
            // up.
            finish();
        }

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType, int port) {
            Log.i("==========>",port+"");
        }

        @Override
        public void onUserEnter(String userId) {
            // Recording the id in enterList marks that user "1" in the record that setMapIds
            // builds; isEnterRoom switches the timer text from calling to in-call.
            enterList.add(userId);
            status = "1";
            Log.i("==========>", "onUserEnter = ------" + userId);
            isEnterRoom = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UserModel userModel = new UserModel();
                    userModel.userId = userId;
                    userModel.userAvatar = "";
                    // Allocates a layout for the remote user so that onUserVideoAvailable can
                    // later find it by user id and attach the remote stream.
                    showVideoView(userModel);
                    //获取用户信息
                    ProfileManager.getInstance().getUserInfoByUserId(userId, new ProfileManager.GetUserInfoCallback() {
                        @Override
                        public void onSuccess(UserModel userModel) {
                            if (isDestroyed()) {
                                return;
                            }
                            // Uses the id from the profile result to find the layout, and skips
                            // the avatar if no layout was allocated for that user.
                            TRTCVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(userModel.userId);
                            if (layout != null) {
                                ImageLoader.loadImage(LiftDetailsActivity.this, layout.getHeadImg(), userModel.userAvatar, 0);

                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {

                        }
                    });
                }
            });
        }

        @Override
        public void onUserLeave(String userId) {
            Log.i("==========>", "onUserLeave = ------" + userId);
            // Only the flags change here; the call is ended by other callbacks, by the buttons or
            // by the timer.
            isBeingCalled = false;
            callStatus = 3;
        }

        @Override
        public void onReject(String userId) {
            // Collected reject ids are not used by setMapIds, which only checks enterList, so a
            // rejecting callee is recorded as "0".
            rejectList.add(userId);
            status = "0";
            Log.i("==========>", "onReject = ------" + userId);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callStatus = 1;
                    isBeingCalled = false;

                }
            });
        }

        @Override
        public void onNoResp(String userId) {
            Log.i("==========>", "onNoResp = ------" + userId);
        }

        @Override
        public void onLineBusy(String userId, String reason, int callType) {
            Log.i("==========>", userId + "onLineBusy()" + reason);
            callStatus = 2;

            // An empty or null reason leaves isBeingCalled unchanged, while callStatus is set to
            // busy either way.
            if (!TextUtils.isEmpty(reason)) {
                isBeingCalled = false;
            }

        }

        @Override
        public void onCallingCancel() {
            // Cancel, timeout and call end all close the screen, and onDestroy then sends the
            // record and cleans up.
            finish();
        }

        @Override
        public void onCallingTimeout() {
            finish();
        }

        @Override
        public void onCallEnd() {
            finish();
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
            // Does nothing for users without an allocated layout; otherwise it starts or stops
            // rendering the remote stream into that layout's video view.
            TRTCVideoLayout layout = mLayoutManagerTrtc.findCloudViewView(userId);

            if (layout != null) {
                layout.setVideoAvailable(isVideoAvailable);
                if (isVideoAvailable) {
                    mTRTCCalling.startRemoteView(userId, layout.getVideoView());
                } else {
                    mTRTCCalling.stopRemoteView(userId);
                }
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {

        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {

        }
    };

    /**
     * Each starter passes the call type through PARAM_TYPE, and the payload goes under
     * "liftInformation" or "bean", the keys initData reads back.
     */
    public static void startCall(Activity activity, LiftInformation liftInformation) {
        Intent starter = new Intent(activity, LiftDetailsActivity.class);
        starter.putExtra("liftInformation", liftInformation);
        starter.putExtra(PARAM_TYPE, TYPE_CALL);
        activity.startActivity(starter);
    }

    public static void startHandlerCall(Activity activity, LiftInformation liftInformation) {
        Intent starter = new Intent(activity, LiftDetailsActivity.class);
        starter.putExtra("liftInformation", liftInformation);
        starter.putExtra(PARAM_TYPE, TYPE_HANDLE_CALL);
        activity.startActivity(starter);
    }

    public static void startMaintenanceCall(Activity activity, LiftBean bean) {
        Intent starter = new Intent(activity, LiftDetailsActivity.class);
        starter.putExtra("bean", bean);
        starter.putExtra(PARAM_TYPE, TYPE_MAINTENANCE_CALL);
        activity.startActivity(starter);
    }

    /**
     * 电梯主动发起呼叫
     */
    public static void startBeingCall(Context context, LiftBean bean) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the context here may not be an Activity, and
        // Android requires this flag to start an activity from a non-Activity context.
        Intent starter = new Intent(context, LiftDetailsActivity.class);
        starter.putExtra(PARAM_TYPE, TYPE_BEING_CALLED);
        starter.putExtra("bean", bean);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lift_details;
    }

    @Override
    public void onBackPressed() {
        // Hangs up and silences the ringer before the default back handling finishes the activity.
        mTRTCCalling.hangup();
        stopRing();
        super.onBackPressed();
    }

    /**
     * Call participant bookkeeping: userIdList holds the callees, enterList the users who joined,
     * and setMapIds turns them into parallel newIds and statusList for the record.
     */
    private boolean isBeingCalled = false;
    private List<String> userIdList = new ArrayList<>();
    private HashMap<String, String> mapIds = new HashMap<>();
    private List<String> enterList = new ArrayList<>();
    private List<String> rejectList = new ArrayList<>();
    private List<String> statusList = new ArrayList<>();
    private List<String> newIds = new ArrayList<>();

    @Override
    protected LiftDetailContract.Presenter initPresenter() {
        return new LiftDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets an incoming call wake the device and show above the lock screen, and keeps the
        // screen on during the call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Clears every notification this app has posted, for example an incoming-call notice
            // that led here.
            notificationManager.cancelAll();
        }

    }

    @Override
    public void initData() {
        // Services and the listener are set up before the branches below, because the ring and the
        // call methods use them.
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        mRingtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        mTRTCCalling = TRTCCallingImpl.sharedInstance(this);
        mTRTCCalling.addDelegate(mTRTCAudioCallListener);

        mTimeHandlerThread = new HandlerThread("time-count-thread");
        mTimeHandlerThread.start();
        // The handler must be created before showTimeCount, which posts to it.
        mTimeHandler = new Handler(mTimeHandlerThread.getLooper());

        Intent intent = getIntent();
        mCallType = intent.getIntExtra(PARAM_TYPE, TYPE_BEING_CALLED);
        // The timer starts for every call type, so even an unanswered incoming call is cut off by
        // the 30-second rule in showTimeCount.
        showTimeCount();
        if (mCallType == TYPE_BEING_CALLED) {
            bean = (LiftBean) intent.getSerializableExtra("bean");
            PermissionUtils.permission(PermissionConstants.CAMERA,
                    PermissionConstants.MICROPHONE).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    showWaitingResponseView(bean);
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    finish();
                }
            }).request();
            // Pattern {0, 1000, 1000} with repeat index 0 means no delay, vibrate 1 s, pause 1 s,
            // and repeat from the start until cancel is called.
            mVibrator.vibrate(new long[]{0, 1000, 1000}, 0);
            mRingtone.play();
        } else if (mCallType == TYPE_HANDLE_CALL) {
            LiftInformation liftInfo = (LiftInformation) intent.getSerializableExtra("liftInformation");
            // terminalId must be set before showInvitingView, which looks up the callee's profile
            // by it.
            terminalId = liftInfo.getFhoustId();
            showInvitingView();
            startInviting(liftInfo);
        } else if (mCallType == TYPE_MAINTENANCE_CALL) {
            LiftBean bean = (LiftBean) intent.getSerializableExtra("bean");
            showMaintainCallView(bean);
        }
    }


    /**
     * 电梯主动呼叫
     */
    public void showWaitingResponseView(LiftBean bean) {
        // Incoming call from a lift, shown after the camera and microphone permissions are
        // granted. It previews the local camera and fetches the lift's avatar, then waits for the
        // user to answer or decline.
        UserModel userModel = new UserModel();
        userModel.userId = AppSetting.getUserId();
        mLayoutManagerTrtc.setMySelfUserId(userModel.userId);
        // The lift name is the caller's id here; it is added to userIdList although a call of this
        // type records the lift name directly in sendRecord.
        userIdList.add(bean.getLiftName());
        TRTCVideoLayout layout = addUserToManager(userModel);
        if (layout == null) {
            return;
        }
        layout.setVideoAvailable(true);
        // Starts the local preview in this user's own layout before the call is accepted.
        mTRTCCalling.openCamera(true, layout.getVideoView());
        //获取用户信息
        ProfileManager.getInstance().getUserInfoByUserId(bean.getLiftName(), new ProfileManager.GetUserInfoCallback() {
            @Override
            public void onSuccess(UserModel userModel) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) {
                            return;
                        }
                        ImageLoader.loadImage(LiftDetailsActivity.this, mSponsorAvatarImg, userModel.userAvatar, 0);
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
        // The hang-up button declines the call and the dial button accepts it; dialing then
        // rebinds the hang-up button to hangup.
        mHangupRl.setVisibility(View.VISIBLE);
        mDialingRl.setVisibility(View.VISIBLE);
        mTextTime.setVisibility(View.VISIBLE);
        mHangupRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reject();
            }
        });
        mDialingRl.setOnClickListener(v -> dialing());
    }


    private void dialing() {
        // Switches the buttons before accepting; stopRing repeats the two stop calls above, which
        // is harmless.
        showCallingView();
        mVibrator.cancel();
        mRingtone.stop();
        stopRing();
        mTRTCCalling.accept();
    }

    private void reject() {
        // Each exit path stops the ring and then finishes, so onDestroy still sends the call
        // record.
        stopRing();
        mVibrator.cancel();
        mRingtone.stop();
        mTRTCCalling.reject();
        finish();
    }

    private void hangup() {
        // hangup differs from reject only in the call method used; both close the activity.
        mTRTCCalling.hangup();
        mVibrator.cancel();
        mRingtone.stop();
        finish();
    }

    private String terminalId;

    public void showInvitingView() {

        UserModel userModel = new UserModel();
        userModel.userId = AppSetting.getUserId(); //主叫方一定是自己
        mLayoutManagerTrtc.setMySelfUserId(userModel.userId);
        TRTCVideoLayout layout = addUserToManager(userModel);
        if (layout == null) {
            return;
        }
        layout.setVideoAvailable(true);
        //获取用户信息
        ProfileManager.getInstance().getUserInfoByUserId(terminalId, new ProfileManager.GetUserInfoCallback() {
            @Override
            public void onSuccess(UserModel userModel) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) {
                            return;
                        }
                        ImageLoader.loadImage(LiftDetailsActivity.this, mSponsorAvatarImg, userModel.userAvatar, 0);
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    private void startInviting(Object information) {
        // The call is placed only after the camera and microphone permissions are granted; a
        // denial closes the screen, which still triggers the record broadcast.
        PermissionUtils.permission(PermissionConstants.CAMERA,
                PermissionConstants.MICROPHONE).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                mLayoutManagerTrtc.findCloudViewView(AppSetting.getUserId());
                showHandlerCallView((LiftInformation) information);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                finish();
            }
        }).request();

    }

    /**
     * 显示组员昵称并发起组呼
     */
    public void showMaintainCallView(LiftBean bean) {
        String nickName = "";
        // Builds the callee list and a newline-separated list of names; for users A and B the
        // label reads "A\nB\n".
        for (LiftBean.User user : bean.getLoginNames()) {
            userIdList.add(user.getLoginName());
            nickName += user.getUserName() + "\n";
        }

        String groupId = AppSetting.getAppSharedPrefs().getString("groupNo");

        tvLiftName.setText(nickName);

        // Sends a group call to every collected login name under the group number stored in shared
        // preferences.
        mTRTCCalling.groupCall(userIdList, 1, groupId, 1);

        mTextTime.setText("正在呼叫... ");
        mDialingRl.setVisibility(View.GONE);
        mHangupRl.setVisibility(View.VISIBLE);

        mHangupRl.setOnClickListener(v -> hangup());
    }

    /**
     * 接听呼叫并显示发起方头像
     */
    public void showWaitingResponseView(UserInfo sponsorUserInfo) {
        // Overload for a sponsor given as UserInfo; unlike the LiftBean version it accepts the
        // call right away instead of waiting for a button.
        UserModel userModel = new UserModel();
        userModel.userId = AppSetting.getUserId();
        mLayoutManagerTrtc.setMySelfUserId(userModel.userId);
        TRTCVideoLayout layout = addUserToManager(userModel);
        if (layout == null) {
            return;
        }
        layout.setVideoAvailable(true);
        mTRTCCalling.openCamera(true, layout.getVideoView());
        //获取用户信息
        ProfileManager.getInstance().getUserInfoByUserId(sponsorUserInfo.userId, new ProfileManager.GetUserInfoCallback() {
            @Override
            public void onSuccess(UserModel userModel) {
                // Writes the fetched name and avatar into the passed object, which the UI runnable
                // then reads.
                sponsorUserInfo.userName = userModel.userName;
                sponsorUserInfo.userAvatar = userModel.userAvatar;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) {
                            return;
                        }
                        ImageLoader.loadImage(LiftDetailsActivity.this, mSponsorAvatarImg, sponsorUserInfo.userAvatar, 0);
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
        mTRTCCalling.accept();
    }

    private void showVideoView(UserModel userModel) {
        // Allocates the layout for its side effect; the returned layout is not used.
        TRTCVideoLayout layout = addUserToManager(userModel);
        if (layout == null) {
            return;
        }
    }

    private TRTCVideoLayout addUserToManager(UserModel userModel) {
        // Returns whatever the layout manager allocates, including null, so callers must check the
        // result.
        TRTCVideoLayout layout = mLayoutManagerTrtc.allocCloudVideoView(userModel.userId);
        if (layout == null) {
            return null;
        }
        return layout;
    }

    /**
     * 手动一键呼叫
     */
    public void showHandlerCallView(LiftInformation liftInformation) {

        try {
            String nickName = "";
            if (liftInformation != null) {
                nickName = liftInformation.getLiftName();
                terminalId = liftInformation.getFhoustId();
                // A non-numeric port throws NumberFormatException, which the catch below logs, and
                // the call is then not placed; "2" gives port 2.
                port = Integer.parseInt(liftInformation.getPort());
                tvLiftName.setText(TextUtils.isEmpty(nickName) ? "" : nickName);
            }
            mTextTime.setText("正在呼叫... ");
            mDialingRl.setVisibility(View.GONE);
            // The terminal is the callee that the call record reports, with its status.
            userIdList.add(terminalId);
            // Places the one-to-one call to the terminal on the parsed port.
            mTRTCCalling.call(terminalId, 1, port);
            mHangupRl.setVisibility(View.VISIBLE);
            mHangupRl.setOnClickListener(v -> hangup());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shown after answering: the dial button is hidden and hang-up now ends the active call.
     */
    public void showCallingView() {
        mHangupRl.setVisibility(View.VISIBLE);
        mDialingRl.setVisibility(View.GONE);
        mTextTime.setVisibility(View.VISIBLE);
        mHangupRl.setOnClickListener(v -> hangup());
    }

    private void showTimeCount() {
        try {
            // Keeps only one self-reposting chain alive; stopTimeCount clears mTimeRunnable, which
            // allows a fresh start.
            if (mTimeRunnable != null) {
                return;
            }
            mTimeCount = 0;
            if (mTimeRunnable == null) {
                // The increment runs on the timer thread and the checks run on the UI thread, so
                // the UI sees the count at the moment its runnable executes.
                mTimeRunnable = () -> {
                    mTimeCount++;
                    runOnUiThread(() -> {
                        // Checked in order: past 180 s any call is ended, and from 151 to 180 s a
                        // warning is shown. Before that, a connected call shows its elapsed time
                        // and an unanswered one shows calling time.
                        if (mTimeCount > 180) { // 3分钟 挂断通话
                            mTRTCCalling.hangup();
                            finish();
                        } else if (mTimeCount > 150) { // 到2分30秒，通知用户 即将挂断通话
                            if (mTextTime != null) {
                                mTextTime.setText("即将挂断通话... " + getShowTime(mTimeCount));
                            }
                        } else if (isEnterRoom) {
                            String showTime = getShowTime(mTimeCount);
                            if (mTextTime != null) {
                                mTextTime.setText("通话中... " + showTime);
                            }
                        } else {
                            if (mTextTime != null) {
                                mTextTime.setText("正在呼叫... " + getShowTime(mTimeCount));
                            }
                            // An unconnected call is dropped on the 31st tick, that is, after
                            // about 31 seconds without anyone entering.
                            if (mTimeCount > 30) {
                                mTRTCCalling.hangup();
                                finish();
                            }
                        }
                    });
                    // Reposts itself every second until stopTimeCount removes it from the handler.
                    mTimeHandler.postDelayed(mTimeRunnable, 1000);
                };
            }
            mTimeHandler.postDelayed(mTimeRunnable, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void stopTimeCount() {
        // Removes pending ticks and clears the runnable so that showTimeCount's guard would allow
        // a restart.
        mTimeHandler.removeCallbacks(mTimeRunnable);
        mTimeRunnable = null;
    }

    private String getShowTime(int count) {
        // Splits seconds into minutes and seconds for the format string; 200 gives 3 and 20.
        return getString(R.string.trtccalling_called_time_format, count / 60, count % 60);
    }

    private void setMapIds() {

        // Marks each callee "1" if it appears in enterList and "0" otherwise; duplicate ids
        // collapse into one map entry.
        if (userIdList == null || userIdList.size() <= 0) {
            return;
        }
        //遍历IDS
        for (int i = 0; i < userIdList.size(); i++) {
            String userId = userIdList.get(i);
            if (enterList.contains(userId)) {
                mapIds.put(userId, "1");
            } else {
                mapIds.put(userId, "0");
            }
        }

        // HashMap order decides the record order, but newIds and statusList are filled together,
        // so index i of each refers to the same user.
        if (!mapIds.isEmpty()) {
            for (Map.Entry<String, String> entry : mapIds.entrySet()) {
                newIds.add(entry.getKey());
                statusList.add(entry.getValue());
                LogUtils.d("Key = " + entry.getKey() + ", Value = " + entry.getValue());
            }

        }
    }

    //发送广播
    private void sendRecord() {
        // Runs once from onDestroy and builds the record from the lists filled during the call.
        setMapIds();
        long endTimeSec = System.currentTimeMillis() / 1000;
        Intent intent = new Intent();
        intent.setAction("com.example.pelvalix.audio");
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTimeSec);
        // Record type is "6" when the stored "type" preference is "0" and "5" for any other value.
        intent.putExtra("type", "0".equals(AppSetting.getAppSharedPrefs().getString("type")) ? "6" : "5");
        intent.putExtra("port", String.valueOf(port));
        // A lift-initiated call records the lift as caller and this user as callee with one
        // status. Other calls record this user as caller and the callees as list strings.
        if (mCallType == TYPE_BEING_CALLED) {
            intent.putExtra("identityId", bean.getLiftName());
            intent.putExtra("bIdentity", AppSetting.getUserId());
            intent.putExtra("status", status);
            intent.putExtra("need", "1");
        } else {
            // List.toString gives text like "[1, 0]" for statusList and "[a, b]" for newIds, in
            // matching order.
            intent.putExtra("status", statusList.toString());
            intent.putExtra("identityId", AppSetting.getUserId());
            intent.putExtra("bIdentity", newIds.toString());
            intent.putExtra("need", "0");
        }
        intent.putExtra("isRescue", isRescue);
        sendBroadcast(intent);
    }

    private void stopRing() {
        // Safe to call repeatedly; several exit paths call it along with explicit stops.
        mVibrator.cancel();
        mRingtone.stop();
    }

    @Override
    public void onCloseRoom() {
        // A close-room event from the presenter ends the screen the same way as the call
        // callbacks.
        finish();
    }

    private void liftNickName(String liftNo, int type) {
        // The presenter takes the type as a string and replies through onLiftName.
        mPresenter.getLiftName(liftNo, type + "");
    }


    @Override
    public void onLiftName(LiftBean liftBean) {
        setLiftName(liftBean.getLiftName(), liftBean.getTemp(), liftBean.getMaintenanceTime(), liftBean.getType(), liftBean.getDevName(), liftBean.getDevIp(), liftBean.getDevPort(), liftBean.getDevUsername(), liftBean.getDevPassword());
    }

    private void setLiftName(String nickName, String temperature, String updateTime, String type, String devName, String devIp, String devPort, String devUsername, String devPassword) {
    }


    /**
     * Serializable holder for a call sponsor; the UserInfo overload of showWaitingResponseView
     * fills in the name and avatar.
     */
    public static class UserInfo implements Serializable {
        public String userId;
        public String userName;
        public String userAvatar;
        public int temp;
        public int port;
    }

    @Override
    protected void onDestroy() {
        // Sends the record first, while the call lists are still intact, then removes the listener
        // so the shared instance stops calling back into this destroyed screen, and only then
        // hangs up and stops the timer thread.
        super.onDestroy();
        //发送广播
        sendRecord();
        stopRing();
        mTRTCCalling.removeDelegate(mTRTCAudioCallListener);
        mTRTCCalling.hangup();
        stopTimeCount();
        if (mTimeHandlerThread != null) {
            mTimeHandlerThread.quit();
        }
    }
}
