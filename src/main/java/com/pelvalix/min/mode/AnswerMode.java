package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

/**
 * @describe 值班与应答设置
 */
public class AnswerMode extends BaseModel<AnswerMode> {

    /**
     * listenType : 0
     * timeType : 0
     * morStartTime : 0
     * morEndTime : 0
     * aftStartTime : 0
     * aftEndTime : 0
     * nigStartTime : 0
     * nigEndTime : 0
     */

    private String listenType;
    /**
     * All values are kept as raw strings; nothing here parses them or checks their range.
     */
    private String timeType;
    /**
     * These are three start/end pairs. Nothing here checks that a start comes before its end or
     * that a value is a valid time.
     */
    private String morStartTime;
    private String morEndTime;
    private String aftStartTime;
    private String aftEndTime;
    private String nigStartTime;
    private String nigEndTime;

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getListenType() {
        return listenType;
    }

    public void setListenType(String listenType) {
        this.listenType = listenType;
    }

    public String getMorStartTime() {
        return morStartTime;
    }

    public void setMorStartTime(String morStartTime) {
        this.morStartTime = morStartTime;
    }

    public String getMorEndTime() {
        return morEndTime;
    }

    public void setMorEndTime(String morEndTime) {
        this.morEndTime = morEndTime;
    }

    public String getAftStartTime() {
        return aftStartTime;
    }

    public void setAftStartTime(String aftStartTime) {
        this.aftStartTime = aftStartTime;
    }

    public String getAftEndTime() {
        return aftEndTime;
    }

    public void setAftEndTime(String aftEndTime) {
        this.aftEndTime = aftEndTime;
    }

    public String getNigStartTime() {
        return nigStartTime;
    }

    public void setNigStartTime(String nigStartTime) {
        this.nigStartTime = nigStartTime;
    }

    public String getNigEndTime() {
        return nigEndTime;
    }

    public void setNigEndTime(String nigEndTime) {
        this.nigEndTime = nigEndTime;
    }
}
