/*
 * Loads, deletes and updates lift records by forwarding each view request to MinManager and
 * relaying the outcome. Each method shows loading when a view is attached, and both callbacks hide
 * it again before calling showError with the failure message or the method's success hook. A null
 * getView() at any step skips that view call, so results that return with no view attached are
 * discarded.
 */
package com.pelvalix.min.mvp.presenter;

import com.example.libcommon.base.BaseResult;
import com.example.libcommon.base.DataSource;
import com.example.libcommon.base.ExceptionHandle;
import com.example.libcommon.mvp.presenter.BasePresenter;
import com.pelvalix.min.mode.Lift;
import com.pelvalix.min.mode.LiftInformation;
import com.pelvalix.min.mvp.contract.LiftInformationContract;
import com.pelvalix.min.network.MinManager;

public class LiftInformationPresenter extends BasePresenter<LiftInformationContract.View> implements LiftInformationContract.Presenter {

    public LiftInformationPresenter(LiftInformationContract.View view) {
        super(view);
    }

    /**
     * The Lift inside the result is handed to onLiftInformation as getData() returns it.
     * createTime and pageSize are passed as Strings, so any number formatting is up to the caller.
     */
    @Override
    public void getLiftInformation(String id, String createTime, String pageSize) {
        if (getView() != null) {
            getView().showLoading();
        }
        // id, createTime and pageSize go to MinManager unchanged and in this order. All three are
        // Strings, so swapping them still compiles.
        MinManager.instance().getLiftInformation(id,createTime,pageSize,new DataSource.Callback<BaseResult<Lift>>() {

            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            @Override
            public void onDataLoaded(BaseResult<Lift> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onLiftInformation(data.getData());
                }
            }
        });
    }

    /**
     * Only the id string is sent. Success carries no data to the view and is signalled only
     * through onDeleteLiftInformation.
     */
    @Override
    public void deleteLiftInformation(String id) {
        if (getView() != null) {
            getView().showLoading();
        }
        MinManager.instance().deleteLiftInformation(id,new DataSource.Callback<BaseResult>() {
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
                    getView().onDeleteLiftInformation();
                }
            }
        });
    }

    /**
     * Works like the detail presenter's update: object is cast to LiftInformation, so a wrong type
     * throws before the request starts and leaves the loading state shown.
     */
    @Override
    public void updateLiftInformation(Object object) {
        if (getView() != null) {
            getView().showLoading();
        }
        MinManager.instance().updateLiftInformation((LiftInformation)object,new DataSource.Callback<BaseResult>() {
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
                    getView().onUpdateLiftInformation();
                }
            }
        });
    }
}
