/*
 * Loads a page of an extension's members and deletes an extension through MinManager, for an
 * ExtensionMemberContract view. Each call shows loading if a view is attached. Its callback then
 * hides loading and passes either the failure message or the result to the view. The list arrives
 * through onExtensionMember as returned by getData(), while deletion reports only
 * onDeleteExtension().
 */
package com.pelvalix.min.mvp.presenter;

import com.example.libcommon.base.BaseResult;
import com.example.libcommon.base.DataSource;
import com.example.libcommon.base.ExceptionHandle;
import com.example.libcommon.mvp.presenter.BasePresenter;
import com.pelvalix.min.mode.ExtensionListBean;
import com.pelvalix.min.mvp.contract.ExtensionMemberContract;
import com.pelvalix.min.network.MinManager;

import java.util.List;

public class ExtensionMemberPresenter extends BasePresenter<ExtensionMemberContract.View> implements ExtensionMemberContract.Presenter {

    public ExtensionMemberPresenter(ExtensionMemberContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getExtensionMember(String id, String createTime, String pageSize, String role) {
        // id, pageSize and role are Strings like createTime and pass through without any parsing.
        if (getView() != null)
            getView().showLoading();
        // createTime is sent exactly as given. This presenter keeps no paging state, so the caller
        // tracks which page to request next.
        MinManager.instance().getExtensionMember(id, createTime, pageSize, role, new DataSource.Callback<BaseResult<List<ExtensionListBean>>>() {

            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            @Override
            public void onDataLoaded(BaseResult<List<ExtensionListBean>> baseResult) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onExtensionMember(baseResult.getData());
                }
            }
        });
    }

    @Override
    public void deleteExtension(String extensionId) {
        if (getView() != null)
            getView().showLoading();
        // deleteExtension sends only extensionId and leaves any member list the view shows
        // untouched. After onDeleteExtension, the view has to reload the list or drop the row
        // itself.
        MinManager.instance().deleteExtension(extensionId, new DataSource.Callback<BaseResult>() {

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
                    getView().onDeleteExtension();
                }
            }
        });
    }
}
