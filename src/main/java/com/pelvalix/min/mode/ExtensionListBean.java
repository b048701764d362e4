/*
 * Read-only record: a numeric id and two volume levels held as ints, and the rest as strings
 * (creation time, identity id, name, group name, type and electric type).
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class ExtensionListBean extends BaseModel<ExtensionListBean> {

    /**
     * Int fields default to 0 when no value is set, so a 0 cannot be told apart from a missing
     * value.
     */
    private int id;
    private String createTime;
    private String identityId;
    private String name;
    private String groupName;
    private String type;
    private String electricType;
    private int callVolume;
    private int multimediaVolume;

    public int getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getName() {
        return name;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getType() {
        return type;
    }

    public String getElectricType() {
        return electricType;
    }

    public int getCallVolume() {
        return callVolume;
    }

    public int getMultimediaVolume() {
        return multimediaVolume;
    }
}
