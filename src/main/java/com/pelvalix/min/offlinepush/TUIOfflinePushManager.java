package com.pelvalix.min.offlinepush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelvalix.min.MinApplication;
import com.pelvalix.min.trtccalling.CallService;

/**
 * Offline push: a notification's click intent carries in the extra "ext" the call invitation it
 * announced (JSON of V2TIMSignalingInfo: inviteID, inviter, groupID, inviteeList, data).
 */
public class TUIOfflinePushManager {
    private static final TUIOfflinePushManager sInstance = new TUIOfflinePushManager();

    public static TUIOfflinePushManager getInstance() {
        return sInstance;
    }

    /**
     * Hands the invitation to CallService, which rings it if it still waits.
     */
    public void clickNotification(Intent intent) {
        String ext = intent.getStringExtra("ext");
        if (TextUtils.isEmpty(ext)) {
            return;
        }
        Context context = MinApplication.getInstance();
        context.startService(new Intent(context, CallService.class).putExtra("ext", ext));
    }
}
