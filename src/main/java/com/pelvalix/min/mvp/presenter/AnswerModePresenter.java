/*
 * Connects an AnswerModeContract view to MinManager requests for a terminal's answer-mode
 * schedule, the user's status and a lift's name. Each method hands its arguments straight to the
 * matching MinManager call with an anonymous callback. The presenter keeps no state of its own
 * beyond the view held by BasePresenter. When a reply arrives, the callback hides the loading
 * indicator and passes the result, or the failure, to one view method, but only if getView() is
 * non-null at that moment, since the reply comes after the method has returned.
 */
package com.pelvalix.min.mvp.presenter;

import com.example.libcommon.base.BaseResult;
import com.example.libcommon.base.DataSource;
import com.example.libcommon.base.ExceptionHandle;
import com.example.libcommon.mvp.presenter.BasePresenter;
import com.pelvalix.min.mode.AnswerMode;
import com.pelvalix.min.mode.LiftBean;
import com.pelvalix.min.mode.UserStatus;
import com.pelvalix.min.mvp.contract.AnswerModeContract;
import com.pelvalix.min.network.MinManager;

public class AnswerModePresenter extends BasePresenter<AnswerModeContract.View> implements AnswerModeContract.Presenter {

    public AnswerModePresenter(AnswerModeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void answerModeAdd(String identityId, String timeType, String listenType, String morStartTime, String morEndTime, String aftStartTime, String aftEndTime, String nigStartTime, String nigEndTime) {
        // The nine strings pass through unchanged: timeType and listenType, then a start and end
        // time each for mor, aft and nig. Success calls onAnswerModeAdd() with nothing taken from
        // the reply.
        MinManager.instance().answerModeAdd(identityId, timeType, listenType, morStartTime, morEndTime, aftStartTime, aftEndTime, nigStartTime, nigEndTime, new DataSource.Callback<BaseResult>() {

            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            @Override
            public void onDataLoaded(BaseResult baseResult) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onAnswerModeAdd();
                }
            }
        });
    }

    @Override
    public void answerModeUpdate(String identityId, String timeType, String listenType, String morStartTime, String morEndTime, String aftStartTime, String aftEndTime, String nigStartTime, String nigEndTime) {
        // answerModeUpdate takes the same nine values as answerModeAdd. It differs only in the
        // MinManager call it makes and in signalling onAnswerModeUpdate() on success.
        if (getView() != null)
            getView().showLoading();
        MinManager.instance().answerModeUpdate(identityId, timeType, listenType, morStartTime, morEndTime, aftStartTime, aftEndTime, nigStartTime, nigEndTime, new DataSource.Callback<BaseResult>() {

            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            @Override
            public void onDataLoaded(BaseResult baseResult) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onAnswerModeUpdate();
                }
            }
        });
    }

    @Override
    public void getAnswerMode(String userId) {
        if (getView() != null) {
            getView().showLoading();
        }
        MinManager.instance().getAnswerMode(userId, new DataSource.Callback<BaseResult<AnswerMode>>() {

            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    // This failure path reports throwable.code through onErrorCode rather than a
                    // message through showError, which leaves it to the view to map the code to a
                    // response.
                    getView().onErrorCode(throwable.code);
                }
            }

            @Override
            public void onDataLoaded(BaseResult<AnswerMode> baseResult) {
                if (getView() != null) {
                    getView().hideLoading();
                    // The AnswerMode payload from getData() reaches the view as returned.
                    getView().onAnswerMode(baseResult.getData());
                }
            }
        });
    }

    @Override
    public void getUserStatus(String userId) {
        if (getView() != null) {
            getView().showLoading();
        }
        MinManager.instance().getUserStatus(userId, new DataSource.Callback<BaseResult<UserStatus>>() {

            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                // A failed status request only hides the loading indicator; the view gets neither
                // an error message nor an onUserStatus call.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onDataLoaded(BaseResult<UserStatus> baseResult) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onUserStatus(baseResult.getData());
                }
            }
        });
    }

    @Override
    public void getLiftName(String identityId, String port) {
        MinManager.instance().getLiftName(identityId, port, new DataSource.Callback<BaseResult<LiftBean>>() {

            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                    // onLiftName(null) follows the error message, so success and failure both end
                    // in onLiftName, with null meaning the lookup failed.
                    getView().onLiftName(null);
                }
            }

            @Override
            public void onDataLoaded(BaseResult<LiftBean> baseResult) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onLiftName(baseResult.getData());
                }
            }
        });
    }
}
