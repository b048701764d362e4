package com.pelvalix.min.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvalix.min.AppTestCase;
import com.pelvalix.min.MainActivity;
import com.pelvalix.min.R;
import com.pelvalix.min.network.socket.JWebSocketClientService;
import com.pelvalix.min.ui.home.activity.CallRecordActivity;
import com.pelvalix.min.ui.home.activity.MessageActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

import q.rorbin.badgeview.QBadgeView;

/** The unread alarm and missed-call counts the server pushes over the WebSocket, and reading them. */
public class UnreadCountsTest extends AppTestCase {

    private JWebSocketClientService socket;

    /** Logs in with the WebSocket service run and bound as the system would. */
    private MainActivity logInWithSocket(String phone) {
        socket = Robolectric.buildService(JWebSocketClientService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), JWebSocketClientService.class), socket.onBind(null));
        MainActivity main = logIn(phone);
        Intent started;
        do {
            started = shadowOf(app()).getNextStartedService();
            assertNotNull("the WebSocket service was not started", started);
        } while (!JWebSocketClientService.class.getName().equals(started.getComponent().getClassName()));
        socket.onStartCommand(started, 0, 1);
        return main;
    }

    /** The number the badge over the view draws, "" when it draws none. */
    private static String badge(View target) {
        ViewGroup overlay = ReflectionHelpers.getField(((View) target.getParent()).getOverlay(), "mOverlayViewGroup");
        for (int i = 0; i < overlay.getChildCount(); i++) {
            View b = overlay.getChildAt(i);
            if (b instanceof QBadgeView && b.getLeft() == target.getLeft() && b.getTop() == target.getTop()) {
                Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, b.getWidth()), Math.max(1, b.getHeight()), Bitmap.Config.ARGB_8888));
                b.draw(canvas);
                ShadowLegacyCanvas drawn = Shadow.extract(canvas);
                return drawn.getTextHistoryCount() == 0 ? "" : drawn.getDrawnTextEvent(0).text;
            }
        }
        throw new AssertionError("no badge on the view");
    }

    private static View serviceTab(MainActivity main) {
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        return ((BottomNavigationMenuView) nav.getChildAt(0)).getChildAt(1);
    }

    @Test
    public void serviceTabShowsUnreadAlarms() {
        MainActivity main = logInWithSocket("13800000007");
        String group = server.groupNo("13800000007");
        server.raiseAlarm(group, "2", "1号梯", "终端1");
        server.raiseAlarm(group, "11", "1号梯", "终端1");
        server.raiseAlarm(group, "3", "1号梯", "终端1");
        waitFor("the badge", () -> badge(serviceTab(main)).equals("2"));
    }

    @Test
    public void openingMessageTabsMarksAlarmsRead() {
        MainActivity main = logInWithSocket("13800000026");
        click(main.getWindow().getDecorView(), "服务");
        String group = server.groupNo("13800000026");
        server.raiseAlarm(group, "1", "1号梯", "终端1");
        server.raiseAlarm(group, "9", "1号梯", "终端1");
        waitFor("the message badge", () -> badge(main.findViewById(R.id.ivMsg1)).equals("2"));
        // the tab is made anew: its counts come with the next beat
        click(main.getWindow().getDecorView(), "首页");
        click(main.getWindow().getDecorView(), "服务");
        assertEquals("", badge(main.findViewById(R.id.ivMsg1)));
        beat();
        waitFor("the counts again", () -> badge(main.findViewById(R.id.ivMsg1)).equals("2"));

        click(main.getWindow().getDecorView(), "消息");
        MessageActivity messages = next();
        assertEquals("1", badge(messages.findViewById(R.id.badge3)));
        // the screen opens on the online/offline tab, read at once
        waitFor("online read", () -> badge(serviceTab(main)).equals("1"));
        tab(messages, 3);
        waitFor("smoke read", () -> badge(messages.findViewById(R.id.badge3)).isEmpty()
                && badge(serviceTab(main)).isEmpty() && badge(main.findViewById(R.id.ivMsg1)).isEmpty());
    }

    @Test
    public void openingMissedTabClearsMissedCalls() {
        MainActivity main = logInWithSocket("13800000028");
        click(main.getWindow().getDecorView(), "服务");
        String group = server.groupNo("13800000028");
        server.missedCall(group, "T28", "1");
        server.missedCall(group, "T28", "2");
        waitFor("the call badge", () -> badge(main.findViewById(R.id.iv2)).equals("2"));

        click(main.getWindow().getDecorView(), "通话记录");
        CallRecordActivity records = next();
        assertEquals("2", badge(records.findViewById(R.id.badge2)));
        int pushes = pushes();
        tab(records, 2);
        assertEquals("", badge(records.findViewById(R.id.badge2)));
        waitFor("the server's answer", () -> pushes() > pushes);
        server.missedCall(group, "T28", "1");
        waitFor("a count from zero", () -> badge(records.findViewById(R.id.badge2)).equals("1"));
    }

    @Test
    public void heartbeatKeepsSocketOpen() {
        logInWithSocket("13800000029");
        waitFor("the socket", () -> pushes() > 0);
        WebSocket open = socket.mWebSocket;
        for (int i = 0; i < 3; i++) {
            beat();
        }
        assertSame(open, socket.mWebSocket);

        // started again (a new main screen): the old socket closes; stopped: no beat or wake lock stays
        socket.onStartCommand(new Intent(app(), JWebSocketClientService.class), 0, 2);
        assertFalse("the old socket is still open", open.send("appPing"));
        socket.onDestroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        Handler beats = ReflectionHelpers.getField(socket, "mHandler");
        assertFalse(beats.hasCallbacks(ReflectionHelpers.getField(socket, "heartBeatRunnable")));
    }

    private void beat() {
        // the beat times itself by the wall clock: as if its 10 s went by
        ReflectionHelpers.setField(socket, "sendTime", 0L);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        waitFor("the server's nomsg", () -> ReflectionHelpers.<Boolean>getField(socket, "heart"));
    }

    /** Clicks the tab at the index as a user does. */
    private static void tab(Activity screen, int index) {
        View tab = ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabSegment)).getChildAt(0)).getChildAt(index);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            tab.dispatchTouchEvent(MotionEvent.obtain(now, now, action, tab.getWidth() / 2f, tab.getHeight() / 2f, 0));
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** How many messages the WebSocket has handed on so far. */
    private static int pushes() {
        int n = 0;
        for (Intent i : shadowOf(app()).getBroadcastIntents()) {
            n += "socket_msg".equals(i.getAction()) ? 1 : 0;
        }
        return n;
    }
}
