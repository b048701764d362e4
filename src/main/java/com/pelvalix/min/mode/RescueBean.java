/*
 * Read-only record of one rescue: identifiers, lift, level, handler, times, statuses and level
 * data, all as strings, plus two nested lists. One list holds RescuePersonBean entries and the
 * other RescueLogBean entries for the issue log. Only getters are declared, with no setters or
 * constructor, so the values are put in from outside.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

import java.util.List;

public class RescueBean extends BaseModel<RescueBean> {

    private String id;
    private String rescueNo;
    private String liftName;
    private String rescueLv;
    private String handlePerson;
    private String manageTime;
    private String rescueStatus;
    private String videoStatus;
    private String levelTwoRescueData;
    private String levelThreeRescueData;
    /**
     * The list getters return the stored lists themselves, so a caller that edits one changes this
     * object. A list that was never set reads as null.
     */
    private List<RescuePersonBean> appSysLiftRescueMaintenancePersonResponses;
    private List<RescueLogBean> appSysRescueIssueLogs;

    public String getId() {
        return id;
    }

    public String getRescueNo() {
        return rescueNo;
    }

    public String getLiftName() {
        return liftName;
    }

    public String getRescueLv() {
        return rescueLv;
    }

    public String getHandlePerson() {
        return handlePerson;
    }

    public String getManageTime() {
        return manageTime;
    }

    public String getRescueStatus() {
        return rescueStatus;
    }

    public String getVideoStatus() {
        return videoStatus;
    }

    public String getLevelTwoRescueData() {
        return levelTwoRescueData;
    }

    public String getLevelThreeRescueData() {
        return levelThreeRescueData;
    }

    public List<RescuePersonBean> getAppSysLiftRescueMaintenancePersonResponses() {
        return appSysLiftRescueMaintenancePersonResponses;
    }

    public List<RescueLogBean> getAppSysRescueIssueLogs() {
        return appSysRescueIssueLogs;
    }
}
