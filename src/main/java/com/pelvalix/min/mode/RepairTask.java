/*
 * Describes one repair task for a lift: the project and lift names, floor and ladder numbers,
 * device code and address, repair and sign statuses, using unit, last maintenance unit and a read
 * flag. It only stores and returns these values through paired accessors, with no checks or
 * derived fields.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class RepairTask extends BaseModel<RepairTask> {

    /**
     * id
     */
    private int id;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 电梯名称
     */
    private String liftName;
    /**
     * 楼层
     */
    private String floorNumber;
    /**
     * 梯号
     */
    private String ladderNumber;
    /**
     * 梯编码(设备Id)
     */
    private String deviceCode;
    /**
     * 设备地址
     */
    private String deviceAddress;

    /**
     * 是否维修 1 维修 2 未维修
     */
    private String repairStatus;
    /**
     * 是 否 签 到 ， 0-未 签 到 1-已 签到， 2-已 签退
     */
    private Object signStatus;
    /**
     * 使用单位名称
     */
    private String useName;
    /**
     * 最后维保单位
     */
    private String endMaintenanceUnit;

    /** 是否读取   1是 0否*/
    private String isRead;

    /**
     * id is a primitive int, so a task whose id was never set reads as 0 rather than null.
     */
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

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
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

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    /**
     * repairStatus is documented with the codes "1" and "2" but is stored as any string, so a
     * value outside those two passes through unchanged.
     */
    public String getRepairStatus() {
        return repairStatus;
    }

    public void setRepairStatus(String repairStatus) {
        this.repairStatus = repairStatus;
    }

    /**
     * Here signStatus is an Object, while Rescue and MaintenanceOrders hold the same sign codes as
     * String, so code shared across these classes must allow for a number, a string or null.
     */
    public Object getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(Object signStatus) {
        this.signStatus = signStatus;
    }

    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public String getEndMaintenanceUnit() {
        return endMaintenanceUnit;
    }

    public void setEndMaintenanceUnit(String endMaintenanceUnit) {
        this.endMaintenanceUnit = endMaintenanceUnit;
    }

    /**
     * isRead is documented as "1" or "0" in text form; an unset value is null, which matches
     * neither code.
     */
    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
