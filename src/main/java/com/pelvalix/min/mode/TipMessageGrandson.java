/*
 * Innermost level of the tip message shape: a lift name and a menberName, reached through
 * TipMessageSon.getTarget.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class TipMessageGrandson extends BaseModel<TipMessageGrandson> {

    private String liftName;
    private String menberName;

    public String getLiftName() {
        return liftName;
    }

    public String getMenberName() {
        return menberName;
    }
}
