/*
 * Mutable holder for one sign-out record, made only of private fields with a getter and setter
 * each and no checks or derived values. It extends BaseModel with its own type as the parameter.
 * SignOutContract's maintenanceSignOut takes it together with a separate ImageFile list. Its eight
 * fields match RescueRepairEntity's in name and type.
 */
package com.pelvalix.min.mode.entity;

import com.example.libcommon.base.BaseModel;
import com.pelvalix.min.mode.MaintenanceContentRequire;

import java.util.List;

public class MaintenanceSignOutEntity extends BaseModel<MaintenanceSignOutEntity>{
    /**
     * This is a primitive int, so an id that was never set reads as 0, and callers cannot tell
     * that apart from an explicit 0.
     */
    private int id;
    private int participateUserId;
    private String participateTime;
    private String signOutAddress;
    /**
     * Times are plain Strings. No format is parsed or checked, so any text, including null, is
     * stored exactly as given.
     */
    private String signOutTime;
    private String remarke;
    private String maintainCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParticipateUserId() {
        return participateUserId;
    }

    public void setParticipateUserId(int participateUserId) {
        this.participateUserId = participateUserId;
    }

    public String getParticipateTime() {
        return participateTime;
    }

    public void setParticipateTime(String participateTime) {
        this.participateTime = participateTime;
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

    public String getRemarke() {
        return remarke;
    }

    public void setRemarke(String remarke) {
        this.remarke = remarke;
    }

    public List<MaintenanceContentRequire> getAppSignOutProjectResponses() {
        return appSignOutProjectResponses;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later edits to that list show through
     * the getter. Null is stored as is.
     */
    public void setAppSignOutProjectResponses(List<MaintenanceContentRequire> appSignOutProjectResponses) {
        this.appSignOutProjectResponses = appSignOutProjectResponses;
    }

    /**
     * This field is declared after its accessors. Java resolves fields regardless of their order
     * in the class, so the placement changes nothing.
     */
    private List<MaintenanceContentRequire> appSignOutProjectResponses;


    public String getMaintainCode() {
        return maintainCode;
    }

    public void setMaintainCode(String maintainCode) {
        this.maintainCode = maintainCode;
    }
}
