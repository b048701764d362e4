/*
 * Read-only report on a rescue, keyed by lift code and rescue number. It holds unit name,
 * reporting and entering personnel, entry time, theme, content and remark, all as strings. Only
 * getters are declared, so the values arrive from outside, and any field that was never set reads
 * as null.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class RescueReport extends BaseModel<RescueReport> {

    private String liftCode;
    private String rescueNo;
    private String unitName;
    private String reportPersonnel;
    private String entryPersonnel;
    private String entryTime;
    private String theme;
    private String content;
    private String remarke;

    public String getLiftCode() {
        return liftCode;
    }

    public String getRescueNo() {
        return rescueNo;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getReportPersonnel() {
        return reportPersonnel;
    }

    public String getEntryPersonnel() {
        return entryPersonnel;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getTheme() {
        return theme;
    }

    public String getContent() {
        return content;
    }

    public String getRemarke() {
        return remarke;
    }
}
