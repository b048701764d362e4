/*
 * Empty model type that only inherits what BaseModel, parameterised with itself, provides.
 */
package com.pelvalix.min.mode.entity;

import com.example.libcommon.base.BaseModel;

public class RescueReportEntity extends BaseModel<RescueReportEntity> {
}
