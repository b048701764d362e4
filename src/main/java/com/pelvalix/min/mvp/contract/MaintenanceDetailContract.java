/*
 * Loads one maintenance record and submits a review of it, through two View callbacks.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.MaintenanceDetail;

import java.io.File;

public interface MaintenanceDetailContract {
    interface View extends BaseContract.View<Presenter> {
        void onMaintenanceDetail(MaintenanceDetail data);

        void onReviewerMaintenance();
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * The parameter name is spelled maintenancdId, as written.
         */
        void maintenanceDetail(String maintenancdId);

        /**
         * Takes three Strings and a single File image. The callback returns no data.
         */
        void reviewerMaintenance(String reviewerId, String reviewerContext, String exception, File reviewerImage);
    }
}
