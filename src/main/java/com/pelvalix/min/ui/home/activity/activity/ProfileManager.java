/*
 * Looks up one user's nickname and face URL through the Tencent IM SDK and returns them as a
 * UserModel. getUserInfoByUserId asks getUsersInfo for a one-element id list. It then reports
 * through GetUserInfoCallback: onFailed gets the SDK's error code and description, and onSuccess
 * gets the filled model.
 */
package com.pelvalix.min.ui.home.activity.activity;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

/**
 * A user's name and avatar, from the user's IM profile.
 */
public class ProfileManager {
    /**
     * Created eagerly. The class keeps no per-call state, so every caller shares this one
     * instance.
     */
    private static final ProfileManager sInstance = new ProfileManager();

    public static ProfileManager getInstance() {
        return sInstance;
    }

    public void getUserInfoByUserId(String userId, GetUserInfoCallback callback) {
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                callback.onFailed(code, desc);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> list) {
                UserModel model = new UserModel();
                model.userId = userId;
                // Only the first entry is read, because exactly one id was requested. The model's
                // userId comes from the argument, not from the SDK's answer.
                model.userName = list.get(0).getNickName();
                model.userAvatar = list.get(0).getFaceUrl();
                callback.onSuccess(model);
            }
        });
    }

    public interface GetUserInfoCallback {
        void onSuccess(UserModel model);

        void onFailed(int code, String msg);
    }
}
