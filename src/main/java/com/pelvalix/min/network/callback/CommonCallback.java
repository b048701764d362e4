/*
 * Routes a Retrofit reply for a BaseResult call to the success or failure path of BaseCallback;
 * only an HTTP success with a body whose code is 0 counts as success.
 */
package com.pelvalix.min.network.callback;

import com.example.libcommon.base.BaseResult;
import com.example.libcommon.base.DataSource;
import com.example.libcommon.base.ExceptionHandle;
import com.example.libcommon.callback.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class CommonCallback<T> extends BaseCallback<BaseResult<T>, BaseResult<T>> {


    public CommonCallback(DataSource.Callback callback) {
        super(callback);
    }

    @Override
    public void onResponse(Call<BaseResult<T>> call, Response<BaseResult<T>> response) {
        try {
            BaseResult<T> baseBean = response.body();
            if (response.isSuccessful() && baseBean != null) {
                if (baseBean.getCode() == 0) {
                    handleCallback(baseBean);
                } else {
                    // Any nonzero business code becomes a ServerException carrying the server's
                    // code and message.
                    handleFailure(ExceptionHandle.handleException(new ExceptionHandle.ServerException(baseBean.getCode(), baseBean.getMsg())));
                }
            } else {
                // HTTP errors and empty bodies use the HTTP status and reason phrase instead.
                handleFailure(ExceptionHandle.handleException(new ExceptionHandle.ServerException(response.code(), response.message())));
            }
        } catch (Exception e) {
            // Exceptions thrown by either handler are caught and printed here.
            e.printStackTrace();
        }
    }

}
