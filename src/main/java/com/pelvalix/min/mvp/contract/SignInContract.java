/*
 * Signs in to maintenance with an id, a maintainCode, a participateTime and one File, and signals
 * completion through onMaintenanceSignIn.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;

import java.io.File;

public interface SignInContract {
    interface View extends BaseContract.View<Presenter> {
        void onMaintenanceSignIn();
    }

    interface Presenter extends BaseContract.Presenter {
        void maintenanceSignIn(String id, String maintainCode, String participateTime, File project);
    }
}
