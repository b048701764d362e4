/*
 * Lists rescues for an id over a time range and fetches one rescue's detail.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.Rescue;
import com.pelvalix.min.mode.RescueRepairDetail;

import java.util.List;

public interface RescueContract {
    interface View extends BaseContract.View<Presenter> {
        void onRescues(List<Rescue> data);

        /**
         * The detail type is RescueRepairDetail, the same type that RescueRepairContract's
         * onRescueRepairDetail delivers.
         */
        void onRescueDetail(RescueRepairDetail data);
    }

    interface Presenter extends BaseContract.Presenter {
        void rescues(String id, String startTime, String endTime);

        void rescueDetail(String id);
    }

}
