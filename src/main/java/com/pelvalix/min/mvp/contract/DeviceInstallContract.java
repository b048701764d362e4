/*
 * Lists device installs for a userId within a start–end range, shows one by id, and submits
 * handling for one, with a View callback for each.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.DeviceInstall;

import java.io.File;
import java.util.List;

public interface DeviceInstallContract {
    interface View extends BaseContract.View<Presenter> {
        void onDeviceInstall(List<DeviceInstall> data);

        void onDeviceInstallDetail(DeviceInstall data);

        void onDeviceInstallHandle();
    }

    interface Presenter extends BaseContract.Presenter {
        void deviceInstall(String userId, String start, String end);

        void deviceInstallDetail(String id);

        /**
         * Takes the record id, two remark Strings and a single File. onDeviceInstallHandle returns
         * no data.
         */
        void deviceInstallHandle(String id, String remark, String remark2, File ids);
    }
}
