/*
 * Lists security inspection announcements and loads one, with two View callbacks.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.SecurityInspectionAnnouncement;

import java.util.List;

public interface SecurityInspectionAnnouncementContract {
    interface View extends BaseContract.View<Presenter> {
        void onSecurityInspectionAnnouncement(List<SecurityInspectionAnnouncement> data);

        void onSecurityInspectionAnnouncementDetail(SecurityInspectionAnnouncement data);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * Takes three Strings in the order type, userId, id.
         */
        void securityInspectionAnnouncement(String type, String userId, String id);

        /**
         * Here the order is id then type, the reverse of the list request.
         */
        void securityInspectionAnnouncementDetail(String id, String type);
    }
}
