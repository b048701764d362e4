package com.example.libcommon.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Formats a server time (epoch milliseconds or yyyy-MM-dd HH:mm:ss) with pattern; text that
     * parses as neither comes back unchanged.
     */
    public static String getDateStr(String date, String pattern) {
        try {
            Date d = TextUtils.isDigitsOnly(date) ? new Date(Long.parseLong(date))
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(d);
        } catch (Exception e) {
            return date;
        }
    }

    public static String getDateStr() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }
}
