package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.RecordBean;
import com.pelvalix.min.mode.RecordResult;
import com.pelvalix.min.mode.VersionBean;

import java.io.File;

public interface MainContract {
    interface View extends BaseContract.View<Presenter> {
        void onUploadFileSuccess();

        /**
         * Failure has its own callback, separate from success.
         */
        void onUploadFileFail();

        void onVersionUpgrade(VersionBean data);

        void onAddCallLog(RecordResult data);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * Nine of the eleven parameters are Strings, so a swapped argument still compiles. Only
         * isHelp and the File have distinct types.
         */
        void uploadFile(String bIdentity, String callDuration, String callStatus, String startTime, String endTime, String groupNo, String identityId, String type, String port, boolean isHelp, File file);

        void versionUpgrade();

        void addCallLog(RecordBean record);
    }
}
