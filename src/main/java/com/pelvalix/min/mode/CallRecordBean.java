package com.pelvalix.min.mode;

import com.example.libcommon.model.BaseModel;

import java.util.List;

/**
 * One month's group of call-log entries.
 */
public class CallRecordBean extends BaseModel<CallRecordBean> {

    private String month;
    /**
     * Null until set, so check it before iterating.
     */
    private List<EntityBean> sysCallLogResponses;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<EntityBean> getSysCallLogResponses() {
        return sysCallLogResponses;
    }

    public void setSysCallLogResponses(List<EntityBean> sysCallLogResponses) {
        this.sysCallLogResponses = sysCallLogResponses;
    }
}
