package com.pelvalix.min.trtccalling;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

/**
 * Audio and video calls: IM signalling invites, TRTC carries the call. Callbacks reach the
 * delegates on the main thread.
 */
public interface TRTCCalling {
    int TYPE_VIDEO_CALL = 2;

    static TRTCCalling sharedInstance(Context context) {
        return TRTCCallingImpl.sharedInstance(context);
    }

    void login(int sdkAppId, String userId, String userSig, ActionCallBack callback);

    void addDelegate(TRTCCallingDelegate delegate);

    void removeDelegate(TRTCCallingDelegate delegate);

    /**
     * port: the lift terminal's port, sent with the invitation
     */
    void call(String userId, int type, int port);

    void groupCall(List<String> userIdList, int type, String groupId, int port);

    void accept();

    void reject();

    void hangup();

    void openCamera(boolean isFrontCamera, TXCloudVideoView videoView);

    void startRemoteView(String userId, TXCloudVideoView videoView);

    void stopRemoteView(String userId);

    interface ActionCallBack {
        void onError(int code, String msg);

        void onSuccess();
    }
}
