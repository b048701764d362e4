/*
 * Shows the loading indicator, requests a lift's name from MinManager, and hands the result to a
 * LiftDetailContract view through onLiftName: the LiftBean on success, or null after an error
 * message on failure.
 */
package com.pelvalix.min.mvp.presenter;

import com.example.libcommon.base.BaseResult;
import com.example.libcommon.base.DataSource;
import com.example.libcommon.base.ExceptionHandle;
import com.example.libcommon.mvp.presenter.BasePresenter;
import com.pelvalix.min.mode.LiftBean;
import com.pelvalix.min.mvp.contract.LiftDetailContract;
import com.pelvalix.min.network.MinManager;

/**
 * Presenter for the lift detail screen, which looks up a lift's name by the terminal's identity id
 * and port.
 */
public class LiftDetailPresenter extends BasePresenter<LiftDetailContract.View> implements LiftDetailContract.Presenter {

    public LiftDetailPresenter(LiftDetailContract.View rootView) {
        super(rootView);
    }

    @Override
    public void closeRoom(String userId) {
    }

    @Override
    public void getLiftName(String identityId, String port) {
        // The loading indicator is shown before the lookup, so the hideLoading in either callback
        // closes it.
        if (getView() != null)
            getView().showLoading();
        MinManager.instance().getLiftName(identityId, port, new DataSource.Callback<BaseResult<LiftBean>>() {

            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                    // onLiftName(null) follows showError, so both outcomes end in one onLiftName
                    // call and the view can tell failure by the null argument.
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
