/*
 * Read-only record of a type, an identity id and a port, all kept as strings and exposed through
 * getters only.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class AvailablePortBean extends BaseModel<AvailablePortBean> {

    private String type;
    private String identityId;
    private String port;

    public String getType() {
        return type;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getPort() {
        return port;
    }
}
