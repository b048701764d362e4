/*
 * Hosts MainFragment and MessageFragment, each in a bare Robolectric FragmentActivity, and checks
 * what they show once the fake server answers. Each test first seeds state, either through
 * MinManager calls passed to serve or through server helpers. It then hosts the fragment, waits
 * for one expected text, and only then reads tab titles and visible texts. The wait comes first
 * because the lift count and message list arrive after the fragment is attached.
 */
package com.pelvalix.min.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.pelvalix.min.AppTestCase;
import com.pelvalix.min.R;
import com.pelvalix.min.network.MinManager;
import com.pelvalix.min.ui.home.MainFragment;
import com.pelvalix.min.ui.service.MessageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** MainFragment and MessageFragment, which no screen of the app hosts, each in a plain activity. */
public class UnhostedFragmentsTest extends AppTestCase {

    /**
     * Builds and sets up a plain FragmentActivity, then adds the fragment into
     * android.R.id.content; commitNow attaches it synchronously, so its views exist in the
     * returned decor view.
     */
    private static View host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity.getWindow().getDecorView();
    }

    /**
     * Collects tab titles by index, so the assertEquals calls below check both the titles and
     * their order.
     */
    private static List<String> tabs(View root) {
        QMUITabSegment segment = root.findViewById(R.id.tabSegment);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < segment.getTabCount(); i++) {
            out.add(segment.getTab(i).getText().toString());
        }
        return out;
    }

    /**
     * Polls until the texts of the whole view tree contain the exact string, which also serves as
     * the wait's description.
     */
    private static void waitForText(View root, String text) {
        waitFor(text, () -> texts(root).contains(text));
    }

    @Test
    public void mainFragmentShowsTheLiftCountAndBothTabs() {
        logIn("13800000021");
        MinManager min = MinManager.instance();
        serve(cb -> min.updateGroupName("110101", server.groupNo("13800000021"), "幸福小区", cb));
        serve(cb -> min.addExtension("T001", "一号终端", "1", cb));
        // substring(0, 1) takes the leading digit, so "1号梯" is added with "1" as both its second
        // and third argument and "1号梯" as its name.
        for (String name : new String[]{"1号梯", "2号梯"}) {
            addLift("T001", name.substring(0, 1), name.substring(0, 1), name);
        }

        View root = host(new MainFragment());
        // The total line appears only after the lift list has loaded, so it gates the tab and
        // lift-name assertions.
        waitForText(root, "电梯总台数：2");
        assertEquals(List.of("快捷呼叫", "拨号"), tabs(root));
        assertTrue(texts(root).containsAll(List.of("1号梯", "2号梯")));
    }

    @Test
    public void messageFragmentListsOnlineMessagesUnderItsFirstTab() {
        logIn("13800000022");
        // Kind "1" is the value that brings a terminal back online in LiftCallTest; here it yields
        // the online message awaited below.
        server.raiseAlarm(server.groupNo("13800000022"), "1", "3号梯", "三号终端");
        View root = host(MessageFragment.newInstance("消息"));
        waitForText(root, "终端机上线");
        // The message under the first tab, 上下线, is the one the wait above found.
        assertEquals(List.of("上下线", "电话", "电源", "烟雾"), tabs(root));
        assertTrue(texts(root).contains("3号梯"));
    }
}
