/*
 * Carries the details of one maintenance sign-out: its identifiers, lift and project descriptors,
 * sign-in time, and two nested lists, one of maintenance content items and one of participants.
 * Every member is a plain accessor with no checks or derived values, so the object is a passive
 * container that is filled and read elsewhere. Both lists are stored and returned by reference, so
 * a change made through a returned list is seen by every holder of this object.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

import java.util.List;

public class MaintenanceSignOutInquire extends BaseModel<MaintenanceSignOutInquire> {


    /**
     * 主键
     */
    private int id;

    /**
     * 维保日志ID
     */
    private int maintenanceLogId;

    /**
     * 维保内容
     */
    private List<MaintenanceContentRequire> appSignOutProjectResponses;

    /**
     * 维保单位
     */
    private String endMaintenanceUnit;
    /**
     * 维保人员
     */
    private List<MaintenanceParticipants> appMaintenanceSignOutUserResponses;

    /**
     * 层楼
     */
    private String floorNumber;

    /**
     *  梯号
     */
    private String ladderNumber;


    /**
     *维保码
     */
    private String maintainCode;

    /**
     *维保单类型
     */
    private String maintainType;

    /**
     *制造商设备码
     */
    private String manufacturerEquipmentCode;

    /**
     *项目名称
     */
    private String projectName;

    /**
     *签到时间
     */
    private String signInTime;

    /**
     *电梯类型
     */
    private String type;

    /**
     *使用名称
     */
    private String useName;

    /**
     *使用登记代码
     */
    private String useNumber;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * maintenanceLogId is an int separate from id; both default to 0 when never set, so a 0 here
     * cannot be told apart from an unset link.
     */
    public int getMaintenanceLogId() {
        return maintenanceLogId;
    }

    public void setMaintenanceLogId(int maintenanceLogId) {
        this.maintenanceLogId = maintenanceLogId;
    }

    /**
     * Returns the stored list itself rather than a copy; it stays null until
     * setAppSignOutProjectResponses is called, so callers that iterate it need a null check first.
     */
    public List<MaintenanceContentRequire> getAppSignOutProjectResponses() {
        return appSignOutProjectResponses;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list show up
     * through the getter as well.
     */
    public void setAppSignOutProjectResponses(List<MaintenanceContentRequire> appSignOutProjectResponses) {
        this.appSignOutProjectResponses = appSignOutProjectResponses;
    }

    public String getEndMaintenanceUnit() {
        return endMaintenanceUnit;
    }

    public void setEndMaintenanceUnit(String endMaintenanceUnit) {
        this.endMaintenanceUnit = endMaintenanceUnit;
    }

    /**
     * Behaves like the content list: the participant list is returned by reference and is null
     * until its setter is called.
     */
    public List<MaintenanceParticipants> getAppMaintenanceSignOutUserResponses() {
        return appMaintenanceSignOutUserResponses;
    }

    public void setAppMaintenanceSignOutUserResponses(List<MaintenanceParticipants> appMaintenanceSignOutUserResponses) {
        this.appMaintenanceSignOutUserResponses = appMaintenanceSignOutUserResponses;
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

    public String getMaintainCode() {
        return maintainCode;
    }

    public void setMaintainCode(String maintainCode) {
        this.maintainCode = maintainCode;
    }

    public String getMaintainType() {
        return maintainType;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }

    public String getManufacturerEquipmentCode() {
        return manufacturerEquipmentCode;
    }

    public void setManufacturerEquipmentCode(String manufacturerEquipmentCode) {
        this.manufacturerEquipmentCode = manufacturerEquipmentCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * signInTime is kept as plain text with no parsing or format check, so any ordering or
     * arithmetic on times must parse the string first.
     */
    public String getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    /**
     * type is a free string; no set of allowed values is enforced here, so any value the setter
     * receives is kept.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public String getUseNumber() {
        return useNumber;
    }

    public void setUseNumber(String useNumber) {
        this.useNumber = useNumber;
    }
}
