/*
 * Callback that answers a data request with either the loaded data or a failure.
 */
package com.example.libcommon.base;

public interface DataSource {

    interface Callback<T> {

        void onDataLoaded(T data);

        void onDataFailure(ExceptionHandle.ResponseThrowable throwable);
    }
}
