/*
 * Holds one repair record: the lift code, personnel, problem and repair notes, sign-in and
 * sign-out details, photo and signature image paths, reviewer decisions, and audit fields. Every
 * member is a plain accessor with no validation or conversion. Twelve of the fields, including
 * signStatus, both reviewer statuses, and every time field except repairTime, signInTime and
 * signOutTime, are typed Object. Whatever value their setters receive is stored as is, so callers
 * must check the runtime type before using it.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class Repair  extends BaseModel<Repair> {

    /**
     * id
     */
        private  int id;
    /**
     * 使用登记代码
     */
    private String liftCode;
    /**
     * 维保人员
     */
    private Object maintenancePersonnel;
    /**
     * 维保时间
     */
    private String repairTime;
    /**
     * 问题描述
     */
    private String problemDescription;
    /**
     * 维修情况
     */
    private String repairSituation;
    /**
     * 维修状态
     * 1.完成 2.未完成（后续要增加类型）
     */
    private String repairStatus;
    /**
     * 签到状态
     * 0: 未签到
     * 1: 待签退
     * 2: 已签退
     */
    private Object signStatus;
    /**
     * 签到人图片
     * 签到人图片 ，路径
     */
    private String signInPersonnelImg;
    /**
     * 签到地址
     */
    private String signInAddress;
    /**
     * 签到时间
     */
    private String signInTime;
    /**
     * 签退人图片
     */
    private String signOutPersonnelImg;
    /**
     * 签退地址
     */
    private String signOutAddress;
    /**
     *  签退时间
     */
    private String signOutTime;
    /**
     * 参与人员
     */
    private Object participatePersonnel;
    /**
     * 参与人员图片，路径
     */
    private String participateUserImg;
    /**
     * 参与时间
     */
    private Object participateTime;
    /**
     * 维保人签名图片
     */
    private String maintenanceSignatureImg;
    /**
     * 维修参与人签名图片
     */
    private String participateSignatureImg;
    /**
     * 机房签到照片
     */
    private String beforeMachineRoomImg;
    /**
     * 机房签退照片
     */
    private String afterMachineRoomImg;
    /**
     * 维护人员签名图片
     */
    private String ownerSignatureImg;
    /**
     * 维保签名时间
     */
    private Object ownerSignatureTime;
    /**
     * 使用单位代表签名图片
     */
    private String reviewerSignatureImg;
    /**
     * 使用单位代表签名时间
     */
    private Object reviewerSignatureTime;
    /**
     * 使用单位负责人签名状态（1.同意/0.否）
     */
    private Object reviewerStatus;
    /**
     * 组织负责人签名状态1.同意
     */
    private Object organizaReviewerStatus;
    /**
     * 备注
     * 表示组织负责人签名，或者使用单位负责人签名时不同意时需要填写的原因。
     */
    private String remarke;
    /**
     * 创建者
     */
    private Object createBy;
    /**
     * 创建时间
     */
    private Object createTime;
    /**
     * 更新着
     */
    private Object updateBy;
    /**
     * 更新时间
     */
    private Object updateTime;

    /**
     * id is a primitive int, so an unset id reads as 0; every other field in this class is a
     * reference and reads as null until it is set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLiftCode() {
        return liftCode;
    }

    public void setLiftCode(String liftCode) {
        this.liftCode = liftCode;
    }

    /**
     * Returns an Object, so the type does not say whether the value is one name, a list or some
     * other shape; check the runtime type before casting.
     */
    public Object getMaintenancePersonnel() {
        return maintenancePersonnel;
    }

    public void setMaintenancePersonnel(Object maintenancePersonnel) {
        this.maintenancePersonnel = maintenancePersonnel;
    }

    public String getRepairTime() {
        return repairTime;
    }

    public void setRepairTime(String repairTime) {
        this.repairTime = repairTime;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public String getRepairSituation() {
        return repairSituation;
    }

    public void setRepairSituation(String repairSituation) {
        this.repairSituation = repairSituation;
    }

    /**
     * repairStatus is compared as text. The setter accepts any string, including values outside
     * the documented codes, so readers should allow for other values.
     */
    public String getRepairStatus() {
        return repairStatus;
    }

    public void setRepairStatus(String repairStatus) {
        this.repairStatus = repairStatus;
    }

    /**
     * Unlike repairStatus, signStatus is typed Object, so the code may arrive as a string, as a
     * number or as null. For example, "1".equals(value) is false when the stored value is the
     * Integer 1, so a type-aware comparison is needed.
     */
    public Object getSignStatus() {
        return signStatus;
    }

    /**
     * Stores whatever is passed without converting it to a common type, so two records may hold
     * the same status in different types.
     */
    public void setSignStatus(Object signStatus) {
        this.signStatus = signStatus;
    }

    /**
     * Returns the stored path string unchanged; no path resolution or existence check happens in
     * this class.
     */
    public String getSignInPersonnelImg() {
        return signInPersonnelImg;
    }

    public void setSignInPersonnelImg(String signInPersonnelImg) {
        this.signInPersonnelImg = signInPersonnelImg;
    }

    public String getSignInAddress() {
        return signInAddress;
    }

    public void setSignInAddress(String signInAddress) {
        this.signInAddress = signInAddress;
    }

    /**
     * signInTime and signOutTime are strings, while participateTime, the signature times and the
     * audit times are Object, so time handling differs from field to field.
     */
    public String getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    public String getSignOutPersonnelImg() {
        return signOutPersonnelImg;
    }

    public void setSignOutPersonnelImg(String signOutPersonnelImg) {
        this.signOutPersonnelImg = signOutPersonnelImg;
    }

    public String getSignOutAddress() {
        return signOutAddress;
    }

    public void setSignOutAddress(String signOutAddress) {
        this.signOutAddress = signOutAddress;
    }

    public String getSignOutTime() {
        return signOutTime;
    }

    public void setSignOutTime(String signOutTime) {
        this.signOutTime = signOutTime;
    }

    public Object getParticipatePersonnel() {
        return participatePersonnel;
    }

    public void setParticipatePersonnel(Object participatePersonnel) {
        this.participatePersonnel = participatePersonnel;
    }

    public String getParticipateUserImg() {
        return participateUserImg;
    }

    public void setParticipateUserImg(String participateUserImg) {
        this.participateUserImg = participateUserImg;
    }

    /**
     * participateTime may hold any type, so parse or cast it only after checking what it actually
     * is.
     */
    public Object getParticipateTime() {
        return participateTime;
    }

    public void setParticipateTime(Object participateTime) {
        this.participateTime = participateTime;
    }

    public String getMaintenanceSignatureImg() {
        return maintenanceSignatureImg;
    }

    public void setMaintenanceSignatureImg(String maintenanceSignatureImg) {
        this.maintenanceSignatureImg = maintenanceSignatureImg;
    }

    public String getParticipateSignatureImg() {
        return participateSignatureImg;
    }

    public void setParticipateSignatureImg(String participateSignatureImg) {
        this.participateSignatureImg = participateSignatureImg;
    }

    public String getBeforeMachineRoomImg() {
        return beforeMachineRoomImg;
    }

    public void setBeforeMachineRoomImg(String beforeMachineRoomImg) {
        this.beforeMachineRoomImg = beforeMachineRoomImg;
    }

    public String getAfterMachineRoomImg() {
        return afterMachineRoomImg;
    }

    public void setAfterMachineRoomImg(String afterMachineRoomImg) {
        this.afterMachineRoomImg = afterMachineRoomImg;
    }

    public String getOwnerSignatureImg() {
        return ownerSignatureImg;
    }

    public void setOwnerSignatureImg(String ownerSignatureImg) {
        this.ownerSignatureImg = ownerSignatureImg;
    }

    /**
     * ownerSignatureTime is an Object, like reviewerSignatureTime, so neither can be compared with
     * the string sign-in or sign-out times without first converting it.
     */
    public Object getOwnerSignatureTime() {
        return ownerSignatureTime;
    }

    public void setOwnerSignatureTime(Object ownerSignatureTime) {
        this.ownerSignatureTime = ownerSignatureTime;
    }

    public String getReviewerSignatureImg() {
        return reviewerSignatureImg;
    }

    public void setReviewerSignatureImg(String reviewerSignatureImg) {
        this.reviewerSignatureImg = reviewerSignatureImg;
    }

    public Object getReviewerSignatureTime() {
        return reviewerSignatureTime;
    }

    public void setReviewerSignatureTime(Object reviewerSignatureTime) {
        this.reviewerSignatureTime = reviewerSignatureTime;
    }

    /**
     * reviewerStatus is documented with the codes 1 and 0, but as an Object it may hold either a
     * number or a string, so match its value in a type-aware way.
     */
    public Object getReviewerStatus() {
        return reviewerStatus;
    }

    public void setReviewerStatus(Object reviewerStatus) {
        this.reviewerStatus = reviewerStatus;
    }

    /**
     * organizaReviewerStatus has the same Object typing as reviewerStatus, so the same runtime
     * type checks apply before it is compared.
     */
    public Object getOrganizaReviewerStatus() {
        return organizaReviewerStatus;
    }

    public void setOrganizaReviewerStatus(Object organizaReviewerStatus) {
        this.organizaReviewerStatus = organizaReviewerStatus;
    }

    /**
     * The accessors follow the field's spelling, getRemarke and setRemarke, and the value is
     * stored with no length or content check.
     */
    public String getRemarke() {
        return remarke;
    }

    public void setRemarke(String remarke) {
        this.remarke = remarke;
    }

    /**
     * The four audit fields createBy, createTime, updateBy and updateTime are all Object; they get
     * no defaults and are set and read only through these accessors.
     */
    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }
}
