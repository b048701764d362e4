/*
 * Places a call to one receiver through the shared TRTCCalling instance and shows a ringing or
 * in-call screen with a running timer. startHandlerCall puts the receiver id, display name and
 * type into the Intent, and initArgs reads them back. initData adds a call delegate, starts a
 * background timer thread and registers a receiver, and then places the call when the type is
 * TYPE_HANDLE_CALL. A timer tick each second updates the text on the UI thread and hangs up after
 * 30 unanswered seconds or 180 seconds in all. Delegate callbacks close the screen, and onDestroy
 * undoes each piece of setup.
 */
package com.pelvalix.min.ui.me.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.libcommon.mvp.BaseContract;
import com.example.libcommon.utils.LogUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.trtccalling.TRTCCalling;
import com.pelvalix.min.trtccalling.TRTCCallingDelegate;

import java.util.List;
import java.util.Map;

public class CallToMaintenancePersonnelActivity extends BaseMinActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.mTextTime)
    TextView mTextTime;

    @BindView(R.id.rl_hangup)
    RelativeLayout mHangupRl;

    @BindView(R.id.rl_calling)
    RelativeLayout mCallingRl;

    @BindView(R.id.tvUserName)
    TextView tvUserName;

    /**
     * Comes from sharedInstance(this). The delegate is added in initData and removed in onDestroy,
     * and those two calls must stay paired.
     */
    private TRTCCalling mTRTCCalling;

    public final static String PARAM_TYPE = "type";

    /**
     * Only this type places a call in initData. It also makes onDestroy hang up even when no one
     * answered.
     */
    public final static int TYPE_HANDLE_CALL = 3;

    private int mCallType;

    /**
     * The timer ticks on this thread's looper, off the UI thread. mTimeRunnable is non-null while
     * the timer is set up, and mTimeCount counts the ticks, one per second.
     */
    private HandlerThread mTimeHandlerThread;
    private Handler      mTimeHandler;
    private Runnable     mTimeRunnable;
    private int mTimeCount = 0;

    /**
     * Set when the callee enters. It switches the timer text to in-call mode. onDestroy hangs up
     * then, and also while a call this screen placed still rings.
     */
    private boolean isEnterRoom=false;
    private String callId;
    private String userName;

    /**
     * Parsed with Integer.valueOf in call, so it must hold digits; "1" is passed on as 1.
     */
    private String port = "1";

    /**
     * Extra keys written here must match the ones initArgs reads: "isCallId", "userName" and
     * PARAM_TYPE.
     */
    public static void startHandlerCall(Activity activity, String id, String userName) {
        Intent starter = new Intent(activity, CallToMaintenancePersonnelActivity.class);
        starter.putExtra("isCallId", id);
        starter.putExtra("userName", userName);
        starter.putExtra(PARAM_TYPE, TYPE_HANDLE_CALL);
        activity.startActivity(starter);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // With a null bundle, callId and userName stay null and mCallType stays 0, so no call is
        // placed.
        if (bundle != null) {
            callId = bundle.getString("isCallId");
            userName = bundle.getString("userName");
            mCallType = bundle.getInt(PARAM_TYPE);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected void initData() {
        super.initData();
        mTopBar.setTitle("物联网呼叫");
        mTRTCCalling = TRTCCalling.sharedInstance(this);
        mTRTCCalling.addDelegate(mTRTCAudioCallListener);

        // The thread must be started before getLooper, so that the Handler is bound to a live
        // background looper.
        mTimeHandlerThread = new HandlerThread("time-count-thread");
        mTimeHandlerThread.start();
        mTimeHandler = new Handler(mTimeHandlerThread.getLooper());
        doRegisterReceiver();

        // Runs after addDelegate, so callbacks for this call already reach mTRTCAudioCallListener.
        if (mCallType == TYPE_HANDLE_CALL) {
            showHandlerCallView(callId, userName);
        }
    }

    /**
     * 注册BroadcastReceiver
     */
    private void doRegisterReceiver() {
        // Registered here and unregistered in onDestroy. Removing one side of the pair makes the
        // other fail at runtime.
        IntentFilter filter = new IntentFilter();
        registerReceiver(mReceiver, filter);
    }

    private void unRegisterReceiver() {
        unregisterReceiver(mReceiver);
    }

    /**
     * onError, onCallingCancel, onCallingTimeout and onCallEnd finish the screen, and onUserEnter
     * sets isEnterRoom. The remaining callbacks only log or do nothing.
     */
    private TRTCCallingDelegate mTRTCAudioCallListener = new TRTCCallingDelegate() {
        @Override
        public void onError(int errorCode, String errorMsg) {
            finish();
        }

        @Override
        public void onInvited(String sender, List<String> userIdList, boolean isFromGroup, int callType, int port) {

        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {

        }

        @Override
        public void onUserEnter(String userId) {
            // The timer reads this flag on the UI thread to switch to the in-call text and to drop
            // the 30-second unanswered limit.
            isEnterRoom=true;
        }

        @Override
        public void onUserLeave(String userId) {
            Log.i("==========>","onUserLeave = ------"+userId);
        }

        @Override
        public void onReject(String userId) {
            Log.i("==========>","onReject = ------"+userId);
        }

        @Override
        public void onNoResp(String userId) {
            Log.i("==========>","onNoResp = ------"+userId);
        }

        @Override
        public void onLineBusy(String userId,String reason,int callType) {
        }

        @Override
        public void onCallingCancel() {
            Log.i("==========>","onCallingCancel()");
            finish();
        }

        @Override
        public void onCallingTimeout() {
            Log.i("==========>","onCallingTimeout()");
            finish();
        }

        @Override
        public void onCallEnd() {
            finish();
            Log.i("==========>","onCallEnd()");
        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap){}

        @Override
        public void onUserAudioAvailable(String userId,boolean isAudioAvailable){}

        @Override
        public void onUserVideoAvailable(String userId,boolean isVideoAvailable){

        }
    };

    @OnClick(R.id.rl_hangup)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_hangup) {
            hangup();
        }

    }


    /**
     * Places the call first, then shows the calling text and the hang-up control in place of
     * mCallingRl, and starts the timer from zero.
     */
    public void showHandlerCallView(String id, String name) {
        tvUserName.setText(name);
        call(id,port);
        mTextTime.setText("正在呼叫... ");
        mCallingRl.setVisibility(View.GONE);
        mHangupRl.setVisibility(View.VISIBLE);
        showTimeCount();
    }

    private void call(String receiver,String port) {
        // The second argument is passed as 1 unchanged. A port that is not a number throws
        // NumberFormatException here.
        mTRTCCalling.call(receiver, 1,Integer.valueOf(port));
    }

    /**
     * Finishing leads to onDestroy, which calls this again when isEnterRoom is set or this screen
     * placed the call.
     */
    private void hangup() {
        mTRTCCalling.hangup();
        finish();
    }

    /**
     * Returns early when a timer already exists, so repeated calls never start a second tick
     * chain. Unanswered, tick 31 sees 31 > 30 and hangs up. Answered, ticks 151 to 180 show the
     * closing text, and tick 181 hangs up because > 180 is tested first.
     */
    private void showTimeCount() {
        try {
            if (mTimeRunnable != null) {
                return;
            }
            mTimeCount = 0;
            if (mTimeRunnable == null) {
                mTimeRunnable = () -> {
                    // Incremented on the timer thread and read inside the UI-thread lambda posted
                    // just below.
                    mTimeCount++;
                    if (mTextTime != null) {
                        runOnUiThread(() -> {
                            if (mTimeCount > 180) {
                                hangup();
                            } else if (mTimeCount > 150) {
                                mTextTime.setText("即将挂断通话... " + getShowTime(mTimeCount));
                            } else {
                                if (isEnterRoom) {
                                    LogUtils.d(mTextTime + "==mTextTime=======mTimeRunnable==" + mTimeRunnable);
                                    if (mTextTime != null) {
                                        mTextTime.setText("通话中... " + getShowTime(mTimeCount));
                                    }

                                } else {
                                    mTextTime.setText("正在呼叫... " + getShowTime(mTimeCount));
                                    if (mTimeCount > 30) {
                                        hangup();
                                    }
                                }
                            }
                        });
                    }
                    // Each tick schedules the next one, so ticks keep coming until stopTimeCount
                    // removes the pending post.
                    mTimeHandler.postDelayed(mTimeRunnable, 1000);

                };
            }
            // The first tick fires one second after the timer starts, so the first value shown is
            // 1.
            mTimeHandler.postDelayed(mTimeRunnable, 1000);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Clearing mTimeRunnable lets a later showTimeCount build a new runnable and restart the count
     * at 0.
     */
    private void stopTimeCount() {
        mTimeHandler.removeCallbacks(mTimeRunnable);
        mTimeRunnable = null;
    }

    private String getShowTime(int timeCount) {
        // Splits seconds into minutes and seconds for the format string. For example, 75 gives 1
        // and 15.
        return getString(R.string.trtccalling_called_time_format, timeCount / 60, timeCount % 60);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The delegate is removed before hanging up, so callbacks caused by this hangup no longer
        // reach the closing screen.
        mTRTCCalling.removeDelegate(mTRTCAudioCallListener);
        if (isEnterRoom || mCallType == TYPE_HANDLE_CALL) {
            hangup();
        }
        stopTimeCount();
        if (mTimeHandlerThread != null) {
            // Quitting the looper drops any tick still queued and ends the thread.
            mTimeHandlerThread.quit();
        }
        unRegisterReceiver();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_call_to_maintenance_personnel;
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        // This screen talks to TRTCCalling directly and needs no presenter.
        return null;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the action and does nothing with it.
            intent.getAction();
        }
    };
}
