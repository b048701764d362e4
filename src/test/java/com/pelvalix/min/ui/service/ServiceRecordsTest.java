/*
 * Checks the Service tab's alarm message list and call records against alarms and missed calls
 * that the stub server raises for the user's group. open switches to the tab, lets the main looper
 * settle, taps an entry and returns the started screen; shown collects every text in a window. The
 * tall screen qualifier lets every row be laid out, so counts of texts match counts of rows.
 */
package com.pelvalix.min.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.pelvalix.min.AppTestCase;
import com.pelvalix.min.MainActivity;
import com.pelvalix.min.R;
import com.pelvalix.min.ui.home.activity.CallRecordActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The Service tab's alarm messages and call records (on a tall screen, so that every row is laid out). */
@Config(qualifiers = "h2000dp")
public class ServiceRecordsTest extends AppTestCase {

    /** Opens the Service tab and taps the entry with the id. */
    private static Activity open(MainActivity main, int entry) {
        main.findViewById(R.id.navigation_notice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        return next();
    }

    private static List<String> shown(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    @Test
    public void alarmMessagesListByTabAndPage() {
        MainActivity main = logIn("13800000025");
        String groupNo = server.groupNo("13800000025");
        // Six type "1" alarms on 1号梯 to 6号梯 plus one type "11" alarm. 6号梯 shows on the first page,
        // but 1号梯 only after load-more.
        for (int i = 1; i <= 6; i++) {
            server.raiseAlarm(groupNo, "1", i + "号梯", "终端机A");
        }
        server.raiseAlarm(groupNo, "11", "7号梯", "终端机B");
        Activity messages = open(main, R.id.llMsg);
        waitFor("the first page", () -> shown(messages).contains("6号梯"));
        // Each first-page row carries the label 终端机上线 once, so five rows give five.
        assertEquals(5, Collections.frequency(shown(messages), "终端机上线"));
        assertTrue(shown(messages).contains("主人，我上线了，请放心使用！"));

        ((SmartRefreshLayout) messages.findViewById(R.id.mSmartRefreshLayout)).autoLoadMore();
        // Lets the load-more start its request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the second page", () -> shown(messages).contains("1号梯"));
        // The second page adds the sixth row, 1号梯.
        assertEquals(6, Collections.frequency(shown(messages), "终端机上线"));
        // The e-bike alarm is listed once, on its own tab.
        ((ViewPager) messages.findViewById(R.id.mViewPager)).setCurrentItem(1);
        waitFor("the e-bike tab", () -> shown(messages).contains("电瓶车报警"));
        assertEquals(1, Collections.frequency(shown(messages), "终端机B"));
    }

    @Test
    public void missedCallsGroupByMonth() {
        MainActivity main = logIn("13800000027");
        server.missedCall(server.groupNo("13800000027"), "T27", "1");
        server.missedCall(server.groupNo("13800000027"), "T27", "2");
        main.findViewById(R.id.navigation_notice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.llCallRecord).performClick();
        // The call records screen is built from the started intent so that the test holds its
        // controller and can destroy it later.
        ActivityController<CallRecordActivity> screen = Robolectric.buildActivity(CallRecordActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup();
        Activity records = screen.get();
        ((ViewPager) records.findViewById(R.id.mViewPager)).setCurrentItem(2);
        waitFor("the missed calls", () -> shown(records).contains("T27"));
        // Headers show the month number without a leading zero, then 月 and the count in brackets;
        // two missed calls this month give "(2)".
        String month = new SimpleDateFormat("M").format(new Date());
        assertTrue(shown(records).containsAll(List.of(month + "月   (2)", "未接通", "生成救援单")));
        // Listed on the missed tab alone, not on the received one beside it.
        assertEquals(2, Collections.frequency(shown(records), "T27"));

        // 生成救援单 asks first, and 取消 only closes the question.
        click(records.getWindow().getDecorView(), "生成救援单");
        Dialog question = latestDialog();
        click(question.getWindow().getDecorView(), "取消");
        assertFalse(question.isShowing());
        // No new dialog was made: the latest one is still the closed question.
        assertEquals(question, latestDialog());
        // 确定 makes the order; leaving the screen before its reload 2 s later is no crash.
        click(records.getWindow().getDecorView(), "生成救援单");
        click(latestDialog().getWindow().getDecorView(), "确定");
        waitFor("the rescue order", () -> !latestDialog().isShowing());
        // pause, stop and destroy follow the lifecycle's order; the three-second idle then runs
        // the pending reload after the screen is gone.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
