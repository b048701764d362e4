package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

/**
 * @describe 设备安装详情
 */
public class DeviceInstallDetail extends BaseModel<DeviceInstallDetail> {

    /**
     * Plain holder for one install record. id is 0 until set and every other field is null.
     */
    private int id;
    private String liftCode;
    /**
     * This field and the other Object fields have no declared type, and their setters accept any
     * value. Callers must test with instanceof before casting.
     */
    private Object installPersonnel;
    private String installTime;
    private String problemDescription;
    private String installSituation;
    /**
     * installStatus and signStatus stay raw string codes; this class maps neither to a label.
     */
    private String installStatus;
    private String signStatus;
    /**
     * Image fields are plain strings; nothing here checks their format or whether they are empty.
     */
    private String signInPersonnelImg;
    private String signInAddress;
    private String signInTime;
    private String signOutPersonnelImg;
    private String signOutAddress;
    private String signOutTime;
    private Object participatePersonnel;
    private String participateUserImg;
    /**
     * Time fields differ in type. installTime, signInTime, signOutTime and createTime are strings,
     * while participateTime, ownerSignatureTime, reviewerSignatureTime and updateTime are Object.
     * Formatting code cannot treat them the same way.
     */
    private Object participateTime;
    private String maintenanceSignatureImg;
    private String participateSignatureImg;
    private String beforeMachineRoomImg;
    private String afterMachineRoomImg;
    private String ownerSignatureImg;
    private Object ownerSignatureTime;
    private String reviewerSignatureImg;
    private Object reviewerSignatureTime;
    /**
     * Both review statuses are Object. Compare them with equals against a value of the same
     * runtime type, because == on strings or boxed numbers tests identity.
     */
    private Object reviewerStatus;
    private Object organizaReviewerStatus;
    private String remarke;
    private Object createBy;
    private String createTime;
    private Object updateBy;
    private Object updateTime;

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
     * Getters return the stored reference itself, so changing a returned object changes this
     * record.
     */
    public Object getInstallPersonnel() {
        return installPersonnel;
    }

    public void setInstallPersonnel(Object installPersonnel) {
        this.installPersonnel = installPersonnel;
    }

    public String getInstallTime() {
        return installTime;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public String getInstallSituation() {
        return installSituation;
    }

    public void setInstallSituation(String installSituation) {
        this.installSituation = installSituation;
    }

    public String getInstallStatus() {
        return installStatus;
    }

    public void setInstallStatus(String installStatus) {
        this.installStatus = installStatus;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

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

    public Object getReviewerStatus() {
        return reviewerStatus;
    }

    public void setReviewerStatus(Object reviewerStatus) {
        this.reviewerStatus = reviewerStatus;
    }

    public Object getOrganizaReviewerStatus() {
        return organizaReviewerStatus;
    }

    public void setOrganizaReviewerStatus(Object organizaReviewerStatus) {
        this.organizaReviewerStatus = organizaReviewerStatus;
    }

    public String getRemarke() {
        return remarke;
    }

    public void setRemarke(String remarke) {
        this.remarke = remarke;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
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
