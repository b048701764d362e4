/*
 * Requests maintenance orders for a userId over a start–end range and receives a List of
 * MaintenanceOrders.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.MaintenanceOrders;

import java.util.List;

public interface MaintenanceContract {
    interface View extends BaseContract.View<Presenter> {
        void onMaintenanceList(List<MaintenanceOrders> data);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * Has the same parameters and result type as MaintenanceOrderContract's maintenanceOrder.
         */
        void maintenanceOrders(String userId, String start, String end);
    }
}
