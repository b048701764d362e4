/*
 * Holds one maintenance order as plain properties, each with a getter and a setter, and no logic
 * of its own, so every value is stored and returned exactly as set. Status-like values such as
 * signStatus and isRead are kept as strings, so callers compare text codes rather than numbers.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class MaintenanceOrders extends BaseModel<MaintenanceOrders> {

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * id
     */
    private int id;
    /**
     * 维修人员
     */
    private String fixName;

    /**
     * 组织名称
     */
    private String groupName;

    /**
     * liftCode is the only field here without a descriptive comment; it is kept as text, so any
     * letters or leading zeros in a code are preserved unchanged.
     */
    private String liftCode;

    /**
     * 签到状态
     *0: 未签到
     * 1: 待签退
     * 2: 已签退
     */
    private String signStatus;

    /**
     * 楼层数
     */
    private String floorNumber;

    /**
     * 梯号
     */
    private String ladderNumber;

    /**
     * 时间
     */
    private String nextTime;

    /** 是否已读 */
    private String isRead;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * id is a primitive int, so an order whose id was never set reads as 0, and that 0 cannot be
     * told apart from a real id of 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFixName() {
        return fixName;
    }

    public void setFixName(String fixName) {
        this.fixName = fixName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getLiftCode() {
        return liftCode;
    }

    public void setLiftCode(String liftCode) {
        this.liftCode = liftCode;
    }

    /**
     * signStatus is documented as the codes "0", "1" and "2", but the setter accepts any string,
     * and nothing in this class rejects other values or null.
     */
    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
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

    public String getNextTime() {
        return nextTime;
    }

    public void setNextTime(String nextTime) {
        this.nextTime = nextTime;
    }

    /**
     * isRead is a string, so read checks must compare text; an order that never had it set returns
     * null, which matches no code.
     */
    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
