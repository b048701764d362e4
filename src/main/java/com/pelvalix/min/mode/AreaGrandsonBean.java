/*
 * Leaf of the area tree, carrying only a group id.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class AreaGrandsonBean extends BaseModel<AreaGrandsonBean> {

    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}
