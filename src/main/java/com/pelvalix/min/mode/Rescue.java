/*
 * Models one rescue event for a lift. It holds device and location fields, the source, level and
 * rescue number, the trapped people, rescuers and dispatcher, and the rescue, report, sign and
 * repair statuses, plus a creation time and a read flag. Status and level codes are stored as
 * strings exactly as set. getLevel is the only derived value: it turns the stored level code into
 * a display numeral.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class Rescue extends BaseModel<Rescue> {

    /**
     * id
     */
    private int id;
    /**
     * 梯编码（真实数据ID）
     */
    private String deviceCode;
    /**
     * 楼层数
     */
    private String floorNumber;
    /**
     * 梯号
     */
    private String ladderNumber;
    /**
     * 地址
     */
    private String deviceAddress;
    /**
     * 电梯名称
     */
    private String liftName;
    /**
     * 按钮描述
     */
    private String buttonDesc;

    /**
     * 救援源：10085、电话、
     */
    private String rescueSource;
    /**
     * 救援级别：1.一级，2.二级
     */
    private String rescueLv;
    /**
     * 救援号
     */
    private String rescueNo;
    /**
     * 被困人员
     */
    private String rescuePersonnel;
    /**
     * 救援人员
     */
    private String participatePersonnel;
    /**
     * 发起人
     */
    private String dispatchPerson;
    /**
     * 救援状态：1.预警、2.救援中、3.已解救
     */
    private String rescueStatus;
    /**
     * 上报状态：0.未上报，1.已上报
     */
    private String reportStatus;
    /**
     * 签到状态 0. 未签到  1. 待签退 2. 已签退
     */
    private String signStatus;


    /**
     * 创建时间
     */
    private String createTime;



    /**
     * 修理状态
     */
    private String repairStatus;

    /** 是否已读 */
    private String isRead;


    /**
     * id is a primitive int, so an unset id reads as 0; every other field is a String and reads as
     * null until set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getButtonDesc() {
        return buttonDesc;
    }

    public String getDispatchPerson() {
        return dispatchPerson;
    }

    public void setDispatchPerson(String dispatchPerson) {
        this.dispatchPerson = dispatchPerson;
    }

    public void setButtonDesc(String buttonDesc) {
        this.buttonDesc = buttonDesc;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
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

    public String getLiftName() {
        return liftName;
    }

    public void setLiftName(String liftName) {
        this.liftName = liftName;
    }

    public String getParticipatePersonnel() {
        return participatePersonnel;
    }

    public void setParticipatePersonnel(String participatePersonnel) {
        this.participatePersonnel = participatePersonnel;
    }

    /**
     * reportStatus holds its documented codes as text; the setter accepts any string, so no value
     * outside those codes is rejected.
     */
    public String getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    /**
     * Returns the raw level code; getLevel derives its numeral from this same field, so setting
     * rescueLv changes what getLevel returns.
     */
    public String getRescueLv() {
        return rescueLv;
    }

    public void setRescueLv(String rescueLv) {
        this.rescueLv = rescueLv;
    }

    public String getRescueNo() {
        return rescueNo;
    }

    public void setRescueNo(String rescueNo) {
        this.rescueNo = rescueNo;
    }

    public String getRescuePersonnel() {
        return rescuePersonnel;
    }

    public void setRescuePersonnel(String rescuePersonnel) {
        this.rescuePersonnel = rescuePersonnel;
    }

    /**
     * rescueStatus is stored as given, and no order between its documented states is enforced, so
     * any value may replace any other.
     */
    public String getRescueStatus() {
        return rescueStatus;
    }

    public void setRescueStatus(String rescueStatus) {
        this.rescueStatus = rescueStatus;
    }

    public String getRescueSource() {
        return rescueSource;
    }

    public void setRescueSource(String rescueSource) {
        this.rescueSource = rescueSource;
    }

    /**
     * signStatus is a String in this class, so "1".equals(getSignStatus()) works directly whenever
     * the code was stored as text.
     */
    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getRepairStatus() {
        return repairStatus;
    }

    public void setRepairStatus(String repairStatus) {
        this.repairStatus = repairStatus;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    /**
     * Only the exact string "1" yields "一"; every other value, including "2", null, "01" and " 1",
     * falls to the else branch and yields "二". For example, rescueLv "3" gives "二".
     */
    public String getLevel(){
        if("1".equals(rescueLv)){
            return "一";
        }else {
            return "二";
        }
    }
}
