package com.example.libcommon.mvp.presenter;

import com.example.libcommon.mvp.BaseContract;

public class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter {

    private V mView;

    public BasePresenter(V view) {
        mView = view;
    }

    /**
     * The view, or null once it has been destroyed.
     */
    protected V getView() {
        return mView;
    }

    @Override
    public void destroy() {
        mView = null;
    }
}
