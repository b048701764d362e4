/*
 * Presenter for the calls view; calls(...) shows the view's loading indicator when a view is
 * attached.
 */
package com.pelvalix.min.mvp.presenter;

import com.example.libcommon.mvp.presenter.BasePresenter;
import com.pelvalix.min.mvp.contract.CallsContract;

public class CallsPresenter extends BasePresenter<CallsContract.View> implements CallsContract.Presenter {

    public CallsPresenter(CallsContract.View rootView) {
        super(rootView);
    }

    @Override
    public void calls(String fromNumber, String toNumber) {
        if (getView() != null)
            getView().showLoading();
    }
}
