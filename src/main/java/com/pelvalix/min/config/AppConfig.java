package com.pelvalix.min.config;

/**
 * Mutable static settings shared app-wide; the int values start at zero.
 */
public class AppConfig {

    public static int IS_IM_DEMO = 0;

    /**
     * IM SDK appid
     */
    public static int DEMO_SDK_APPID = 0;

    public static int DEMO_TEST_ENVIRONMENT = 0;

    public static int DEMO_UI_STYLE = 0;

    public static String DEMO_VERSION_NAME = "7.3.4358";
}
