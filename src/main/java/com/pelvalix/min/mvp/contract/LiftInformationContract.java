package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.Lift;

public interface LiftInformationContract {
    interface View extends BaseContract.View<Presenter> {
        void onLiftInformation(Lift data);

        void onUpdateLiftInformation();

        void onDeleteLiftInformation();
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * id, createTime and pageSize are all Strings, so take care with argument order.
         */
        void getLiftInformation(String id, String createTime, String pageSize);

        /**
         * Takes Object, so the payload type is not checked at compile time.
         */
        void updateLiftInformation(Object data);

        void deleteLiftInformation(String id);
    }
}
