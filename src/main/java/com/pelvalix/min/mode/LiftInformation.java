/*
 * Lift record that AppSetting stores as JSON in the app's preferences. Unlike most of the other
 * beans it has setters for several fields, while id, createTime and status are read-only. number
 * and codeName have setters but no getters.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class LiftInformation extends BaseModel<LiftInformation> {

    private int id;
    private String createTime;
    private String fhoustId;
    private String port;
    private String numberNo;
    private String liftName;
    private String status;
    private String fStatus;
    private String number;
    private String codeName;
    /**
     * Typed as Object, so a JSON object here comes back from Gson as a generic map value rather
     * than as a bean.
     */
    private Object appSysElevatorFileResponse;

    public int getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFhoustId() {
        return fhoustId;
    }

    public void setFhoustId(String fhoustId) {
        this.fhoustId = fhoustId;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getNumberNo() {
        return numberNo;
    }

    public void setNumberNo(String numberNo) {
        this.numberNo = numberNo;
    }

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The accessors are named getfStatus and setfStatus to match the fStatus field.
     */
    public String getfStatus() {
        return fStatus;
    }

    public void setfStatus(String fStatus) {
        this.fStatus = fStatus;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public Object getAppSysElevatorFileResponse() {
        return appSysElevatorFileResponse;
    }
}
