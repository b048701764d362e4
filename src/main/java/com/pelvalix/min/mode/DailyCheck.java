package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

/**
 * @describe 日常检查
 */
public class DailyCheck extends BaseModel<DailyCheck> {

    private int id;
    private String projectName;
    private String floorNumber;
    private String ladderNumber;
    private String deviceAddress;
    /**
     * A boolean flag, read through isTimes().
     */
    private boolean times;
    private String accessory;
    private String describes;
    private String equipmentCode;
    private String inspectionPersonnel;
    private String inspectionTime;
    private String inspectionUnitType;
    private String signInAddress;
    private String signInTime;
    private String endMaintenanceUnit;
    private String useName;
    /**
     * Raw status code; getStatusName turns it into a label.
     */
    private String sportStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public String getLadderNumber() {
        return ladderNumber;
    }

    public void setLadderNumber(String ladderNumber) {
        this.ladderNumber = ladderNumber;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public boolean isTimes() {
        return times;
    }

    public void setTimes(boolean times) {
        this.times = times;
    }

    public String getAccessory() {
        return accessory;
    }

    public void setAccessory(String accessory) {
        this.accessory = accessory;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getEquipmentCode() {
        return equipmentCode;
    }

    public void setEquipmentCode(String equipmentCode) {
        this.equipmentCode = equipmentCode;
    }

    public String getInspectionPersonnel() {
        return inspectionPersonnel;
    }

    public void setInspectionPersonnel(String inspectionPersonnel) {
        this.inspectionPersonnel = inspectionPersonnel;
    }

    public String getInspectionTime() {
        return inspectionTime;
    }

    public void setInspectionTime(String inspectionTime) {
        this.inspectionTime = inspectionTime;
    }

    public String getInspectionUnitType() {
        return inspectionUnitType;
    }

    public void setInspectionUnitType(String inspectionUnitType) {
        this.inspectionUnitType = inspectionUnitType;
    }

    public String getSignInAddress() {
        return signInAddress;
    }

    public void setSignInAddress(String signInAddress) {
        this.signInAddress = signInAddress;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    public String getEndMaintenanceUnit() {
        return endMaintenanceUnit;
    }

    public void setEndMaintenanceUnit(String endMaintenanceUnit) {
        this.endMaintenanceUnit = endMaintenanceUnit;
    }

    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public String getSportStatus() {
        return sportStatus;
    }

    public void setSportStatus(String sportStatus) {
        this.sportStatus = sportStatus;
    }

    /**
     * The null check must come before the switch, because switching on a null String throws
     * NullPointerException. Codes "2" to "5" have labels. Null, "1" and any other value give 未知.
     */
    public String getStatusName() {
        if (sportStatus == null) {
            return "未知";
        }
        switch (sportStatus){
            case "2":
                return "正常";
            case "3":
                return "异常";
            case "4":
                return "停梯";
            case "5":
                return "异常需停梯";
            default:
                return "未知";
        }
    }

    /**
     * Null gives an empty string, but any non-null code outside "1", "2", "4" and "5" gives 维保单位,
     * for example "3" or "". So a missing type and an unknown type look different to callers.
     */
    public String getUnitType() {
        if (inspectionUnitType == null) {
            return "";
        }
        switch (inspectionUnitType){
            case "1":
                return "监管单位";
            case "2":
                return "使用单位";
            case "4":
                return "检验检测单位";
            case "5":
                return "制造单位";
        }
        return "维保单位";
    }
}
