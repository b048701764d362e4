/*
 * Read-only message record with id, creation time and type. Its payload msgJson is kept as raw
 * text, and parsing it is left to callers.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class TipMessage extends BaseModel<TipMessage> {

    private String id;
    private String createTime;
    private String msgType;
    private String msgJson;

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMsgJson() {
        return msgJson;
    }
}
