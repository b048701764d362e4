/*
 * Read-only version record with an int version code, a file path, a title and content. versionCode
 * reads 0 when never set, so a comparison treats such a record as lower than any positive code.
 */
package com.pelvalix.min.mode;

import com.example.libcommon.base.BaseModel;

public class VersionBean extends BaseModel<VersionBean> {

    private int versionCode;
    private String filePath;
    private String title;
    private String content;

    public int getVersionCode() {
        return versionCode;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
