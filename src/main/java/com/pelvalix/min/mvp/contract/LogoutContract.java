/*
 * Updates a role, reads the answer mode and logs out, with each result coming back through its own
 * View callback.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.AnswerMode;

public interface LogoutContract {
    interface View extends BaseContract.View<Presenter> {
        void onUpdateByRole();

        void onAnswerMode(AnswerMode data);

        void onLogout();
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * Three Strings in the order groupNo, identityId, role.
         */
        void updateByRole(String groupNo, String identityId, String role);

        /**
         * Keyed by phone, whereas AnswerModeContract's getAnswerMode takes a userId. Both deliver
         * an AnswerMode.
         */
        void getAnswerMode(String phone);

        /**
         * Takes no arguments. onLogout carries no data.
         */
        void logout();
    }
}
