/*
 * Read-only record of a lift with its user list, text fields such as temp, maintenance time and
 * type, and device name, IP, port, username and password, all as strings except the nested user
 * list.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

import java.util.List;

public class LiftBean extends BaseModel<LiftBean> {

    private String liftName;
    /**
     * Null when not set; each User pairs a login name with a user name.
     */
    private List<User> loginNames;
    private String temp;
    private String maintenanceTime;
    private String type;
    private String devName;
    private String devIp;
    private String devPort;
    private String devUsername;
    private String devPassword;

    public String getLiftName() {
        return liftName;
    }

    public List<User> getLoginNames() {
        return loginNames;
    }

    public String getTemp() {
        return temp;
    }

    public String getMaintenanceTime() {
        return maintenanceTime;
    }

    public String getType() {
        return type;
    }

    public String getDevName() {
        return devName;
    }

    public String getDevIp() {
        return devIp;
    }

    public String getDevPort() {
        return devPort;
    }

    public String getDevUsername() {
        return devUsername;
    }

    public String getDevPassword() {
        return devPassword;
    }

    /**
     * Nested bean, Serializable through BaseModel like its outer class.
     */
    public static class User extends BaseModel<User> {

        private String loginName;
        private String userName;

        public String getLoginName() {
            return loginName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
