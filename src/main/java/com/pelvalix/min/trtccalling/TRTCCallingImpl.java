/*
 * All state lives in one singleton that the listeners share. mCall and mIsInRoom describe the
 * room, mInviteId holds an unanswered incoming invitation, mInviteIds holds outgoing invitations
 * not yet answered, and mRemoteUsers holds the peers present. Public calls, IM signalling
 * callbacks and TRTC room callbacks all change this state. endIfAlone closes the room once the
 * last pending invitation and the last peer are gone. login must run before calling or accepting,
 * because enterRoom uses the stored app id, user id and signature.
 */
package com.pelvalix.min.trtccalling;

import android.content.Context;

import com.google.gson.Gson;
import com.pelvalix.min.MinApplication;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingInfo;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The caller enters a TRTC room and invites each callee by IM signalling with the room id; a
 * callee that accepts enters that room. A side's call ends when it has nobody left to wait for or
 * to talk to. Each stay in a room is recorded, and the recording becomes MinApplication's audio
 * path, which MainActivity uploads with the call record.
 */
public class TRTCCallingImpl implements TRTCCalling {
    /**
     * Number of seconds an outgoing invitation waits before IM reports a timeout.
     */
    private static final int INVITE_TIMEOUT = 30;
    /**
     * Created lazily on the first sharedInstance call, with no synchronisation.
     */
    private static TRTCCallingImpl sInstance;
    private final Context mContext;
    private final Gson mGson = new Gson();
    private final TRTCCloud mTRTCCloud;
    /**
     * Copy-on-write, so a delegate can remove itself inside a callback without breaking the loop
     * in callDelegates.
     */
    private final List<TRTCCallingDelegate> mDelegates = new CopyOnWriteArrayList<>();
    private int mSdkAppId;
    private String mUserId;
    private String mUserSig;
    /**
     * The current or last call. groupCall reuses it while in a room, so users added later join the
     * same room id.
     */
    private CallData mCall;
    private boolean mIsInRoom;
    /**
     * File of the recording started by the latest enterRoom. exitRoom hands it to MinApplication.
     */
    private String mRecordPath;
    //邀请本人、尚未接听的邀请
    private String mInviteId;
    //被叫 -> 邀请，直到被叫进房
    private final Map<String, String> mInviteIds = new HashMap<>();
    /**
     * Peers now in the room. endIfAlone needs this set empty before it ends the call.
     */
    private final Set<String> mRemoteUsers = new HashSet<>();

    /**
     * What an invitation carries, as JSON; a busy callee rejects with lineBusy set.
     */
    static class CallData {
        /**
         * Gson leaves out null fields by default. A normal invitation therefore carries no
         * lineBusy, and a busy reply carries lineBusy with zero numbers.
         */
        int callType;
        int roomId;
        int port;
        String groupId;
        String lineBusy;
    }

    public static TRTCCallingImpl sharedInstance(Context context) {
        if (sInstance == null) {
            // Holding the application context keeps the singleton from keeping an activity alive.
            sInstance = new TRTCCallingImpl(context.getApplicationContext());
        }
        return sInstance;
    }

    private TRTCCallingImpl(Context context) {
        mContext = context;
        mTRTCCloud = TRTCCloud.sharedInstance(context);
        mTRTCCloud.setListener(mTRTCListener);
        V2TIMManager.getSignalingManager().addSignalingListener(mSignalingListener);
    }

