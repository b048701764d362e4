/*
 * Checks the Me tab against the stub server: the profile, the role switch, the rescue order list
 * and its track screen, and saving the payment code. withProject prepares a group with a project,
 * terminal T1 and a lift on port 1, then logs in again so the app loads them. rescueFromMissedCall
 * has the server report a missed call from that lift and turns it into rescue orders from the
 * Service tab's call records. rescues then opens the Me tab's rescue list once a row shows. The
 * tall screen qualifier lets every list row be laid out, so the text scans find them.
 */
package com.pelvalix.min.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.viewpager.widget.ViewPager;

import com.pelvalix.min.AppSetting;
import com.pelvalix.min.AppTestCase;
import com.pelvalix.min.MainActivity;
import com.pelvalix.min.R;
import com.pelvalix.min.network.MinManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** The Me tab: profile, role switch, rescue orders (made from call records) and the payment code. */
@Config(qualifiers = "h2000dp")
public class MeTest extends AppTestCase {

    /** Logs in with a project, terminal T1 and its lift 1号梯 on port 1 saved as the project screens save them. */
    private static MainActivity withProject(String phone) {
        // The first log-in provides the session that the requests below run under.
        logIn(phone);
        serve(cb -> MinManager.instance().updateGroupName("110101", "", "阳光小区", cb));
        serve(cb -> MinManager.instance().addExtension("T1", "终端机", "1", cb));
        addLift("T1", "1", "1", "1号梯");
        // Logging in a second time reloads the app with the project and lift in place; that
        // MainActivity is the one returned.
        return logIn(phone);
    }

    private static Activity open(MainActivity main, int tab, int entry) {
        main.findViewById(tab).performClick();
        // Lets the tab switch finish on the main looper before the entry, which lives on the new
        // tab's page, is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        return next();
    }

