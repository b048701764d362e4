/*
 * Read-only step of a rescue: status text, creation time, personnel and description, plus a
 * boolean flag. When never set, rescueStatusBol reads false, while the string fields read null.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class RescueStep extends BaseModel<RescueStep> {

    private String rescueStatus;
    private String createTime;
    private boolean rescueStatusBol;
    private String rescuePersonnel;
    private String rescueDesc;

    public String getRescueStatus() {
        return rescueStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isRescueStatusBol() {
        return rescueStatusBol;
    }

    public String getRescuePersonnel() {
        return rescuePersonnel;
    }

    public String getRescueDesc() {
        return rescueDesc;
    }
}
