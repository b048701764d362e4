package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.TipMessage;

import java.util.List;

public interface TipMessageContract {
    interface View extends BaseContract.View<Presenter> {
        void onMessageList(List<TipMessage> data);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * The first argument is an int and the rest are Strings, in the order id, createTime,
         * pageSize, pageNum.
         */
        void messageList(int pageType, String id, String createTime, String pageSize, String pageNum);
    }
}
