/*
 * Sends call-record lookups and rescue creation to MinManager and turns each reply into one call
 * on the CallRecordContract view, after hiding its loading indicator. Neither method keeps state,
 * so each request stands alone.
 */
package com.pelvalix.min.mvp.presenter;

import com.example.libcommon.base.BaseResult;
import com.example.libcommon.base.DataSource;
import com.example.libcommon.base.ExceptionHandle;
import com.example.libcommon.mvp.presenter.BasePresenter;
import com.pelvalix.min.mode.CallRecordBean;
import com.pelvalix.min.mvp.contract.CallRecordContract;
import com.pelvalix.min.network.MinManager;

import java.util.List;

/**
 * Presenter for call records and for starting a rescue from a call record. Results reach the view
 * only while it is attached.
 */
public class CallRecordPresenter extends BasePresenter<CallRecordContract.View> implements CallRecordContract.Presenter {

    public CallRecordPresenter(CallRecordContract.View rootView) {
        super(rootView);
    }

    @Override
    public void callRecord(String groupNo, String paramType, String callType) {
        // groupNo, paramType and callType are passed through unchanged, and the list from
        // getData() reaches onCallRecord as returned.
        MinManager.instance().callRecord(groupNo, paramType, callType, new DataSource.Callback<BaseResult<List<CallRecordBean>>>() {

            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            @Override
            public void onDataLoaded(BaseResult<List<CallRecordBean>> baseResult) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onCallRecord(baseResult.getData());
                }
            }
        });
    }

    @Override
    public void createRescue(String id) {
        // The loading indicator is shown before the request, so the view stays busy until one of
        // the two callbacks hides it.
        if (getView() != null)
            getView().showLoading();
        MinManager.instance().createRescue(id, new DataSource.Callback<BaseResult>() {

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
                    // Success passes no data on; onCreateRescue() only signals that the request
                    // succeeded.
                    getView().onCreateRescue();
                }
            }
        });
    }
}
