/*
 * Container for pushed message parts: a missed-alarm message, a missed-call message and an untyped
 * pay message. Only the two missed parts have setters. payMsg is read-only here and typed as
 * Object, so callers must inspect or cast it.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class WebSocketMsg extends BaseModel<WebSocketMsg> {

    private MissedAlarmMsg missedAlarmMsg;
    private MissedCallMsg missedCallMsg;
    private Object payMsg;

    public MissedAlarmMsg getMissedAlarmMsg() {
        return missedAlarmMsg;
    }

    public void setMissedAlarmMsg(MissedAlarmMsg missedAlarmMsg) {
        this.missedAlarmMsg = missedAlarmMsg;
    }

    public MissedCallMsg getMissedCallMsg() {
        return missedCallMsg;
    }

    public void setMissedCallMsg(MissedCallMsg missedCallMsg) {
        this.missedCallMsg = missedCallMsg;
    }

    public Object getPayMsg() {
        return payMsg;
    }

    /**
     * Nested empty model with no link to the outer fields.
     */
    public static class MaintenanceApp extends BaseModel<MaintenanceApp> {
    }
}
