package com.example.libcommon.base;

import java.io.Serializable;

/**
 * Base of the app's beans: they travel in Intent extras, so they are Serializable.
 * It holds no fields, so Gson maps only the subclass's own fields.
 */
public class BaseModel<T> implements Serializable {
}
