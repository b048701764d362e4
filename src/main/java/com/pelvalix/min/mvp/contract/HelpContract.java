/*
 * Pages through rescues, reads one rescue, notifies for a video upload, and dispatches a status
 * change, with a View callback for each request.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.RescueBean;

import java.util.List;

public interface HelpContract {
    interface View extends BaseContract.View<Presenter>{
        void onMeetRescues(List<RescueBean> data);
        void onNoticeUploadVideo();
        void onDispatchRescueIssue();
        /**
         * The detail arrives as a RescueBean, which is the same type as each item in
         * onMeetRescues' list.
         */
        void onRescueDetail(RescueBean data);
    }

    interface Presenter extends BaseContract.Presenter{
        /**
         * Page number and page size are both passed as Strings, not ints.
         */
        void meetRescues(String pageNum, String pageSize);
        void noticeUploadVideo(String id);
        /**
         * Takes the record id first, then the new status.
         */
        void dispatchRescueIssue(String id, String status);
        void rescueDetail(String id);
    }
}
