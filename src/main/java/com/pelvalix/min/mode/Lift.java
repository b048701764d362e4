/*
 * One page of lifts: a list of LiftInformation along with a pageCount.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

import java.util.List;

public class Lift extends BaseModel<Lift> {

    private List<LiftInformation> liftList;
    private int pageCount;

    public List<LiftInformation> getLiftList() {
        return liftList;
    }

    public int getPageCount() {
        return pageCount;
    }
}
