/*
 * Maps any request failure to a ResponseThrowable with a numeric code and a message for the user.
 * A ServerException keeps its own code and message, Gson parse errors, socket timeouts and other
 * IO errors get fixed codes, and anything else becomes UNKNOWN. A refused token also sends a
 * broadcast limited to this app's package, which needs Utils to be initialized first.
 */
package com.example.libcommon.base;

import android.content.Context;
import android.content.Intent;

import com.example.libcommon.utils.Utils;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Turns whatever a request failed with into a code and a message for the UI.
 */
public class ExceptionHandle {

    /**
     * The server's code for a refused token: the app is told by the "invalid_token" broadcast.
     */
    public static final int INVALID_TOKEN = 401;

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    /**
     * Never returns null, and the original throwable stays attached as the cause.
     */
    public static ResponseThrowable handleException(Throwable e) {
        if (e instanceof ServerException) {
            ServerException se = (ServerException) e;
            if (se.code == INVALID_TOKEN) {
                Context context = Utils.context();
                // setPackage keeps the broadcast inside this app.
                context.sendBroadcast(new Intent("invalid_token").setPackage(context.getPackageName()));
            }
            return new ResponseThrowable(e, se.code, se.getMessage());
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            return new ResponseThrowable(e, PARSE_ERROR, "数据解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, TIMEOUT_ERROR, "连接超时");
        } else if (e instanceof IOException) {
            return new ResponseThrowable(e, NETWORK_ERROR, "网络连接失败");
        }
        return new ResponseThrowable(e, UNKNOWN, "未知错误");
    }

    public static class ResponseThrowable extends Exception {

        public int code;
        public String message;

        public ResponseThrowable(Throwable cause, int code, String message) {
            super(message, cause);
            this.code = code;
            this.message = message;
        }
    }

    /**
     * A reply whose code is not success.
     */
    public static class ServerException extends RuntimeException {

        public int code;

        public ServerException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
