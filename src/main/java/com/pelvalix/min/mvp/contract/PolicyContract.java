/*
 * Fetches policy text, which comes back as a String, in the same shape as LoginContract's policy
 * request.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;

public interface PolicyContract {
    interface View extends BaseContract.View<Presenter> {
        void onPolicy(String data);
    }

    interface Presenter extends BaseContract.Presenter {
        void getPolicy();
    }
}
