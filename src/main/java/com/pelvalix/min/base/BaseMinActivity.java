package com.pelvalix.min.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.example.libcommon.activity.PresenterActivity;
import com.example.libcommon.mvp.BaseContract;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pelvalix.min.mode.MissedAlarmMsg;
import com.pelvalix.min.mode.MissedCallMsg;

/**
 * Base activity that makes the status bar translucent and relays the unread-alarm and missed-call
 * broadcasts to overridable hooks while it lives.
 */
public abstract class BaseMinActivity<Presenter extends BaseContract.Presenter> extends PresenterActivity<Presenter> {

    private ActivityReceiver activityReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);         // 全透明实现
        doRegisterReceiver();
    }

    private void doRegisterReceiver() {
        activityReceiver = new ActivityReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("un_read_alarm_msg");
        intentFilter.addAction("un_read_missed_call_msg");
        // RECEIVER_NOT_EXPORTED: only broadcasts sent from this app arrive. Registered once per
        // onCreate and removed in onDestroy.
        ContextCompat.registerReceiver(this, activityReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void unRegisterReceiver() {
        unregisterReceiver(activityReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterReceiver();
    }

    /**
     * The default is empty, so subclasses override it; the argument is null when the broadcast
     * carried no "alarm_msg_count".
     */
    protected void unReadAlarm(MissedAlarmMsg missedAlarmMsgCount) {

    }

    protected void unReadCall(MissedCallMsg missedCallMsgCount) {

    }

    private class ActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter passes only these two actions, so the action is one of them.
            if (action.equals("un_read_alarm_msg")) {
                MissedAlarmMsg missedAlarmMsgCount = (MissedAlarmMsg) intent.getSerializableExtra("alarm_msg_count");
                unReadAlarm(missedAlarmMsgCount);
            }else if (action.equals("un_read_missed_call_msg")){
                MissedCallMsg missedCallMsgCount = (MissedCallMsg) intent.getSerializableExtra("call_msg_count");
                unReadCall(missedCallMsgCount);
            }
        }
    }

}
