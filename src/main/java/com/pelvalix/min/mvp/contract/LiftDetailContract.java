/*
 * Fetches a lift name by identityId and port, and closes a room, reporting each through its own
 * View callback.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.LiftBean;

public interface LiftDetailContract {
    interface View extends BaseContract.View<Presenter> {
        void onLiftName(LiftBean data);

        /**
         * Signals completion only. No data comes back from closeRoom.
         */
        void onCloseRoom();
    }

    interface Presenter extends BaseContract.Presenter {
        void getLiftName(String identityId, String port);

        /**
         * Keyed by an answermodeId, not the identityId that getLiftName uses.
         */
        void closeRoom(String answermodeId);
    }
}
