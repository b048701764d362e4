/*
 * Keeps an OkHttp WebSocket open to the server for the logged-in user and forwards its text
 * messages to the app as package-local broadcasts. Each onStartCommand closes any old socket,
 * opens a new one, restarts a ten-second heartbeat on a main-thread Handler and takes a partial
 * wake lock. onDestroy undoes the heartbeat, the socket and the lock. The heartbeat sends appPing
 * and clears heart; a reply containing nomsg, or a newly opened socket, sets it again, and a tick
 * that finds it still cleared reconnects instead of pinging.
 */
package com.pelvalix.min.network.socket;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.pelvalix.min.AppSetting;
import com.pelvalix.min.R;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class JWebSocketClientService extends Service {

    private int totalNum = 0;
    /**
     * Replaced on every connect and set to null by closeConnect, so every reader must check it for
     * null.
     */
    public WebSocket mWebSocket;
    private OkHttpClient mClient;
    private Request request;
    private JWebSocketClientBinder mBinder = new JWebSocketClientBinder();
    /**
     * Used by GrayInnerService for its startForeground call; sendNotification uses id 1 instead.
     */
    private final static int GRAY_SERVICE_ID = 1001;
    //灰色保活
    public static class GrayInnerService extends Service {
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Enters the foreground with an empty notification, removes it at once with
            // stopForeground(true), then stops this helper service, so each start is short-lived.
            startForeground(GRAY_SERVICE_ID, new Notification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
    // 防止锁屏或者切到后台进入 CPU 睡眠状态导致定时器不执行或者 WebSocket 断开
    PowerManager.WakeLock wakeLock;
    /**
     * Creates the lock once and acquires it with no timeout, so it stays held until onDestroy
     * releases it; the null check stops repeated starts from stacking acquisitions.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK|PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    /**
     * OkHttp calls these methods on its own threads, so heart, which the main-thread heartbeat
     * also reads, is volatile.
     */
    private WebSocketListener webSocketListener = new WebSocketListener() {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // A freshly opened socket counts as alive, so the next heartbeat tick pings instead of
            // reconnecting.
            heart = true;
            Log.e("JWebSocketClientService", "socket is open");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Log.e("JWebSocketClientService", "received message：" + text);
            // Any text containing nomsg is taken as a heartbeat reply and not broadcast;
            // everything else, including an empty string, goes to the app.
            if (!TextUtils.isEmpty(text) && text.indexOf("nomsg") != -1) {
                heart = true;
            } else {
                Intent intent = new Intent();
                intent.setAction("socket_msg");
                // setPackage limits delivery to this app's receivers, which must listen for action
                // socket_msg and read the text from the message extra.
                intent.setPackage(getPackageName());
                intent.putExtra("message", text);
                sendBroadcast(intent);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // The closing, closed and failure callbacks only log. Recovery is left to the
            // heartbeat, which reconnects once a ping goes a full period without a reply.
            super.onClosing(webSocket, code, reason);
            Log.e("JWebSocketClientService", "Invoked when the remote peer has indicated that no more incoming messages will be transmitted");
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            Log.e("JWebSocketClientService", "onClosed");
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            Log.e("JWebSocketClientService", "onFailure=>" + t.getMessage());
        }
    };

    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            // Returns the running service itself, so bound callers use its public methods
            // directly; this works only for components in the same process.
            return JWebSocketClientService.this;
        }
    }

    //用于Activity和service通讯
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    private String channelId = "com.elevator.maintenance";
    private String channelName = "Channel One";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Closing first keeps one socket per service, and removing pending callbacks before
        // posting keeps repeated starts from running parallel loops. START_STICKY lets the system
        // recreate the service after it is killed; the intent is never read, so a null one does no
        // harm.
        closeConnect();
        initSocketClient();
        mHandler.removeCallbacks(heartBeatRunnable);
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);//开启心跳检测
        acquireWakeLock();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // The heartbeat stops before the socket closes, so a tick cannot reconnect a service that
        // is being destroyed.
        mHandler.removeCallbacks(heartBeatRunnable);
        closeConnect();
        if (null != wakeLock) {
            wakeLock.release();
            wakeLock = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化websocket连接
     */
    private void initSocketClient() {
        // Uses the http scheme because HttpUrl.get accepts only http and https; OkHttp upgrades
        // the request itself. The login name goes in unescaped, so characters that are illegal in
        // a URI make URI.create throw.
        String wsUrl = "http://" + AppSetting.getHost() + "/pelvalix-admin/app/userWebsocketServer/" + AppSetting.getLoginName();
        URI uri = URI.create(wsUrl);
        // A new client is built on every init; besides the appPing heartbeat, OkHttp sends
        // protocol ping frames every 40 seconds.
        mClient = new OkHttpClient.Builder()
                .pingInterval(40, TimeUnit.SECONDS)
                .build();
        request = new Request.Builder()
                .url(HttpUrl.get(uri))
                .build();
        // newWebSocket returns at once and connects in the background; the outcome arrives through
        // onOpen or onFailure.
        mWebSocket=mClient.newWebSocket(request, webSocketListener);
    }

    /**
     * Reuses the client and request saved by initSocketClient, so that method must have run first;
     * a failure here is only printed, and the next heartbeat tick retries.
     */
    private void connect() {
        new Thread() {
            @Override
            public void run() {
                try {
                    mWebSocket=mClient.newWebSocket(request, webSocketListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 发送消息
     */
    public void sendMsg(String msg) {
        // Does nothing while no socket exists; send only queues the text, and its boolean result
        // is ignored, so text sent on a closed socket is dropped.
        if (null != mWebSocket) {
            mWebSocket.send(msg);
            Log.e("JWebSocketClientService", "send message： " + msg);
        }
    }

    /**
     * 断开连接
     */
    private void closeConnect() {
        try {
            if(mWebSocket!=null){
                // Code 1000 is a normal closure; the flag is false when the socket was already
                // closing or closed.
                boolean shutDownFlag = mWebSocket.close(1000,"manual close");
                Log.e("JWebSocketClientService", "shutDownFlag " + shutDownFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared even if close threw, so later sends do nothing until a new socket is made.
            mWebSocket= null;
        }
    }



    //    -------------------------------------消息通知--------------------------------------------------------
    /**
     * 启动通知displayNotificationMessage
     *
     * @param message 消息
     * @param cls     点击通知打开的Activity
     */
    private void checkLockAndShowNotification(String title, String message, Class<?> cls) {
        //管理锁屏的一个服务
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // Both branches post the same notification; the lock state only decides whether a dark
        // screen is woken first.
        if (km.inKeyguardRestrictedInputMode()) {//锁屏
//          判断是否灭屏
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (!powerManager.isScreenOn()) {
                //ACQUIRE_CAUSES_WAKEUP这个参数能从黑屏唤醒屏幕
                PowerManager.WakeLock wl=powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,"bright");
                // Acquired and released at once: ACQUIRE_CAUSES_WAKEUP turns the screen on, and no
                // lock is left held.
                wl.acquire();  //点亮屏幕
                wl.release();  //任务结束后释放
            }
            sendNotification(title, message, cls);
        } else {
            sendNotification(title, message, cls);
        }
    }

    /**
     * 开启一个在通知栏通知的通知
     */
    private void sendNotification(String title, String message, Class<?> cls) {
        Intent clickIntent = new Intent();
        clickIntent.setClass(JWebSocketClientService.this, cls);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose target is updated to the latest class.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = null;
        // From Android O a channel is required; creating it again with the same id is allowed and
        // keeps the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setChannelId(channelId);

        } else {
            notificationBuilder = new NotificationCompat.Builder(this);
        }

        notificationBuilder
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.mipmap.ic_app)
                .setContentTitle(title)
                .setContentText(message)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(contentIntent)
                .build();
        Notification notification = notificationBuilder.build();
        // Shows the notification by putting this service in the foreground with id 1, so a later
        // call replaces it rather than adding a second one.
        startForeground(1, notification);
    }

    //    ---------------------------------------------心跳-----------------------------------------------------
    private static final long HEART_BEAT_RATE = 10 * 1000;
    /**
     * Created on the main thread while the service is constructed, so heartbeat ticks run there.
     */
    private Handler mHandler = new Handler();
    /**
     * Starts at 0, so the first tick always passes the elapsed-time check.
     */
    private long sendTime = 0L;
    private volatile boolean heart = true;
    // 每隔10秒进行一次对长连接的心跳检测
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: a ping at 0 s clears heart; if nomsg arrives at 3 s, the tick at 10 s pings
            // again, but if nothing arrives, that tick reconnects and heart stays cleared until
            // onOpen.
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {
                if (heart) {
                    heart = false;
                    if (mWebSocket != null) {
                        mWebSocket.send("appPing");
                    }
                    Log.e("JWebSocketClientService", "send heart 'appPing'");
                } else {
                    reconnectWs();
                    Log.e("JWebSocketClientService", "heart reconnect");
                }
                sendTime = System.currentTimeMillis();
            }
            // Reposted on every tick, including after reconnectWs removed the pending callbacks,
            // so the loop keeps running after a reconnect.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    private void reconnectWs() {
        // cancel drops the old socket at once, without a close handshake; if the new connection
        // fails, heart stays cleared and each later tick reconnects again.
        mHandler.removeCallbacks(heartBeatRunnable);
        if (mWebSocket != null) {
            mWebSocket.cancel();
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    Log.e("JWebSocketClientService", "start reconnects");
                    connect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    //    -----------------------------------消息未读数------------------------------------------------
    private MessageUnReadListener mMessageUnReadListener;

    public interface MessageUnReadListener {
        void unRead(int num);
    }

    /**
     * Only one listener is held; setting another replaces the previous one.
     */
    public void setMessageUnReadListener(MessageUnReadListener mMessageUnReadListener) {
        this.mMessageUnReadListener = mMessageUnReadListener;
    }

    private int num1;
    private int num2;
    private int num3;
    private int num4;
    private int num5;
    private int num6;
    private int num7;
    private int num8;


}
