/*
 * downloadAPK deletes any earlier update.apk and queues the URL with DownloadManager to that file
 * in the app's external Downloads directory. It also registers a receiver for finished downloads.
 * The receiver skips other downloads and unregisters itself when ours ends. It stops if
 * DownloadManager has no file for the download. Otherwise it calls installApk, or on API 26 and
 * later, when the app may not request installs, it opens the unknown-sources settings first.
 * downloadId and apkFile link these steps, and a second downloadAPK on the same instance replaces
 * both.
 */
package com.pelvalix.min.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Downloads the new APK with the system DownloadManager into the app's own files, then hands it to
 * the package installer. Without the install permission it opens the settings page for request
 * 2020, and MainActivity calls installApk() on return.
 */
public class DownloadUtils {

    private Context mContext;
    private DownloadManager downloadManager;
    /**
     * Holds the id returned by enqueue. The receiver matches broadcasts against it, and installApk
     * asks DownloadManager for this download's file URI.
     */
    private long downloadId;
    private File apkFile;

    public DownloadUtils(Context context) {
        mContext = context;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void downloadAPK(String url, String title, String description) {
        apkFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        // Clears the earlier file so the path is free for the new download.
        apkFile.delete();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(description);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Uses the same directory and name as apkFile, so below API 24 installApk can point at the
        // downloaded file by path.
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        downloadId = downloadManager.enqueue(request);
        // The receiver unregisters itself after our download's broadcast, so each downloadAPK call
        // registers it again.
        ContextCompat.registerReceiver(mContext, receiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for other downloads, or broadcasts without an id (which read as -1),
            // return here and leave the receiver registered.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            mContext.unregisterReceiver(this);
            // getUriForDownloadedFile returns null for a download that did not succeed, so in that
            // case nothing is installed.
            if (downloadManager.getUriForDownloadedFile(downloadId) == null) {
                return;
            }
            // From API 26 the user must allow this app to install packages. If that is not yet
            // allowed, the settings page opens and the install waits for the user to return.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !mContext.getPackageManager().canRequestPackageInstalls()) {
                Intent settings = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + mContext.getPackageName()));
                ((Activity) mContext).startActivityForResult(settings, 2020);
            } else {
                installApk();
            }
        }
    };

    public void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 7.0起不能把file://交给安装器，改用DownloadManager给出的content://
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? downloadManager.getUriForDownloadedFile(downloadId) : Uri.fromFile(apkFile);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}
