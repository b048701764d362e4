/*
 * Pairs a calls request, keyed by userId and endTime, with onCalls, which receives a List of
 * Calls.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.Calls;

import java.util.List;

public interface CallsContract {
    interface View extends BaseContract.View<Presenter> {
        void onCalls(List<Calls> data);
    }

    interface Presenter extends BaseContract.Presenter {
        void calls(String userId, String endTime);
    }
}
