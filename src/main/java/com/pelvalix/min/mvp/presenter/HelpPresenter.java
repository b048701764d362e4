/*
 * Drives a rescue screen: it pages through rescues, fetches one rescue's detail, sends a status
 * for a rescue and asks for a video upload notice, each through one MinManager call. Every method
 * first shows the loading indicator if a view is attached, then passes its arguments on with an
 * anonymous callback. On reply the callback hides loading and shows throwable.message on failure.
 * On success it calls the matching view method, handing over getData() only for the list and the
 * detail. The presenter holds no page or rescue state, so the caller supplies page numbers and ids
 * each time.
 */
package com.pelvalix.min.mvp.presenter;

import com.example.libcommon.base.BaseResult;
import com.example.libcommon.base.DataSource;
import com.example.libcommon.base.ExceptionHandle;
import com.example.libcommon.mvp.presenter.BasePresenter;
import com.pelvalix.min.mode.RescueBean;
import com.pelvalix.min.mvp.contract.HelpContract;
import com.pelvalix.min.network.MinManager;

import java.util.List;

public class HelpPresenter extends BasePresenter<HelpContract.View> implements HelpContract.Presenter {

    public HelpPresenter(HelpContract.View rootView) {
        super(rootView);
    }

    @Override
    public void meetRescues(String pageNum, String pageSize) {
        if (getView() != null)
            getView().showLoading();
        // String.valueOf leaves a String unchanged, except that a null pageSize becomes the text
        // "null" and is sent that way.
        MinManager.instance().meetRescues(pageNum, String.valueOf(pageSize), new DataSource.Callback<BaseResult<List<RescueBean>>>() {

            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            @Override
            public void onDataLoaded(BaseResult<List<RescueBean>> baseResult) {
                if (getView() != null) {
                    getView().hideLoading();
                    // The list goes to the view as returned.
                    getView().onMeetRescues(baseResult.getData());
                }
            }
        });
    }

    @Override
    public void dispatchRescueIssue(String id, String status) {
        if (getView() != null)
            getView().showLoading();
        // id and status are passed through unchanged. Success gives the view no data, only
        // onDispatchRescueIssue().
        MinManager.instance().dispatchRescueIssue(id, status, new DataSource.Callback<BaseResult>() {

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
                    getView().onDispatchRescueIssue();
                }
            }
        });
    }

    @Override
    public void noticeUploadVideo(String id) {
        // noticeUploadVideo sends only the rescue id. Success is reported through
        // onNoticeUploadVideo() with nothing from the reply, so the view learns only that the
        // request went through.
        if (getView() != null)
            getView().showLoading();
        MinManager.instance().noticeUploadVideo(id, new DataSource.Callback<BaseResult>() {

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
                    getView().onNoticeUploadVideo();
                }
            }
        });
    }

    @Override
    public void rescueDetail(String rescueId) {
        if (getView() != null)
            getView().showLoading();
        // rescueDetail loads a single RescueBean, the same type as the items in the meetRescues
        // list, and passes it to onRescueDetail as returned.
        MinManager.instance().rescueDetail(rescueId, new DataSource.Callback<BaseResult<RescueBean>>() {

            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            @Override
            public void onDataLoaded(BaseResult<RescueBean> baseResult) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onRescueDetail(baseResult.getData());
                }
            }
        });
    }
}
