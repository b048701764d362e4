/*
 * Pairs a call log id with a rescue issue id, both held as strings with plain accessors and no
 * logic; each is null until it is set.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.model.BaseModel;

public class RecordResult extends BaseModel<RecordResult> {

    private String callLogId;
    private String rescueIssueId;

    public String getCallLogId() {
        return callLogId;
    }

    public void setCallLogId(String callLogId) {
        this.callLogId = callLogId;
    }

    public String getRescueIssueId() {
        return rescueIssueId;
    }

    public void setRescueIssueId(String rescueIssueId) {
        this.rescueIssueId = rescueIssueId;
    }
}
