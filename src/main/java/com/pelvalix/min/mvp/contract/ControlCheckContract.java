/*
 * Lists control checks for a userId and status, and updates one check's remark, reporting each
 * outcome through its own View callback.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.ControlCheck;

import java.util.List;

public interface ControlCheckContract {
    interface View extends BaseContract.View<Presenter> {
        void onControlCheck(List<ControlCheck> data);

        void onUpdateControlCheck();
    }

    interface Presenter extends BaseContract.Presenter {
        void controlCheck(String userId, String status);

        /**
         * The update needs only the record id and the new remark. Its callback returns no data.
         */
        void updateControlCheck(String id, String remark);
    }
}
