/*
 * Logs in with an account and password, and fetches the policy text, which arrives as a plain
 * String.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.Login;

public interface LoginContract {
    interface View extends BaseContract.View<Presenter> {
        void onLogin(Login data);

        void onPolicy(String data);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * The password is passed as a plain String.
         */
        void login(String account, String password);

        void getPolicy();
    }
}
