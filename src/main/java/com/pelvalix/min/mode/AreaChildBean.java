/*
 * Middle level of the area tree: a group id and name with its AreaGrandsonBean districts; the
 * fields have getters only.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

import java.util.List;

public class AreaChildBean extends BaseModel<AreaChildBean> {

    private String groupId;
    private String groupName;
    private List<AreaGrandsonBean> districts;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<AreaGrandsonBean> getDistricts() {
        return districts;
    }
}
