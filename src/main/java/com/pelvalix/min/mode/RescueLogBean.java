/*
 * Read-only log line for a rescue, holding a creation time, a remark and a person name. RescueBean
 * keeps a list of these.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class RescueLogBean extends BaseModel<RescueLogBean> {

    private String createTime;
    private String remarke;
    private String personName;

    public String getCreateTime() {
        return createTime;
    }

    public String getRemarke() {
        return remarke;
    }

    public String getPersonName() {
        return personName;
    }
}
