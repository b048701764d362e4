/*
 * Inserts a bitmap into the system gallery through MediaStore. The title is "pay_code_" followed
 * by the current milliseconds, so each save gets a different title.
 */
package com.pelvalix.min.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class SaveUtil {

    //存入系统相册，返回图片的uri，失败为null
    public static String saveBitmapToAlbum(Context context, Bitmap bitmap) {
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "pay_code_" + System.currentTimeMillis(), null);
    }
}
