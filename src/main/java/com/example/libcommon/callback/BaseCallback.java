/*
 * Base Retrofit callback that forwards outcomes to an optional DataSource.Callback. Transport
 * failures are turned into a ResponseThrowable by ExceptionHandle, while subclasses decide in
 * onResponse what counts as data and what counts as failure.
 */
package com.example.libcommon.callback;

import com.example.libcommon.base.DataSource;
import com.example.libcommon.base.ExceptionHandle;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Passes a request's outcome to a DataSource.Callback, which may be null (nobody listens).
 */
public abstract class BaseCallback<T, R> implements Callback<T> {

    private final DataSource.Callback<R> callback;

    public BaseCallback(DataSource.Callback<R> callback) {
        this.callback = callback;
    }

    /**
     * Drops the result silently when no listener was given.
     */
    protected void handleCallback(R data) {
        if (callback != null) {
            callback.onDataLoaded(data);
        }
    }

    protected void handleFailure(ExceptionHandle.ResponseThrowable throwable) {
        if (callback != null) {
            callback.onDataFailure(throwable);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        handleFailure(ExceptionHandle.handleException(t));
    }
}
