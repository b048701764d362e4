/*
 * Connects the calling singleton to Android's service lifecycle. onCreate registers mDelegate with
 * TRTCCallingImpl and logs back into IM when needed, onStartCommand forwards an invitation carried
 * by a push, and onDestroy unregisters. start and stop are the entry points. A start while the
 * service already runs reaches only onStartCommand, so registration and login happen once per
 * service instance.
 */
package com.pelvalix.min.trtccalling;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelvalix.min.AppSetting;
import com.pelvalix.min.mode.LiftBean;
import com.pelvalix.min.ui.CallDetailsActivity;
import com.pelvalix.min.ui.home.activity.LiftDetailsActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;

/**
 * Runs while MainActivity lives: listens for call invitations and opens the incoming-call screen,
 * CallDetailsActivity for an audio call, LiftDetailsActivity for a video call.
 */
public class CallService extends Service {
    /**
     * The process-wide calling singleton. This service adds and removes its delegate but does not
     * release the singleton.
     */
    private TRTCCallingImpl mTRTCCalling;

    public static void start(Context context) {
        context.startService(new Intent(context, CallService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, CallService.class));
    }

    private final TRTCCallingDelegate mDelegate = new TRTCCallingDelegate() {
        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType, int port) {
            // A video invitation opens LiftDetailsActivity with a LiftBean that Gson builds from a
            // one-property JSON object, so every other LiftBean field keeps its default value.
            if (callType == TRTCCalling.TYPE_VIDEO_CALL) {
                //视频来电页把 liftName 当作对方的 id
                JsonObject bean = new JsonObject();
                bean.addProperty("liftName", sponsor);
                LiftDetailsActivity.startBeingCall(CallService.this, new Gson().fromJson(bean, LiftBean.class));
            } else {
                // Any other call type goes to CallDetailsActivity with two UserInfo records. One
                // holds this user's id from AppSetting, the other holds the sponsor's id and the
                // port carried in the invitation. The last argument is passed as null.
                LiftDetailsActivity.UserInfo selfInfo = new LiftDetailsActivity.UserInfo();
                selfInfo.userId = AppSetting.getUserId();
                LiftDetailsActivity.UserInfo sponsorInfo = new LiftDetailsActivity.UserInfo();
                sponsorInfo.userId = sponsor;
                sponsorInfo.port = port;
                CallDetailsActivity.startBeingCall(CallService.this, selfInfo, sponsorInfo, null);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The delegate is added before the possible login, so an invitation that arrives right
        // after login already finds a listener.
        mTRTCCalling = TRTCCallingImpl.sharedInstance(this);
        mTRTCCalling.addDelegate(mDelegate);
        //已登录过的用户重启应用后，重新登录 IM 才能收到来电
        if (V2TIMManager.getInstance().getLoginUser() == null && !TextUtils.isEmpty(AppSetting.getUserId())) {
            // A stored value such as "1400" becomes sdkAppId 1400, and an empty value becomes 0. A
            // non-numeric value makes Integer.parseInt throw NumberFormatException. Passing a null
            // callback means the login result is not observed here.
            String changedSdkAppId = AppSetting.getAppSharedPrefs().getString("change_sdk_app_id");
            mTRTCCalling.login(TextUtils.isEmpty(changedSdkAppId) ? 0 : Integer.parseInt(changedSdkAppId),
                    AppSetting.getUserId(), AppSetting.getUserSig(), null);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //点击离线推送时带来的来电邀请
        if (intent != null && intent.hasExtra("ext")) {
            mTRTCCalling.onOfflineInvitation(intent.getStringExtra("ext"));
        }
        // Keeps the default restart result of Service.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After removal, invitations no longer open screens from this service, while the singleton
        // and its IM login remain.
        mTRTCCalling.removeDelegate(mDelegate);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding returns null.
        return null;
    }
}
