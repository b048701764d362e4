/*
 * Three fixed server environments, each pairing an application API base URL with a second service
 * base URL. The fields can be changed through setters, and since each enum constant is a single
 * shared object, a change is seen everywhere in the process.
 */
package com.pelvalix.min.network;

public enum ApiEnv {
    DEV("http://203.0.113.10:8080/app-admin/",
            "https://trtc.tencentcloudapi.com/"),

    TEST("http://203.0.113.20/app-admin/",
            "https://trtc.tencentcloudapi.com/"),

    FORMAL("http://203.0.113.10:8080/app-admin/",
            "https://trtc.tencentcloudapi.com/");
    private String apiUrl;


    private String trtcUrl;

    ApiEnv(String apiUrl, String trtcUrl) {
        this.apiUrl = apiUrl;
        this.trtcUrl = trtcUrl;
    }

    /**
     * Builds a new two-element array on each call, with the API URL at index 0 and the second
     * service URL at index 1.
     */
    public String[] allUrls() {
        return new String[]{apiUrl, trtcUrl};
    }


    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getTrtcUrl() {
        return trtcUrl;
    }

    public void setTrtcUrl(String trtcUrl) {
        this.trtcUrl = trtcUrl;
    }

}