    @Override
    public void login(int sdkAppId, String userId, String userSig, ActionCallBack callback) {
        // Credentials are stored before the IM login completes, and also if it fails, because
        // enterRoom reads them later.
        mSdkAppId = sdkAppId;
        mUserId = userId;
        mUserSig = userSig;
        // Only IM logs in here. TRTC receives the stored signature when a room is entered.
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void addDelegate(TRTCCallingDelegate delegate) {
        mDelegates.add(delegate);
    }

    @Override
    public void removeDelegate(TRTCCallingDelegate delegate) {
        mDelegates.remove(delegate);
    }

    @Override
    public void call(String userId, int type, int port) {
        // A one-person call is a group call with a single invitee and no group id.
        groupCall(Collections.singletonList(userId), type, null, port);
    }

    @Override
    public void groupCall(List<String> userIdList, int type, String groupId, int port) {
        // The first invitation creates the call and enters the room. Later calls while in the room
        // reuse mCall, so the type, port and groupId passed with them are ignored.
        if (!mIsInRoom) {
            mCall = new CallData();
            mCall.callType = type;
            // nextInt(MAX_VALUE - 1) yields 0 to MAX_VALUE-2. Adding 1 gives a room id from 1 to
            // MAX_VALUE-1, never 0.
            mCall.roomId = new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
            mCall.port = port;
            mCall.groupId = groupId;
            enterRoom();
        }
        // All invitees receive the same JSON, for example {"callType":2,"roomId":N,"port":P}, with
        // groupId left out when null.
        String data = mGson.toJson(mCall);
        for (String userId : userIdList) {
            // A user whose invitation is still pending is not invited again. The entry stays until
            // a reply, timeout, hangup or room entry removes it.
            if (!mInviteIds.containsKey(userId)) {
                mInviteIds.put(userId, V2TIMManager.getSignalingManager().invite(userId, data, false, null, INVITE_TIMEOUT, null));
            }
        }
    }

    @Override
    public void accept() {
        // Without a pending incoming invitation, accept does nothing.
        if (mInviteId == null) {
            return;
        }
        V2TIMManager.getSignalingManager().accept(mInviteId, null, null);
        // Clearing mInviteId and then entering the room sets mIsInRoom, so any further invitation
        // is rejected as busy.
        mInviteId = null;
        // Joins the room id that onReceiveNewInvitation took from the caller's data into mCall.
        enterRoom();
    }

    @Override
    public void reject() {
        if (mInviteId == null) {
            return;
        }
        V2TIMManager.getSignalingManager().reject(mInviteId, null, null);
        mInviteId = null;
    }

    @Override
    public void hangup() {
        // First declines any unanswered incoming invitation, then cancels every outgoing one, then
        // leaves the room. Delegates receive no onCallEnd from this path.
        reject();
        for (String inviteId : mInviteIds.values()) {
            V2TIMManager.getSignalingManager().cancel(inviteId, null, null);
        }
        mInviteIds.clear();
        // exitRoom returns early when not in a room, so hangup after the call has ended has no
        // further effect.
        exitRoom();
    }

    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView videoView) {
        mTRTCCloud.startLocalPreview(isFrontCamera, videoView);
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView videoView) {
        // Always requests the large video stream of that user.
        mTRTCCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoView);
    }

    @Override
    public void stopRemoteView(String userId) {
        mTRTCCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
    }

    /**
     * An invitation carried by an offline push (JSON of V2TIMSignalingInfo) rings like a new one
     * while it still waits for this user.
     */
    void onOfflineInvitation(String json) {
        // The push JSON becomes a V2TIMSignalingInfo and is registered with IM. On success it is
        // replayed through the same listener path as a live invitation.
        V2TIMSignalingInfo info = mGson.fromJson(json, V2TIMSignalingInfo.class);
        V2TIMManager.getSignalingManager().addInvitedSignaling(info, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
                // An invitation already ringing under the same id as mInviteId is not delivered
                // twice.
                if (!info.getInviteID().equals(mInviteId)) {
                    mSignalingListener.onReceiveNewInvitation(info.getInviteID(), info.getInviter(),
                            info.getGroupID(), info.getInviteeList(), info.getData());
                }
            }
        });
    }

    private void enterRoom() {
        // Parameters come from the values stored by login and from mCall.roomId, so mCall must be
        // set before this runs.
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = mSdkAppId;
        params.userId = mUserId;
        params.userSig = mUserSig;
        params.roomId = mCall.roomId;
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        // Set right after the enter request, before TRTC confirms entry.
        mIsInRoom = true;
        TRTCCloudDef.TRTCAudioRecordingParams recording = new TRTCCloudDef.TRTCAudioRecordingParams();
        // The recording goes to files/record/<roomId>.wav, so room 123 writes record/123.wav.
        // mRecordPath keeps this path for exitRoom.
        recording.filePath = new File(mContext.getFilesDir(), "record/" + mCall.roomId + ".wav").getPath();
        mTRTCCloud.startAudioRecording(recording);
        mRecordPath = recording.filePath;
    }

    private void exitRoom() {
        // A second exitRoom returns here and does not overwrite the audio path again.
        if (!mIsInRoom) {
            return;
        }
        mTRTCCloud.stopAudioRecording();
        // The path reaches MinApplication only when leaving, after the recorder has stopped.
        MinApplication.getInstance().setAudioPath(mRecordPath);
        mTRTCCloud.stopLocalPreview();
        mTRTCCloud.exitRoom();
        mIsInRoom = false;
        // Clearing the peers keeps a later room from counting users of this one.
        mRemoteUsers.clear();
    }

    private void endIfAlone() {
        // Ends only when in a room with no outgoing invitation awaiting an answer and no peer
        // left. A caller who invited two users, of whom one rejected and one is still ringing,
        // stays in the room.
        if (mIsInRoom && mInviteIds.isEmpty() && mRemoteUsers.isEmpty()) {
            exitRoom();
            callDelegates(TRTCCallingDelegate::onCallEnd);
        }
    }

    private void callDelegates(Consumer<TRTCCallingDelegate> event) {
        for (TRTCCallingDelegate delegate : mDelegates) {
            event.accept(delegate);
        }
    }

    private final V2TIMSignalingListener mSignalingListener = new V2TIMSignalingListener() {
        @Override
        public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
            // While an invitation is unanswered or a room is open, a new invitation is rejected
            // with lineBusy "line_busy". The caller's onInviteeRejected turns that reply into
            // onLineBusy.
            if (mInviteId != null || mIsInRoom) {
                CallData busy = new CallData();
                busy.lineBusy = "line_busy";
                V2TIMManager.getSignalingManager().reject(inviteID, mGson.toJson(busy), null);
                return;
            }
            // The caller's CallData becomes mCall, which gives accept the room id to enter.
            CallData call = mGson.fromJson(data, CallData.class);
            mInviteId = inviteID;
            mCall = call;
            //未接通的来电没有录音，不能沿用上一通的
            MinApplication.getInstance().setAudioPath(null);
            // isFromGroup is true whenever the invitation names a group id.
            callDelegates(d -> d.onInvited(inviter, inviteeList, groupID != null, call.callType, call.port));
        }

        @Override
        public void onInvitationCancelled(String inviteID, String inviter, String data) {
            // Only a cancel of the invitation this user is ringing for has any effect. Others are
            // ignored.
            if (inviteID.equals(mInviteId)) {
                mInviteId = null;
                callDelegates(TRTCCallingDelegate::onCallingCancel);
            }
        }

        @Override
        public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
            // A timeout of this user's own incoming invitation only clears it and reports
            // onCallingTimeout.
            if (inviteID.equals(mInviteId)) {
                mInviteId = null;
                callDelegates(TRTCCallingDelegate::onCallingTimeout);
                return;
            }
            for (String userId : inviteeList) {
                // The two-argument remove drops an invitee only if the stored invitation is this
                // one, so a stale timeout cannot remove a different invitation for that user.
                if (mInviteIds.remove(userId, inviteID)) {
                    callDelegates(d -> d.onNoResp(userId));
                }
            }
            // If the last invitee timed out and nobody is in the room, the call ends here.
            endIfAlone();
        }

        @Override
        public void onInviteeRejected(String inviteID, String invitee, String data) {
            // Rejections of invitations no longer in mInviteIds, such as one already answered by
            // room entry, are ignored.
            if (!mInviteIds.remove(invitee, inviteID)) {
                return;
            }
            // Reply data with lineBusy marks a busy callee. Other or empty data counts as a plain
            // rejection.
            CallData reply = mGson.fromJson(data, CallData.class);
            if (reply != null && reply.lineBusy != null) {
                callDelegates(d -> d.onLineBusy(invitee, reply.lineBusy, mCall.callType));
            } else {
                callDelegates(d -> d.onReject(invitee));
            }
            endIfAlone();
        }
    };

    private final TRTCCloudListener mTRTCListener = new TRTCCloudListener() {
        @Override
        public void onRemoteUserEnterRoom(String userId) {
            // Entering the room answers that user's invitation, so the user leaves the pending map
            // before being counted as a peer.
            mInviteIds.remove(userId);
            mRemoteUsers.add(userId);
            callDelegates(d -> d.onUserEnter(userId));
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            // If this peer was the last one and no invitation is waiting, endIfAlone ends the
            // call.
            mRemoteUsers.remove(userId);
            callDelegates(d -> d.onUserLeave(userId));
            endIfAlone();
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            // Video availability is only forwarded to delegates, and no state changes.
            callDelegates(d -> d.onUserVideoAvailable(userId, available));
        }
    };
}
