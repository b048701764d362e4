package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.CallRecordBean;

import java.util.List;

public interface CallRecordContract {
    interface View extends BaseContract.View<Presenter>{
        void onCallRecord(List<CallRecordBean> data);
        void onCreateRescue();
    }

    interface Presenter extends BaseContract.Presenter{
        /**
         * All three arguments are Strings, so their order is not checked at compile time.
         */
        void callRecord(String groupNo, String paramType, String callType);
        /**
         * Success sends no data back; the view only gets onCreateRescue.
         */
        void createRescue(String id);
    }
}
