/*
 * Carries out logout, answer-mode lookup and role updates for the view through MinManager. Each
 * method shows loading when a view is attached and issues one request. In either callback it hides
 * loading, then calls showError with the failure message or a method-specific success hook.
 * getView() is checked before every view call, so a callback that arrives with no view attached
 * does nothing.
 */
package com.pelvalix.min.mvp.presenter;

import com.example.libcommon.base.BaseResult;
import com.example.libcommon.base.DataSource;
import com.example.libcommon.base.ExceptionHandle;
import com.example.libcommon.mvp.presenter.BasePresenter;
import com.pelvalix.min.mode.AnswerMode;
import com.pelvalix.min.mvp.contract.LogoutContract;
import com.pelvalix.min.network.MinManager;

public class LogoutPresenter extends BasePresenter<LogoutContract.View> implements LogoutContract.Presenter {

    public LogoutPresenter(LogoutContract.View view) {
        super(view);
    }

    /**
     * Sends no arguments. Success is reported through onLogout without any data from the result.
     */
    @Override
    public void logout() {
        if (getView() != null) {
            getView().showLoading();
        }
        MinManager.instance().logout(new DataSource.Callback<BaseResult>() {
            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            @Override
            public void onDataLoaded(BaseResult data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onLogout();
                }
            }
        });
    }

    /**
     * phone is the only input. The AnswerMode object from getData() is passed to onAnswerMode as
     * is.
     */
    @Override
    public void getAnswerMode(String phone) {
        if (getView() != null) {
            getView().showLoading();
        }
        MinManager.instance().getAnswerMode(phone,new DataSource.Callback<BaseResult<AnswerMode>>() {
            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            @Override
            public void onDataLoaded(BaseResult<AnswerMode> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onAnswerMode(data.getData());
                }
            }
        });
    }

    /**
     * Three string inputs go to MinManager.updateByRole with the callback last. Success carries no
     * data and only triggers onUpdateByRole.
     */
    @Override
    public void updateByRole(String groupNo, String identityId, String role) {
        if (getView() != null) {
            getView().showLoading();
        }
        // groupNo, identityId and role are all Strings passed in this order. Swapping them compiles
        // but sends the wrong values.
        MinManager.instance().updateByRole(groupNo,identityId,role,new DataSource.Callback<BaseResult>() {
            // throwable.message is shown as is, so the wording seen by the user comes from
            // ExceptionHandle rather than this presenter.
            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            @Override
            public void onDataLoaded(BaseResult data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onUpdateByRole();
                }
            }
        });
    }

}
