/*
 * Sends a group rename and two area lookups to MinManager and relays each reply to a
 * GroupNameManagerContract view. Only updateGroupName shows the loading indicator before its
 * request. Every callback hides it and, when a view is attached, passes the failure message to
 * showError or the result to one view method. A rename returns a Login object, which reaches
 * onUpdateGroupName as returned. getArea also uses a second argument to tell the view whether the
 * lookup was made without a group number.
 */
package com.pelvalix.min.mvp.presenter;

import android.text.TextUtils;

import com.example.libcommon.base.BaseResult;
import com.example.libcommon.base.DataSource;
import com.example.libcommon.base.ExceptionHandle;
import com.example.libcommon.mvp.presenter.BasePresenter;
import com.pelvalix.min.mode.AreaBean;
import com.pelvalix.min.mode.Login;
import com.pelvalix.min.mvp.contract.GroupNameManagerContract;
import com.pelvalix.min.network.MinManager;

import java.util.List;

/**
 * Presenter for renaming a group and for loading areas, either those under a group or the group's
 * current one.
 */
public class GroupNameMangerPresenter extends BasePresenter<GroupNameManagerContract.View> implements GroupNameManagerContract.Presenter {

    public GroupNameMangerPresenter(GroupNameManagerContract.View rootView) {
        super(rootView);
    }

    @Override
    public void updateGroupName(String groupId, String groupNo, String name) {
        if (getView() != null)
            getView().showLoading();
        // groupId, groupNo and the new name go to MinManager unchanged; the reply's payload is
        // typed as Login.
        MinManager.instance().updateGroupName(groupId, groupNo, name, new DataSource.Callback<BaseResult<Login>>() {

            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            @Override
            public void onDataLoaded(BaseResult<Login> baseResult) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onUpdateGroupName(baseResult.getData());
                }
            }
        });
    }

    @Override
    public void getArea(String groupNo) {
        MinManager.instance().getArea(groupNo, new DataSource.Callback<BaseResult<List<AreaBean>>>() {

            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            @Override
            public void onDataLoaded(BaseResult<List<AreaBean>> baseResult) {
                if (getView() != null) {
                    getView().hideLoading();
                    // groupNo is read here from the enclosing method, after the reply arrives.
                    // TextUtils.isEmpty is true for null or "", so getArea(null) or getArea("")
                    // leads to onArea(list, 1), while getArea("G1") leads to onArea(list, 0).
                    if (TextUtils.isEmpty(groupNo))
                        getView().onArea(baseResult.getData(), 1);
                    else
                        getView().onArea(baseResult.getData(), 0);
                }
            }
        });
    }

    @Override
    public void getCurrentArea(String groupNo) {
        // getCurrentArea also yields a list of AreaBean, but it passes that list to onCurrentArea
        // with no flag, whatever groupNo is.
        MinManager.instance().getCurrentArea(groupNo, new DataSource.Callback<BaseResult<List<AreaBean>>>() {

            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(throwable.message);
                }
            }

            @Override
            public void onDataLoaded(BaseResult<List<AreaBean>> baseResult) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onCurrentArea(baseResult.getData());
                }
            }
        });
    }
}
