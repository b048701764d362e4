/*
 * Middle level of the tip message shape: a target TipMessageGrandson plus two time strings. The
 * target reads null when it was never set.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class TipMessageSon extends BaseModel<TipMessageSon> {

    private TipMessageGrandson target;
    private String msgTime;
    private String msgCreateTime;

    public TipMessageGrandson getTarget() {
        return target;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getMsgCreateTime() {
        return msgCreateTime;
    }
}
