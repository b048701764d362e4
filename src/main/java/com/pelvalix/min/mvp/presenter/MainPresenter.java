/*
 * Sends call records, uploads a file together with call metadata, and fetches version information,
 * each through MinManager, passing the outcome to the main view. uploadFile and versionUpgrade
 * show loading before their request; addCallLog does not, yet its callbacks call hideLoading like
 * the others. Every callback checks getView() for null first, then either shows the failure
 * message or hands the result to a view hook.
 */
package com.pelvalix.min.mvp.presenter;

import com.example.libcommon.base.BaseResult;
import com.example.libcommon.base.DataSource;
import com.example.libcommon.base.ExceptionHandle;
import com.example.libcommon.mvp.presenter.BasePresenter;
import com.pelvalix.min.mode.RecordBean;
import com.pelvalix.min.mode.RecordResult;
import com.pelvalix.min.mode.VersionBean;
import com.pelvalix.min.mvp.contract.MainContract;
import com.pelvalix.min.network.MinManager;

import java.io.File;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    public MainPresenter(MainContract.View view) {
        super(view);
    }

    /**
     * The RecordBean goes to MinManager.saveCallingLog, and the RecordResult from getData() is
     * handed to onAddCallLog.
     */
    @Override
    public void addCallLog(RecordBean recordBean) {
        MinManager.instance().saveCallingLog(recordBean,new DataSource.Callback<BaseResult<RecordResult>>() {
            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            @Override
            public void onDataLoaded(BaseResult<RecordResult> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onAddCallLog(data.getData());
                }
            }
        });
    }

    /**
     * All eleven inputs are passed to MinManager.uploadFile in the same order. Nine of them are
     * Strings, so a swapped pair still compiles. isHelp and file are passed as given, and success
     * reports onUploadFileSuccess without data.
     */
    @Override
    public void uploadFile(String bIdentity, String callDuration, String callStatus, String startTime,String endTime,String groupNo,String identityId, String type, String port, boolean isHelp, File file) {
        if (getView() != null) {
            getView().showLoading();
        }
        MinManager.instance().uploadFile(bIdentity,callDuration,callStatus,startTime,endTime,groupNo,identityId,type,port,isHelp,file,new DataSource.Callback<BaseResult>() {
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
                    getView().onUploadFileSuccess();
                }
            }
        });
    }

    /**
     * Takes no input. The VersionBean from getData() goes to onVersionUpgrade, and this presenter
     * does not compare it with anything.
     */
    @Override
    public void versionUpgrade() {
        if (getView() != null) {
            getView().showLoading();
        }
        MinManager.instance().versionUpgrade(new DataSource.Callback<BaseResult<VersionBean>>() {
            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            @Override
            public void onDataLoaded(BaseResult<VersionBean> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onVersionUpgrade(data.getData());
                }
            }
        });
    }

}
