package com.pelvalix.min.mvp.contract;

import com.example.libcommon.mvp.BaseContract;
import com.pelvalix.min.mode.AnswerMode;
import com.pelvalix.min.mode.LiftBean;
import com.pelvalix.min.mode.UserStatus;

/**
 * Each Presenter request has a matching View callback that receives its result.
 */
public interface AnswerModeContract {
    interface View extends BaseContract.View<Presenter> {
        void onUserStatus(UserStatus userStatus);

        void onAnswerMode(AnswerMode answerMode);

        void onLiftName(LiftBean liftName);

        void onAnswerModeAdd();

        void onAnswerModeUpdate();

        /**
         * Failures reach the view as a bare int code, with no message text.
         */
        void onErrorCode(int code);
    }

    interface Presenter extends BaseContract.Presenter {
        void getUserStatus(String userId);

        /**
         * Add is keyed by liftId and update by the record id. The other eight arguments are
         * identical in both.
         */
        void answerModeAdd(String liftId, String userId, String address, String content,
                           String workCardId, String type, String dayOfWeekPlans,
                           String weekDays, String startTime);

        void answerModeUpdate(String id, String userId, String address, String content,
                              String workCardId, String type, String dayOfWeekPlans,
                              String weekDays, String startTime);

        void getAnswerMode(String liftId);

        void getLiftName(String id, String userId);
    }
}
