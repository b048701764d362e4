/*
 * Read-only login reply: a token, a userSig, a group number and name, two type fields and a pwd
 * field, all held as strings.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class Login extends BaseModel<Login> {

    private String token;
    private String userSig;
    private String groupNo;
    private String groupName;
    private String type;
    private String userType;
    private String pwd;

    public String getToken() {
        return token;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getType() {
        return type;
    }

    public String getUserType() {
        return userType;
    }

    public String getPwd() {
        return pwd;
    }
}
