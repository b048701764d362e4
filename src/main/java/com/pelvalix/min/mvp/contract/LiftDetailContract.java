package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.LiftBean;

public interface LiftDetailContract {
    interface View extends BaseContract.View<Presenter> {
        void onLiftName(LiftBean data);

        void onCloseRoom();
    }

    interface Presenter extends BaseContract.Presenter {
        void getLiftName(String liftId, String userId);

        /**
         * Keyed by an answermodeId, not the liftId that getLiftName uses.
         */
        void closeRoom(String answermodeId);
    }
}
