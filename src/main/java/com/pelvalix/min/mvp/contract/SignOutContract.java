/*
 * Queries a maintenance sign-out and submits one, with two View callbacks.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.ImageFile;
import com.pelvalix.min.mode.MaintenanceSignOutInquire;
import com.pelvalix.min.mode.entity.MaintenanceSignOutEntity;

import java.util.ArrayList;

public interface SignOutContract {
    interface View extends BaseContract.View<Presenter> {
        void onMaintenanceSignOutInquire(MaintenanceSignOutInquire data);

        void onMaintenanceSignOut();
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * Takes an int id, not a String.
         */
        void maintenanceSignOutInquire(int id);

        /**
         * The entity and its images are passed separately. The entity's appSignOutProjectResponses
         * list does not hold these ImageFile objects.
         */
        void maintenanceSignOut(MaintenanceSignOutEntity entity, ArrayList<ImageFile> imageFiles);
    }
}
