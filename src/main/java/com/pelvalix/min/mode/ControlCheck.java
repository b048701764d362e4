package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

/**
 *
 * @describe 依据控制检查
 */
public class ControlCheck extends BaseModel<ControlCheck> {

    /**
     * id and unitId are 0 until set; every string field is null.
     */
    private int id;
    private String checkCategory;
    private String checkElevatorCode;
    private String enclosure;
    private String endTime;
    private String startTime;
    private String inspector;
    private String opinionsInspectedUnit;
    private String problemDescription;
    private String remarke;
    private String reply;
    private String sign;
    private String solutionDescription;
    private String treatmentMeasure;
    private String unitCategory;
    private int unitId;
    private String projectName;
    private String deviceAddress;
    private String floorNumber;
    private String ladderNumber;
    /**
     * isSign and isRead are string codes, not booleans, so compare them by value.
     */
    private String isSign;
    private String unitName;
    private String isRead;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCheckCategory() {
        return checkCategory;
    }

    public void setCheckCategory(String checkCategory) {
        this.checkCategory = checkCategory;
    }

    public String getCheckElevatorCode() {
        return checkElevatorCode;
    }

    public void setCheckElevatorCode(String checkElevatorCode) {
        this.checkElevatorCode = checkElevatorCode;
    }

    public String getEnclosure() {
        return enclosure;
    }

    public void setEnclosure(String enclosure) {
        this.enclosure = enclosure;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getInspector() {
        return inspector;
    }

    public void setInspector(String inspector) {
        this.inspector = inspector;
    }

    public String getOpinionsInspectedUnit() {
        return opinionsInspectedUnit;
    }

    public void setOpinionsInspectedUnit(String opinionsInspectedUnit) {
        this.opinionsInspectedUnit = opinionsInspectedUnit;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public String getRemarke() {
        return remarke;
    }

    public void setRemarke(String remarke) {
        this.remarke = remarke;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSolutionDescription() {
        return solutionDescription;
    }

    public void setSolutionDescription(String solutionDescription) {
        this.solutionDescription = solutionDescription;
    }

    public String getTreatmentMeasure() {
        return treatmentMeasure;
    }

    public void setTreatmentMeasure(String treatmentMeasure) {
        this.treatmentMeasure = treatmentMeasure;
    }

    public String getUnitCategory() {
        return unitCategory;
    }

    public void setUnitCategory(String unitCategory) {
        this.unitCategory = unitCategory;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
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

    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    /**
     * Maps the treatmentMeasure code to a label: "0" gives 实施查封 and "1" gives 下达监察指令书. Any other
     * value, null included, gives 其他. Putting the literal first means a null code never throws.
     */
    public String getActionType() {
        if ("0".equals(treatmentMeasure)){
            return "实施查封";
        }else if ("1".equals(treatmentMeasure)){
            return "下达监察指令书";
        }else {
            return "其他";
        }
    }

    /**
     * Label for the unitCategory code: "0" gives 使用单位 and "1" gives 维保单位. Anything else, null
     * included, falls to 检查检验单位. It has no get prefix, so getUnitCategory still returns the raw
     * code.
     */
    public String unitCategory() {
        if ("0".equals(unitCategory)){
            return "使用单位";
        } else if ("1".equals(unitCategory)){
            return "维保单位";
        } else {
            return "检查检验单位";
        }
    }
}
