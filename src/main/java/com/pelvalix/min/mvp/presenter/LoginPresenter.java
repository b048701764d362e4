/*
 * Handles login and the policy text by calling MinManager and passing the results to the view.
 * login wraps its request in showLoading and hideLoading. getPolicy starts without showLoading,
 * though its callbacks still call hideLoading. Every view call is guarded by a null check on
 * getView().
 */
package com.pelvalix.min.mvp.presenter;

import com.example.libcommon.base.BaseResult;
import com.example.libcommon.base.DataSource;
import com.example.libcommon.base.ExceptionHandle;
import com.example.libcommon.mvp.presenter.BasePresenter;
import com.pelvalix.min.mode.Login;
import com.pelvalix.min.mvp.contract.LoginContract;
import com.pelvalix.min.network.MinManager;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    /**
     * phone and code are sent in that order. On success, the Login object from getData() goes
     * straight to onLogin.
     */
    @Override
    public void login(String phone,String code) {
        if (getView() != null) {
            getView().showLoading();
        }
        MinManager.instance().login(phone,code,new DataSource.Callback<BaseResult<Login>>() {
            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            @Override
            public void onDataLoaded(BaseResult<Login> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onLogin(data.getData());
                }
            }
        });
    }

    /**
     * The policy is a String payload passed to onPolicy unchanged. A failure reaches the view
     * through showError like any other request.
     */
    @Override
    public void getPolicy() {
        MinManager.instance().getPolicy(new DataSource.Callback<BaseResult<String>>() {
            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            @Override
            public void onDataLoaded(BaseResult<String> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onPolicy(data.getData());
                }
            }
        });
    }

}
