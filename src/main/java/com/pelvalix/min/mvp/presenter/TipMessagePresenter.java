/*
 * Fetches one page of tip messages from MinManager and delivers it to the view as a list. The
 * method shows loading when a view is attached, and each callback hides it before calling
 * showError or onMessageList. Responses that arrive while getView() is null are ignored.
 */
package com.pelvalix.min.mvp.presenter;

import com.example.libcommon.base.BaseResult;
import com.example.libcommon.base.DataSource;
import com.example.libcommon.base.ExceptionHandle;
import com.example.libcommon.mvp.presenter.BasePresenter;
import com.pelvalix.min.mode.TipMessage;
import com.pelvalix.min.mvp.contract.TipMessageContract;
import com.pelvalix.min.network.MinManager;

import java.util.List;

public class TipMessagePresenter extends BasePresenter<TipMessageContract.View> implements TipMessageContract.Presenter {


    public TipMessagePresenter(TipMessageContract.View view) {
        super(view);
    }

    /**
     * pageType is the only int. The four String arguments are forwarded as text, so an empty or
     * non-numeric pageSize is passed on without any check here.
     */
    @Override
    public void messageList(int pageType, String id, String createTime, String pageSize,String pageNum) {
        if (getView()!=null){
            getView().showLoading();
        }
        // pageNum is forwarded unchanged and this presenter keeps no page state, so the caller tracks
        // which page to request next.
        MinManager.instance().messageList(pageType,id,createTime,pageSize,pageNum,new DataSource.Callback<BaseResult<List<TipMessage>>>() {
            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            // The list from getData() is passed on as is. This presenter does not merge it with
            // earlier pages or check whether it is empty.
            @Override
            public void onDataLoaded(BaseResult<List<TipMessage>> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onMessageList(data.getData());
                }
            }
        });
    }
}
