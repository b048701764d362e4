/*
 * Turns the view's add, update, available-port and QR-code requests into MinManager calls and
 * reports each outcome back to the view. Every method follows the same sequence: show loading if a
 * view is attached, start the request with an anonymous DataSource.Callback, then in either
 * callback hide loading and call showError with the throwable's message or the matching success
 * hook. Each view access re-reads getView() and skips the work when it is null, so a response that
 * arrives with no view attached is dropped silently.
 */
package com.pelvalix.min.mvp.presenter;

import com.example.libcommon.base.BaseResult;
import com.example.libcommon.base.DataSource;
import com.example.libcommon.base.ExceptionHandle;
import com.example.libcommon.mvp.presenter.BasePresenter;
import com.pelvalix.min.mode.AvailablePortBean;
import com.pelvalix.min.mode.LiftInformation;
import com.pelvalix.min.mvp.contract.LiftInformationDetailContract;
import com.pelvalix.min.network.MinManager;

import java.util.List;

public class LiftInformationDetailPresenter extends BasePresenter<LiftInformationDetailContract.View> implements LiftInformationDetailContract.Presenter {

    public LiftInformationDetailPresenter(LiftInformationDetailContract.View view) {
        super(view);
    }

    /**
     * Casts object to LiftInformation before sending it, so any other type throws a
     * ClassCastException here, after showLoading has already run and before any callback could
     * hide it. A null object passes the cast and reaches MinManager as null.
     */
    @Override
    public void addLiftInformation(Object object) {
        if (getView() != null) {
            getView().showLoading();
        }
        MinManager.instance().addLiftInformation((LiftInformation) object,new DataSource.Callback<BaseResult>() {
            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            // The BaseResult body is not read; reaching this callback counts as success, and only
            // onAddLiftInformation is signalled, with no data.
            @Override
            public void onDataLoaded(BaseResult data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onAddLiftInformation();
                }
            }
        });
    }

    /**
     * Same flow and the same cast on object as addLiftInformation, but sent through
     * MinManager.updateLiftInformation and reported through onUpdateLiftInformation.
     */
    @Override
    public void updateLiftInformation(Object object) {
        if (getView() != null) {
            getView().showLoading();
        }
        MinManager.instance().updateLiftInformation((LiftInformation) object,new DataSource.Callback<BaseResult>() {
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

    /**
     * Takes no input; on success the list returned by getData() goes to onAvailablePort without
     * any filtering by this code.
     */
    @Override
    public void availablePort() {
        if (getView() != null) {
            getView().showLoading();
        }
        MinManager.instance().availablePort(new DataSource.Callback<BaseResult<List<AvailablePortBean>>>() {
            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            @Override
            public void onDataLoaded(BaseResult<List<AvailablePortBean>> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onAvailablePort(data.getData());
                }
            }
        });
    }

    /**
     * Sends a LiftInformation through qrCodeAdd rather than addLiftInformation. The cast and the
     * loading and error handling match the other methods, and success is signalled by onQrCodeAdd
     * with no data.
     */
    @Override
    public void qrCodeAdd(Object object) {
        if (getView() != null) {
            getView().showLoading();
        }
        MinManager.instance().qrCodeAdd((LiftInformation)object,new DataSource.Callback<BaseResult>() {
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
                    getView().onQrCodeAdd();
                }
            }
        });
    }

}
