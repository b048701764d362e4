/*
 * Binds a View to its Presenter for reading and changing a user's answer mode, and for fetching
 * user status and a lift name. Every Presenter method returns void, so results can only come back
 * through the View callbacks. Add and update are separate requests with separate completion
 * callbacks.
 */
package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.AnswerMode;
import com.pelvalix.min.mode.LiftBean;
import com.pelvalix.min.mode.UserStatus;

public interface AnswerModeContract {
    interface View extends BaseContract.View<Presenter> {
        void onUserStatus(UserStatus userStatus);

        void onAnswerMode(AnswerMode answerMode);

        void onLiftName(LiftBean liftName);

        void onAnswerModeAdd();

        void onAnswerModeUpdate();

        /**
         * Carries only an int code. No Presenter method here takes a matching request, so it can
         * arrive after any of them.
         */
        void onErrorCode(int code);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * Keyed by userId. The add and update requests below are keyed by identityId instead.
         */
        void getUserStatus(String userId);

        /**
         * Add and update are both keyed by identityId. The other eight arguments are
         * identical in both.
         */
        void answerModeAdd(String identityId, String timeType, String listenType, String morStartTime,
                           String morEndTime, String aftStartTime, String aftEndTime,
                           String nigStartTime, String nigEndTime);

        void answerModeUpdate(String identityId, String timeType, String listenType, String morStartTime,
                              String morEndTime, String aftStartTime, String aftEndTime,
                              String nigStartTime, String nigEndTime);

        void getAnswerMode(String userId);

        /**
         * Has the same signature as LiftDetailContract's getLiftName, and its LiftBean result
         * arrives through onLiftName.
         */
        void getLiftName(String identityId, String port);
    }
}
