package com.pelvalix.min.mvp.presenter;

import com.example.libcommon.base.BaseResult;
import com.example.libcommon.base.DataSource;
import com.example.libcommon.base.ExceptionHandle;
import com.example.libcommon.mvp.presenter.BasePresenter;
import com.pelvalix.min.mode.RescueBean;
import com.pelvalix.min.mvp.contract.HelpContract;
import com.pelvalix.min.network.MinManager;

import java.util.List;

/**
 * Presenter for rescue requests: listing them, dispatching, fetching detail, and the video upload
 * notice.
 */
public class HelpPresenter extends BasePresenter<HelpContract.View> implements HelpContract.Presenter {

    public HelpPresenter(HelpContract.View rootView) {
        super(rootView);
    }

    @Override
    public void meetRescues(String hostId, String status) {
        if (getView() != null)
            getView().showLoading();
        // String.valueOf leaves a String unchanged, except that a null status becomes the text
        // "null" and is sent that way.
        MinManager.instance().meetRescues(hostId, String.valueOf(status), new DataSource.Callback<BaseResult<List<RescueBean>>>() {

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
                    // The list goes to the view as returned. Filtering by status is left to the
                    // server call.
                    getView().onMeetRescues(baseResult.getData());
                }
            }
        });
    }

    @Override
    public void dispatchRescueIssue(String hostId, String dispatchUrl) {
        if (getView() != null)
            getView().showLoading();
        // hostId and dispatchUrl are passed through unchanged. Success gives the view no data,
        // only onDispatchRescueIssue().
        MinManager.instance().dispatchRescueIssue(hostId, dispatchUrl, new DataSource.Callback<BaseResult>() {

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
    public void noticeUploadVideo(String userId) {
        if (getView() != null)
            getView().showLoading();
        MinManager.instance().noticeUploadVideo(userId, new DataSource.Callback<BaseResult>() {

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
        // The detail arrives as a single RescueBean and is forwarded without a null check.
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
