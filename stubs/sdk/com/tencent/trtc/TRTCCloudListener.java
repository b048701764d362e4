// Stand-in for Tencent TRTC's TRTCCloudListener.
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }
}
