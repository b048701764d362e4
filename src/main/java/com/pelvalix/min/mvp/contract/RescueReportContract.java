/*
 * Submits a RescueReportEntity and signals completion through onAddReport.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.entity.RescueReportEntity;

public interface RescueReportContract {
    interface View extends BaseContract.View<Presenter>{
        void onAddReport();
    }

    interface Presenter extends BaseContract.Presenter{
        void addReport(RescueReportEntity entity);
    }
}
