/*
 * Signs in to a rescue repair, loads its detail and finishes it. Each step has its own View
 * callback.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.ImageFile;
import com.pelvalix.min.mode.RescueRepair;
import com.pelvalix.min.mode.RescueRepairDetail;

import java.io.File;
import java.util.ArrayList;

public interface RescueRepairContract {
    interface View extends BaseContract.View<Presenter> {
        void onRescueRepairSignIn();

        void onRescueRepairDetail(RescueRepairDetail data);

        void onRescueRepairFinish();
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * Has the same four parameters as SignInContract's maintenanceSignIn.
         */
        void rescueRepairSignIn(String id, String maintainCode, String participateTime, File project);

        /**
         * Takes an int id, whereas rescueRepairSignIn takes a String id.
         */
        void rescueRepairDetail(int id);

        /**
         * Takes a RescueRepair plus an ArrayList of ImageFile. The callback returns no data.
         */
        void rescueRepairFinish(RescueRepair entity, ArrayList<ImageFile> imageFiles);
    }
}
