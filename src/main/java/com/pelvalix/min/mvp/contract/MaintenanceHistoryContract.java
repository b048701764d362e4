/*
 * Requests history maintenance by type and liftId and receives a List of HistoryMaintenance.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.HistoryMaintenance;

import java.util.List;

public interface MaintenanceHistoryContract {
    interface View extends BaseContract.View<Presenter> {
        void onHistoryMaintenanceList(List<HistoryMaintenance> data);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * The argument order is type first, then liftId.
         */
        void historyMaintenanceList(String type, String liftId);
    }
}
