package com.pelvalix.min.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.example.libcommon.fragment.PresenterFragment;
import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.MissedAlarmMsg;
import com.pelvalix.min.mode.MissedCallMsg;

/**
 * Base fragment that, from onCreate to onDestroy, listens for the unread-alarm and missed-call
 * broadcasts and passes them to the hooks below.
 */
public abstract class BaseFragment<Presenter extends BaseContract.Presenter> extends PresenterFragment<Presenter> {

    private FragmentReceiver fragmentReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doRegisterReceiver();
    }

    /**
     * Registers on the host activity's context, so getActivity() must be non-null in onCreate;
     * RECEIVER_NOT_EXPORTED admits only broadcasts from this app.
     */
    private void doRegisterReceiver() {
        fragmentReceiver = new FragmentReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("un_read_alarm_msg");
        intentFilter.addAction("un_read_missed_call_msg");
        ContextCompat.registerReceiver(this.getActivity(), fragmentReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void unRegisterReceiver() {
        // Pairs with the onCreate registration on the same activity context.
        this.getActivity().unregisterReceiver(fragmentReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReceiver();
    }

    @Override
    protected void onResumeUserVisible() {
    }

    @Override
    protected void onUserUnVisible() {
    }

    /**
     * The default does nothing, so subclasses override it; the argument is null if the broadcast
     * had no extra.
     */
    protected  void unReadAlarm(MissedAlarmMsg missedAlarmMsgCount) {
    }

    protected void unReadCall(MissedCallMsg missedCallMsgCount) {
    }

    private class FragmentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only these two actions pass the filter.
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
