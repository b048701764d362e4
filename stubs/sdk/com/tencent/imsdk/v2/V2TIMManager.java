// Stand-in for Tencent IM's V2TIMManager: one IM client of this process; getInstance() is the app's, and a run or test plays a far end with its own new V2TIMManager().
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    private static final V2TIMManager sInstance = new V2TIMManager();
    private static final Map<String, V2TIMUserFullInfo> sProfiles = new HashMap<>();
    private final V2TIMSignalingManager mSignaling = new V2TIMSignalingManager(this);
    private String mLoginUser;

    public static V2TIMManager getInstance() {
        return sInstance;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return sInstance.mSignaling;
    }

    /** This client's signalling: the far end's counterpart of getSignalingManager(). */
    public V2TIMSignalingManager signaling() {
        return mSignaling;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        mLoginUser = userID;
        V2TIMSignalingManager.done(callback);
    }

    public void logout(V2TIMCallback callback) {
        mLoginUser = null;
        V2TIMSignalingManager.done(callback);
    }

    public String getLoginUser() {
        return mLoginUser;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        sProfiles.put(mLoginUser, info);
        V2TIMSignalingManager.done(callback);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        for (String userID : userIDList) {
            V2TIMUserFullInfo info = sProfiles.get(userID);
            list.add(info != null ? info : new V2TIMUserFullInfo());
        }
        V2TIMSignalingManager.MAIN.post(() -> callback.onSuccess(list));
    }
}
