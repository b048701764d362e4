/*
 * Logs the user out. It blanks the stored access token, user id, login name and user signature,
 * plus five more keys in the app's shared preferences. Then it opens LoginActivity as the only
 * screen of a new task.
 */
package com.pelvalix.min.util;

import android.content.Context;
import android.content.Intent;

import com.pelvalix.min.AppSetting;
import com.pelvalix.min.ui.home.activity.activity.LoginActivity;

public class LogoutUtil {

    //清除登录信息，回到登录页
    public static void clearLogout(Context context) {
        AppSetting.putAccessToken("");
        AppSetting.putUserId("");
        AppSetting.putLoginName("");
        AppSetting.putUserSig("");
        for (String key : new String[]{"groupNo", "groupName", "userType", "pwd", "type"}) {
            AppSetting.getAppSharedPrefs().put(key, "");
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK finishes every activity already in the task, so Back
        // cannot return to a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
