/*
 * Serializable holder for a user's phone, id, signature, name and avatar, all public and
 * unvalidated; toString prints all five, userSig included.
 */
package com.pelvalix.min.ui.home.activity.activity;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String phone;
    public String userId;
    public String userSig;
    public String userName;
    public String userAvatar;

    @Override
    public String toString() {
        return "UserModel{" +
                "phone='" + phone + '\'' +
                ", userId='" + userId + '\'' +
                ", userSig='" + userSig + '\'' +
                ", userName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                '}';
    }

}
