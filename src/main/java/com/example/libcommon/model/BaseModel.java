package com.example.libcommon.model;

/**
 * The same base under the package some beans import.
 */
public class BaseModel<T> extends com.example.libcommon.base.BaseModel<T> {
}
