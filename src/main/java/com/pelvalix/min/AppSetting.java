package com.pelvalix.min;

import com.blankj.utilcode.util.SPUtils;
import com.example.libcommon.http.Http;
import com.example.libcommon.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvalix.min.mode.LiftInformation;
import com.pelvalix.min.network.ApiEnv;

import java.util.List;

/**
 * The server the app talks to and what it keeps between runs (in the app's preferences).
 */
public final class AppSetting {

    public static ApiEnv CurrentApiEnv = ApiEnv.DEV;

    private AppSetting() {
    }

    /**
     * The server's host. The system property min.host (host:port) points the API, the WebSocket and
     * the policy page at another machine, such as a stand-in server; a device never sets it.
     */
    public static String getHost() {
        return System.getProperty("min.host", "203.0.113.10");
    }

    public static void setupLogConfig(boolean debug) {
        LogUtils.setEnable(debug);
    }

    public static void setUpHttpConfig(boolean debug) {
        Http.setBaseUrl(System.getProperty("min.host") == null ? CurrentApiEnv.getApiUrl()
                : "http://" + getHost() + "/app-admin/");
    }

    public static SPUtils getAppSharedPrefs() {
        return SPUtils.getInstance();
    }

    public static String getAccessToken() {
        return getAppSharedPrefs().getString("accessToken");
    }

    public static void putAccessToken(String accessToken) {
        getAppSharedPrefs().put("accessToken", accessToken);
    }

    public static String getUserId() {
        return getAppSharedPrefs().getString("userId");
    }

    public static void putUserId(String userId) {
        getAppSharedPrefs().put("userId", userId);
    }

    public static String getLoginName() {
        return getAppSharedPrefs().getString("loginName");
    }

    public static void putLoginName(String loginName) {
        getAppSharedPrefs().put("loginName", loginName);
    }

    public static String getUserSig() {
        return getAppSharedPrefs().getString("userSig");
    }

    public static void putUserSig(String userSig) {
        getAppSharedPrefs().put("userSig", userSig);
    }

    /**
     * The lifts stored by setLifts, or null.
     */
    public static List<LiftInformation> getLifts() {
        return new Gson().fromJson(getAppSharedPrefs().getString("lifts"), new TypeToken<List<LiftInformation>>() {
        }.getType());
    }

    public static void setLifts(List<LiftInformation> lifts) {
        getAppSharedPrefs().put("lifts", new Gson().toJson(lifts));
    }
}
