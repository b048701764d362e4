/*
 * Mutable holder for a rescue repair record, built from private fields with paired getters and
 * setters and no validation. It extends BaseModel typed on itself. It has the same eight fields,
 * with the same names and types, as MaintenanceSignOutEntity, so either one can be filled from the
 * other by matching each getter to the setter of the same name.
 */
package com.pelvalix.min.mode.entity;

import com.example.libcommon.base.BaseModel;
import com.pelvalix.min.mode.MaintenanceContentRequire;

import java.util.List;

public class RescueRepairEntity extends BaseModel<RescueRepairEntity> {

    /**
     * Primitive int, so it defaults to 0 when unset rather than to null.
     */
    private int id;
    private int participateUserId;
    /**
     * Both times and the address are raw Strings that are stored unparsed. Null and empty text
     * pass through untouched.
     */
    private String participateTime;
    private String signOutAddress;
    private String signOutTime;
    private String remarke;
    /**
     * Starts as null until the setter runs, so callers of the getter must handle a missing list.
     */
    private List<MaintenanceContentRequire> appSignOutProjectResponses;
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

    public void setAppSignOutProjectResponses(List<MaintenanceContentRequire> appSignOutProjectResponses) {
        // Stores the given list by reference, so the entity and the caller share one list, and
        // later changes made by either side are seen by both.
        this.appSignOutProjectResponses = appSignOutProjectResponses;
    }

    public String getMaintainCode() {
        return maintainCode;
    }

    public void setMaintainCode(String maintainCode) {
        this.maintainCode = maintainCode;
    }
}
