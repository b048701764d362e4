// Stand-in for Tencent IM's V2TIMSignalingInfo: an invitation as an offline push carries it.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMSignalingInfo {
    private String inviteID;
    private String inviter;
    private String groupID;
    private List<String> inviteeList;
    private String data;

    public String getInviteID() {
        return inviteID;
    }

    public String getInviter() {
        return inviter;
    }

    public String getGroupID() {
        return groupID;
    }

    public List<String> getInviteeList() {
        return inviteeList;
    }

    public String getData() {
        return data;
    }
}
