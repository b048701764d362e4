/*
 * Forwards adding and renaming an extension to MinManager and reports the outcome to an
 * ExtensionManagerContract view. Both methods follow one order: show loading if a view is
 * attached, send the request, then on reply hide loading and either show the failure message or
 * call the matching success method. No state is kept between calls.
 */
package com.pelvalix.min.mvp.presenter;

import com.example.libcommon.base.BaseResult;
import com.example.libcommon.base.DataSource;
import com.example.libcommon.base.ExceptionHandle;
import com.example.libcommon.mvp.presenter.BasePresenter;
import com.pelvalix.min.mvp.contract.ExtensionManagerContract;
import com.pelvalix.min.network.MinManager;

public class ExtensionManagerPresenter extends BasePresenter<ExtensionManagerContract.View> implements ExtensionManagerContract.Presenter {

    public ExtensionManagerPresenter(ExtensionManagerContract.View rootView) {
        super(rootView);
    }

    @Override
    public void addExtension(String identityId, String name, String role) {
        if (getView() != null)
            getView().showLoading();
        // identityId, name and role go to MinManager unchanged.
        MinManager.instance().addExtension(identityId, name, role, new DataSource.Callback<BaseResult>() {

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
                    getView().onAddExtension();
                }
            }
        });
    }

    /**
     * updateExtension identifies the extension by id and sends only the new name; unlike
     * addExtension it carries no identityId or role.
     */
    @Override
    public void updateExtension(String id, String name) {
        if (getView() != null)
            getView().showLoading();
        MinManager.instance().updateExtension(id, name, new DataSource.Callback<BaseResult>() {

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
                    // As with onAddExtension, success hands the view no data from the reply, so
                    // any updated record has to be fetched separately.
                    getView().onUpdateExtension();
                }
            }
        });
    }
}
