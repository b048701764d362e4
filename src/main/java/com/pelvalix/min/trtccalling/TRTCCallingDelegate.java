/*
 * Callback set through which TRTCCallingImpl reports call events on its delegates. Every method
 * has an empty default body, so a listener overrides only the events it handles, as CallService
 * does with onInvited alone.
 */
package com.pelvalix.min.trtccalling;

import java.util.List;
import java.util.Map;

public interface TRTCCallingDelegate {
    default void onError(int errCode, String errMsg) {
    }

    /**
     * port: the caller's terminal port
     */
    default void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType, int port) {
    }

    default void onGroupCallInviteeListUpdate(List<String> userIdList) {
    }

    default void onUserEnter(String userId) {
    }

    default void onUserLeave(String userId) {
    }

    default void onReject(String userId) {
    }

    default void onNoResp(String userId) {
    }

    /**
     * reason is the lineBusy text from the callee's reply, and callType is the caller's own call
     * type.
     */
    default void onLineBusy(String userId, String reason, int callType) {
    }

    default void onCallingCancel() {
    }

    default void onCallingTimeout() {
    }

    default void onCallEnd() {
    }

    default void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
    }

    default void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
    }

    default void onUserVoiceVolume(Map<String, Integer> volumeMap) {
    }
}
