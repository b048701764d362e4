/*
 * Application singleton that configures process-wide libraries at start: the common library, the
 * IM SDK, log and HTTP settings, default pull-to-refresh header and footer, a high-importance
 * notification channel with a custom sound, and crash reporting. It also holds shared state such
 * as the audio path MainActivity uploads. Static helpers give a fresh Retrofit Api, the signing
 * certificate's SHA-1 fingerprint, and a one-second timer that, after waitTime ticks, brings the
 * app's task forward and opens WelcomeActivity.
 */
package com.pelvalix.min;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.example.libcommon.Commons;
import com.example.libcommon.http.Http;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.pelvalix.min.mode.WebSocketMsg;
import com.pelvalix.min.network.ApiEnv;
import com.pelvalix.min.network.api.Api;
import com.pelvalix.min.ui.home.activity.activity.WelcomeActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class MinApplication extends Application{

    private static final String TAG = MinApplication.class.getSimpleName();

    // Placeholder: IM SDK app id
    private static final int IM_SDK_APP_ID = 0;
    // Placeholder: Bugly app id
    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * Assigned in onCreate; getInstance returns null before the application is created.
     */
    public static MinApplication instance;
    public static int mCount;
    public static boolean mFront;
    /**
     * mTimer and mTask are non-null only while the timer runs; cntStart counts ticks, and waitTime
     * is the tick at which it fires.
     */
    private static Timer mTimer;
    static TimerTask mTask;
    static int cntStart;
    static int waitTime=10;
    private WebSocketMsg.MaintenanceApp appMsg;
    /**
     * Set from elsewhere and read by MainActivity.uploadFile to find the recording.
     */
    private String audioPath;

    public static MinApplication getInstance() {
        return instance;
    }

    public MinApplication() {

    }

    public WebSocketMsg.MaintenanceApp getAppMsg() {
        return appMsg;
    }

    public void setAppMsg(WebSocketMsg.MaintenanceApp appMsg) {
        this.appMsg = appMsg;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything in the following setup that calls getInstance sees this object.
        instance=this;
        Commons.init(this);

        V2TIMSDKConfig v2TIMSDKConfig = new V2TIMSDKConfig();
        v2TIMSDKConfig.setLogLevel(3);
        V2TIMManager.getInstance().
                initSDK(this, IM_SDK_APP_ID, v2TIMSDKConfig);
        // Logging is turned on for every environment except FORMAL.
        AppSetting.setupLogConfig(AppSetting.CurrentApiEnv != ApiEnv.FORMAL);
        AppSetting.setUpHttpConfig(true);
        refreshLayout();
        // Called here so the "honor" channel exists from startup.
        createForegroundNotification();

        CrashReport.initCrashReport(this,BUGLY_APP_ID,false);

    }

    private Notification createForegroundNotification() {
        // The sound URI points at the raw "honor" resource inside this package.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.honor);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel =
                    new NotificationChannel("honor", "honor", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("自定义来电");
            notificationChannel.setSound(uri,
                    new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build());
            // Android keeps an existing channel's sound when it is re-created, so changing the
            // sound on installed devices needs a new channel id.
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "honor");
        // The builder's sound applies on devices below API 26, where channels do not exist.
        builder.setSound(uri);
        builder.setCategory(NotificationCompat.CATEGORY_CALL);
        return builder.build();
    }


    private void refreshLayout(){
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Every SmartRefreshLayout gets a MaterialHeader and stops load-more when its content
            // does not fill the screen.
            layout.setEnableLoadMoreWhenContentNotFull(false);
            return new MaterialHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context).setFinishDuration(0).setAccentColor(Color.parseColor("#ffffff"));
        });
    }



    public static Api api(){
        // Builds a new Api proxy on each call from the Retrofit instance Http provides.
        return Http.getRetrofit().create(Api.class);
    }

    /**
     * Hashes the first signing certificate with SHA-1 and writes each byte as two uppercase hex
     * digits joined by colons, e.g. 0x0A and 0xFF give "0A:FF". Returns null if the package lookup
     * or the algorithm fails.
     */
    public String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                // Pads single-digit values, so 0x0A becomes "0A" rather than "A".
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon added after the last byte.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Does nothing while a timer already exists. The task runs at once and then every 1000 ms, so
     * with waitTime 10 the tenth run, about 9 seconds after start, brings the app forward.
     */
    private static void timerTask() {
        // 避免重复创建计时器
        if (mTimer != null || mTask != null) {
            return;
        }
        //计满 waitTime 次后把应用切回前台并显示欢迎页
        mTimer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, not the main thread.
                cntStart++;
                Log.e("timerTask","timerTask   "+cntStart);
                if (waitTime == cntStart) {
                    bringAppToFront(instance.getBaseContext(), WelcomeActivity.class);
                    // Resets the count and nulls both fields, so a later timerTask call can start
                    // again.
                    cancelTimer();
                    Log.e("timerTask","timerTask 30  "+cntStart);


                }
            }
        };
        //每秒执行一次
        mTimer.schedule(mTask, 0, 1000);

    }
    /**
     * Scans up to 20 running tasks for the first one whose base activity is in this package, moves
     * it to the front with MOVE_TASK_WITH_HOME, then launches activityClass as a MAIN/LAUNCHER
     * intent. If no task matches, nothing starts. Recent Android releases return only the caller's
     * own tasks here, and moveTaskToFront needs the REORDER_TASKS permission.
     */
    public static void bringAppToFront(Context context, Class<?> activityClass) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(20);
        for (ActivityManager.RunningTaskInfo taskInfo : taskInfos) {
            if (taskInfo.baseActivity.getPackageName().equals(context.getPackageName())) {
                Log.e("timerTask","timerTask"+"  pid "+taskInfo.id);
                Log.e("timerTask","timerTask"+"  processName "+taskInfo.topActivity.getPackageName());
                Log.e("timerTask","timerTask"+"  getPackageName "+context.getPackageName());
                am.moveTaskToFront(taskInfo.id, ActivityManager.MOVE_TASK_WITH_HOME);
                Intent intent = new Intent(context, activityClass);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setAction(Intent.ACTION_MAIN);
                // FLAG_ACTIVITY_NEW_TASK is required because the context may not be an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(intent);
                break;
            }
        }
    }
    private static void cancelTimer() {
        // The counter is reset first, so the next timer counts from zero again.
        cntStart = 0;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }
}
