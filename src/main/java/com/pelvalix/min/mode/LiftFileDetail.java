/*
 * A Serializable BaseModel subclass with no fields of its own to map.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class LiftFileDetail extends BaseModel<LiftFileDetail> {
}
