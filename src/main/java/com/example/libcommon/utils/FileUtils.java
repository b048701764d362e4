/*
 * Null-safe check that a File exists and is a regular file.
 */
package com.example.libcommon.utils;

import java.io.File;

public class FileUtils {

    public static boolean isFile(File file) {
        return file != null && file.isFile();
    }
}
