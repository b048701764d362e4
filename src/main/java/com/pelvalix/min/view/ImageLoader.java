/*
 * Shows the placeholder at once. For a non-empty url, it then downloads and decodes the image on a
 * new thread and posts the bitmap to the main thread for the ImageView. Each call with a url
 * starts its own download.
 */
package com.pelvalix.min.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageLoader {

    /**
     * Shows the placeholder (0: none), then the image downloaded from url.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        // This line runs on the caller's thread, so loadImage must be called on the main thread.
        imageView.setImageResource(placeholder);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                // decodeStream returns null for data that is not an image, and the posted null
                // then clears the placeholder.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // Views may only change on the main thread, hence the post. A failed download is
                // only printed, so the placeholder stays.
                new Handler(Looper.getMainLooper()).post(() -> imageView.setImageBitmap(bitmap));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
