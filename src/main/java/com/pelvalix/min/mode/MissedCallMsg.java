/*
 * Read-only carrier of a missed-call count and status. It declares no setters, and WebSocketMsg
 * holds one.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class MissedCallMsg extends BaseModel<MissedCallMsg> {

    private int count;
    private String status;

    public int getCount() {
        return count;
    }

    public String getStatus() {
        return status;
    }
}
