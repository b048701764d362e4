/*
 * Requests maintenance orders for a userId over a start–end range, with the resulting list
 * delivered through onMaintenanceOrder.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.MaintenanceOrders;

import java.util.List;

public interface MaintenanceOrderContract {
    interface View extends BaseContract.View<Presenter> {
        void onMaintenanceOrder(List<MaintenanceOrders> data);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * Has the same parameters and item type as MaintenanceContract's maintenanceOrders.
         */
        void maintenanceOrder(String userId, String start, String end);
    }
}