    private static List<String> shown(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** A lift misses the duty room; the user makes rescue orders from the missed call, as many as asked. */
    private static void rescueFromMissedCall(MainActivity main, String phone, int orders) {
        // The missed call comes from T1 port 1, the lift withProject saved, so the rescue order
        // carries its name 1号梯.
        server.missedCall(server.groupNo(phone), "T1", "1");
        Activity records = open(main, R.id.navigation_notice, R.id.llCallRecord);
        ((ViewPager) records.findViewById(R.id.mViewPager)).setCurrentItem(2);
        // Page 2 of the call records holds the missed calls, whose rows carry the 生成救援单 button.
        waitFor("the missed call", () -> shown(records).contains("生成救援单"));
        for (int i = 0; i < orders; i++) {
            // Each round taps the first 生成救援单 found and confirms. Waiting for the dialog to close
            // keeps the next round from reusing the old dialog.
            click(records.getWindow().getDecorView(), "生成救援单");
            click(latestDialog().getWindow().getDecorView(), "确定");
            waitFor("the rescue order", () -> !latestDialog().isShowing());
        }
    }

    private static Activity rescues(MainActivity main) {
        Activity list = open(main, R.id.navigation_me, R.id.rlRescue);
        // Waits for at least one row with an order number, so an empty first render is not
        // mistaken for the result.
        waitFor("the rescue orders", () -> shown(list).stream().anyMatch(t -> t.startsWith("救援单编号：")));
        return list;
    }

    @Test
    public void profileShowsNameProjectAndAnsweringMode() {
        MainActivity main = withProject("13800000030");
        main.findViewById(R.id.navigation_me).performClick();
        // Seeing the answering mode confirms the profile request has come back before the other
        // texts are checked.
        waitFor("the answering mode", () -> shown(main).contains("全天接听"));
        assertTrue(shown(main).containsAll(List.of("13800000030", "阳光小区", "更改模式", "切换成值班室主机")));
    }

    @Test
    public void roleSwitchIsSavedAndShown() {
        MainActivity main = logIn("13800000031");
        main.findViewById(R.id.navigation_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Switching stores role "1" on the server and under "type" in the app's shared
        // preferences, and flips the button text.
        click(main.getWindow().getDecorView(), "切换成值班室主机");
        waitFor("the new role", () -> shown(main).contains("切换成云端"));
        assertEquals("1", server.role("13800000031"));
        assertEquals("1", AppSetting.getAppSharedPrefs().getString("type"));

        // Tapping again returns the server to role "0".
        click(main.getWindow().getDecorView(), "切换成云端");
        waitFor("the role back", () -> shown(main).contains("切换成值班室主机"));
        assertEquals("0", server.role("13800000031"));
    }

    @Test
    public void rescueOrderFromMissedCall() {
        MainActivity main = withProject("13800000029");
        rescueFromMissedCall(main, "13800000029", 1);
        Activity list = rescues(main);
        // An order made from a missed call is level one and unhandled, and it names the logged-in
        // phone as dispatcher.
        assertTrue(shown(list).containsAll(List.of("电梯名称：1号梯", "救援级别：一级", "调度人：13800000029", "未处理")));
    }

    @Test
    public void rescueOrdersPageByFive() {
        MainActivity main = withProject("13800000039");
        // Six orders against pages of five: the first page shows five, and a load-more brings the
        // sixth.
        rescueFromMissedCall(main, "13800000039", 6);
        Activity list = rescues(main);
        assertEquals(5, orders(list));
        ((SmartRefreshLayout) list.findViewById(R.id.mSmartRefreshLayout)).autoLoadMore();
        // Lets the load-more animation run so that the request it starts can answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the second page", () -> orders(list) == 6);
        // Going to the track screen and coming back reloads the list from its first page, so the
        // count falls back to five.
        click(list.getWindow().getDecorView(), "救援跟踪");
        comeBack(list);
        waitFor("the first page again", () -> orders(list) == 5);
    }

    private static long orders(Activity list) {
        // Counts rows by their order-number label, which appears once per order row.
        return shown(list).stream().filter(t -> t.startsWith("救援单编号：")).count();
    }

    @Test
    public void rescueVideoIsAskedFor() {
        MainActivity main = withProject("13800000040");
        rescueFromMissedCall(main, "13800000040", 1);
        Activity list = rescues(main);
        // After a successful request the order no longer offers 获取视频; this is checked on a freshly
        // opened list.
        click(list.getWindow().getDecorView(), "获取视频");
        waitFor("the answer", () -> "获取成功，可以去报警视频查看".equals(lastToast()));
        assertFalse(shown(rescues(main)).contains("获取视频"));
    }

    @Test
    public void rescueTrackShowsStaffAndTimeline() {
        MainActivity main = withProject("13800000041");
        // The staff member is assigned to T1 port 1 before the missed call, so the new order goes
        // to them.
        server.assignStaff("T1", "1", "13900000041", "张师傅", "13900000041");
        rescueFromMissedCall(main, "13800000041", 1);
        click(rescues(main).getWindow().getDecorView(), "救援跟踪");
        // The order id is read from the pending intent before next() starts the screen, so the
        // server's progress entry exists when the track screen loads.
        String id = shadowOf(app()).peekNextStartedActivity().getStringExtra("id");
        server.rescueProgress(id, "13900000041", "张师傅已接单");
        Activity track = next();
        waitFor("the staff", () -> shown(track).contains("张师傅"));
        assertTrue(shown(track).containsAll(List.of("13900000041", "已接收", "已接", "物业生成救援单", "张师傅已接单",
                "取消救援", "完成救援", "转二级救援")));
        // Order numbers are shown with the JY prefix.
        assertTrue(shown(track).stream().anyMatch(t -> t.startsWith("救援单号：JY")));
    }

    @Test
    public void rescueGoesToLevelTwo() {
        MainActivity main = withProject("13800000042");
        rescueFromMissedCall(main, "13800000042", 1);
        click(rescues(main).getWindow().getDecorView(), "救援跟踪");
        Activity track = next();
        waitFor("the rescue", () -> shown(track).contains("物业生成救援单"));
        click(track.getWindow().getDecorView(), "转二级救援");
        // Moving to level two closes the track screen, and the toast confirms it.
        waitFor("the answer", () -> track.isFinishing());
        assertEquals("已转二级救援", lastToast());

        Activity list = rescues(main);
        assertTrue(shown(list).containsAll(List.of("已转二级救援单", "救援级别：二级")));
        // A rescue moved to level 2 can be tracked but no longer acted on.
        click(list.getWindow().getDecorView(), "救援详情");
        Activity done = next();
        waitFor("the rescue", () -> shown(done).contains("物业转二级救援"));
        assertFalse(shown(done).contains("转二级救援"));
        assertFalse(shown(done).contains("取消救援"));
        // The timeline label 转二级救援： stays while the button of the same words is gone; contains
        // matches whole texts, so the two are told apart.
        assertTrue(shown(done).stream().anyMatch(t -> t.startsWith("转二级救援：")));
    }

    @Test
    public void payCodeIsSavedToAlbum() {
        MainActivity main = logIn("13800000045");
        Activity vip = open(main, R.id.navigation_me, R.id.qrlPay);
        // A long press saves the code; Robolectric's content-resolver shadow records the insert
        // into the external images collection.
        vip.findViewById(R.id.ivPay).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存成功", lastToast());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app().getContentResolver()).getInsertStatements().get(0).getUri());
    }
}
