/*
 * Fetches the policy text from MinManager and hands it to the view; LoginPresenter.getPolicy makes
 * the same request. No loading indicator is shown before the call, but both callbacks call
 * hideLoading when a view is attached, and a failure goes to showError with the throwable's
 * message.
 */
package com.pelvalix.min.mvp.presenter;

import com.example.libcommon.base.BaseResult;
import com.example.libcommon.base.DataSource;
import com.example.libcommon.base.ExceptionHandle;
import com.example.libcommon.mvp.presenter.BasePresenter;
import com.pelvalix.min.mvp.contract.PolicyContract;
import com.pelvalix.min.network.MinManager;

public class PolicyPresenter extends BasePresenter<PolicyContract.View> implements PolicyContract.Presenter {

    public PolicyPresenter(PolicyContract.View view) {
        super(view);
    }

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

            // The String from getData() reaches onPolicy unchanged.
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
