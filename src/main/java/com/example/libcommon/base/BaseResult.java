package com.example.libcommon.base;

/**
 * The server's reply: code 0 is success, otherwise msg tells why.
 */
public class BaseResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
