// Stand-in for Tencent IM's signalling: invitations between the IM clients of this process, in memory, timing out on the main looper; callbacks run on the main thread.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class V2TIMSignalingManager {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<V2TIMSignalingManager> sClients = new ArrayList<>();
    private static final Map<String, Invitation> sInvitations = new HashMap<>();
    private final V2TIMManager mManager;
    private final List<V2TIMSignalingListener> mListeners = new ArrayList<>();

    private static class Invitation {
        String inviter;
        String invitee;
        Runnable timeout;
    }

    V2TIMSignalingManager(V2TIMManager manager) {
        mManager = manager;
        sClients.add(this);
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        mListeners.add(listener);
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        mListeners.remove(listener);
    }

    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo, int timeout, V2TIMCallback callback) {
        String inviteID = UUID.randomUUID().toString();
        Invitation invitation = new Invitation();
        invitation.inviter = mManager.getLoginUser();
        invitation.invitee = invitee;
        sInvitations.put(inviteID, invitation);
        List<String> inviteeList = Collections.singletonList(invitee);
        send(invitee, l -> l.onReceiveNewInvitation(inviteID, invitation.inviter, null, inviteeList, data));
        if (timeout > 0) {
            invitation.timeout = () -> {
                sInvitations.remove(inviteID);
                send(invitation.inviter, l -> l.onInvitationTimeout(inviteID, inviteeList));
                send(invitee, l -> l.onInvitationTimeout(inviteID, inviteeList));
            };
            MAIN.postDelayed(invitation.timeout, timeout * 1000L);
        }
        done(callback);
        return inviteID;
    }

    public void cancel(String inviteID, String data, V2TIMCallback callback) {
        Invitation invitation = take(inviteID, true, callback);
        if (invitation != null) {
            send(invitation.invitee, l -> l.onInvitationCancelled(inviteID, invitation.inviter, data));
        }
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        Invitation invitation = take(inviteID, false, callback);
        if (invitation != null) {
            send(invitation.inviter, l -> l.onInviteeAccepted(inviteID, invitation.invitee, data));
        }
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        Invitation invitation = take(inviteID, false, callback);
        if (invitation != null) {
            send(invitation.inviter, l -> l.onInviteeRejected(inviteID, invitation.invitee, data));
        }
    }

    /** Succeeds while the invitation still waits for this client's user. */
    public void addInvitedSignaling(V2TIMSignalingInfo info, V2TIMCallback callback) {
        Invitation invitation = sInvitations.get(info.getInviteID());
        if (invitation != null && invitation.invitee.equals(mManager.getLoginUser())) {
            done(callback);
        } else {
            fail(callback);
        }
    }

    private Invitation take(String inviteID, boolean byInviter, V2TIMCallback callback) {
        Invitation invitation = sInvitations.get(inviteID);
        String user = mManager.getLoginUser();
        if (invitation == null || !(byInviter ? invitation.inviter : invitation.invitee).equals(user)) {
            fail(callback);
            return null;
        }
        sInvitations.remove(inviteID);
        MAIN.removeCallbacks(invitation.timeout);
        done(callback);
        return invitation;
    }

    private static void send(String userID, Consumer<V2TIMSignalingListener> event) {
        for (V2TIMSignalingManager client : sClients) {
            if (userID != null && userID.equals(client.mManager.getLoginUser())) {
                for (V2TIMSignalingListener listener : new ArrayList<>(client.mListeners)) {
                    MAIN.post(() -> event.accept(listener));
                }
            }
        }
    }

    static void done(V2TIMCallback callback) {
        if (callback != null) {
            MAIN.post(callback::onSuccess);
        }
    }

    private static void fail(V2TIMCallback callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onError(8010, "invalid invitation"));
        }
    }
}
