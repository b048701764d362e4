/*
 * One maintenance item: project and requirement text, plus an int status, which is the only field
 * with a setter, so only the status can change after the item is loaded.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class MaintenanceContentRequire extends BaseModel<MaintenanceContentRequire> {

    private String maintenanceProject;
    private String maintenanceRequirement;
    private int maintenanceStatus;

    public String getMaintenanceProject() {
        return maintenanceProject;
    }

    public String getMaintenanceRequirement() {
        return maintenanceRequirement;
    }

    public int getMaintenanceStatus() {
        return maintenanceStatus;
    }

    public void setMaintenanceStatus(int maintenanceStatus) {
        this.maintenanceStatus = maintenanceStatus;
    }
}
