/*
 * Loads the available ports, and adds, updates or creates a QR code for a lift record, with a View
 * callback for each.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.AvailablePortBean;

import java.util.List;

public interface LiftInformationDetailContract {
    interface View extends BaseContract.View<Presenter> {
        void onAvailablePort(List<AvailablePortBean> data);

        void onAddLiftInformation();

        void onUpdateLiftInformation();

        void onQrCodeAdd();
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * Takes no arguments, unlike every other request here.
         */
        void availablePort();

        /**
         * The parameter is a plain Object, so the compiler accepts any payload for add, update and
         * qrCodeAdd.
         */
        void addLiftInformation(Object data);

        void updateLiftInformation(Object data);

        void qrCodeAdd(Object data);
    }
}
