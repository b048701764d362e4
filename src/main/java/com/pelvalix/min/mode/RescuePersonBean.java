/*
 * Read-only entry for one person on a rescue: name, phone, login name and two status strings.
 * RescueBean holds a list of them, and no setters exist.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class RescuePersonBean extends BaseModel<RescuePersonBean> {

    private String name;
    private String phone;
    private String msgStatus;
    private String rescueStatus;
    private String loginName;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public String getRescueStatus() {
        return rescueStatus;
    }

    public String getLoginName() {
        return loginName;
    }
}
