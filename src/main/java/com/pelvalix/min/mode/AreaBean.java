/*
 * Top level of a three-level tree: a group with its number, name and id, holding AreaChildBean
 * districts, which in turn hold AreaGrandsonBean ones.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

import java.util.List;

public class AreaBean extends BaseModel<AreaBean> {

    private String groupNo;
    private String groupName;
    private String groupId;
    private List<AreaChildBean> districts;

    public String getGroupNo() {
        return groupNo;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public List<AreaChildBean> getDistricts() {
        return districts;
    }
}
