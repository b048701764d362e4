/*
 * Empty model type that only inherits what BaseModel, parameterised with itself, provides.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class SecurityInspectionAnnouncement extends BaseModel<SecurityInspectionAnnouncement> {
}
