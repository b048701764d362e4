/*
 * Holds one entry as fourteen string fields with getters and no setters. The values are therefore
 * set either by the protected constructor that takes every field, which only subclasses and this
 * package can call, or by filling the fields directly after the no-argument constructor.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

/**
 * One call-log entry of a CallRecordBean month.
 */
public class EntityBean extends BaseModel<EntityBean> {

    private String id;
    private String liftName;
    private String startTime;
    private String type;
    private String callStatus;
    private String fhostId;
    private String zhoustId;
    private String filePath;
    private String videoPath;
    /**
     * Kept as text rather than a number, so callers have to parse it themselves.
     */
    private String callDuration;
    private String temp;
    private String port;
    private String rescueStatus;
    private String fstatus;

    /**
     * Leaves every field null, for code that fills the fields afterwards.
     */
    public EntityBean() {
    }

    /**
     * Takes the fields in declaration order; they are all strings, so arguments passed in the
     * wrong order still compile without any warning.
     */
    protected EntityBean(String id, String liftName, String startTime, String type, String callStatus,
                         String fhostId, String zhoustId, String filePath, String videoPath, String callDuration,
                         String temp, String port, String rescueStatus, String fstatus) {
        this.id = id;
        this.liftName = liftName;
        this.startTime = startTime;
        this.type = type;
        this.callStatus = callStatus;
        this.fhostId = fhostId;
        this.zhoustId = zhoustId;
        this.filePath = filePath;
        this.videoPath = videoPath;
        this.callDuration = callDuration;
        this.temp = temp;
        this.port = port;
        this.rescueStatus = rescueStatus;
        this.fstatus = fstatus;
    }

    public String getId() {
        return id;
    }

    public String getLiftName() {
        return liftName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getType() {
        return type;
    }

    public String getCallStatus() {
        return callStatus;
    }

    public String getFhostId() {
        return fhostId;
    }

    public String getZhoustId() {
        return zhoustId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getCallDuration() {
        return callDuration;
    }

    public String getTemp() {
        return temp;
    }

    public String getPort() {
        return port;
    }

    public String getRescueStatus() {
        return rescueStatus;
    }

    public String getFstatus() {
        return fstatus;
    }
}
