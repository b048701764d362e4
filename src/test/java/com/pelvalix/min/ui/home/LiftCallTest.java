/*
 * Drives the lift-call screen against the fake server, starting from MainActivity. withLifts logs
 * in and seeds a project, a terminal and numbered lifts; openLiftCall then goes through the
 * Service tab and waits for the grid's first page. The helpers advance Robolectric's main looper
 * explicitly with idleFor. tap runs tasks already due, while refresh and loadMore let two seconds
 * pass so SmartRefreshLayout and the posted loads finish. cell forces a layout so view holders
 * exist for the positions read. Tests then check grid contents, the status icon, the edit dialog,
 * toasts and the intent a dial starts.
 */
package com.pelvalix.min.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvalix.min.AppTestCase;
import com.pelvalix.min.MainActivity;
import com.pelvalix.min.R;
import com.pelvalix.min.mode.ExtensionListBean;
import com.pelvalix.min.mode.LiftInformation;
import com.pelvalix.min.network.MinManager;
import com.pelvalix.min.ui.CallDetailsActivity;
import com.pelvalix.min.ui.service.activity.LiftCallActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/**
 * J14-J19: the lift-call service: the lift grid, editing a lift, the dial pad.
 */
public class LiftCallTest extends AppTestCase {

    /** Logs in, names the project, adds a terminal and registers lifts 1..count on its ports as the app does. */
    private static MainActivity withLifts(String phone, int count) {
        // serve hands the callback to each MinManager call and returns its result, as the terminal
        // lookup in losingTheTerminalClearsTheGridOnRefresh uses.
        MainActivity main = logIn(phone);
        MinManager m = MinManager.instance();
        serve(cb -> m.updateGroupName("110101", "", "花园小区", cb));
        // The terminal id is "T" plus the phone, so each test's phone gives a terminal of its own.
        serve(cb -> m.addExtension("T" + phone, "终端", "1", cb));
        // Lift i gets port i, short number 100+i and name 电梯i; for i = 1 that is port "1", number
        // "101", name "电梯1", which cell 0 is later checked against.
        for (int i = 1; i <= count; i++) {
            addLift("T" + phone, String.valueOf(i), String.valueOf(100 + i), "电梯" + i);
        }
        return main;
    }

    /** Main → Service tab → 呼梯服务, with the grid's first answer in. */
    private static LiftCallActivity openLiftCall(MainActivity main, int lifts) {
        // lifts is the count expected on the first page, not the total: with 30 lifts the tests
        // pass 28.
        tap(main.findViewById(R.id.navigation_notice));
        click(main.getWindow().getDecorView(), "呼梯服务");
        LiftCallActivity a = next();
        waitFor("the grid", () -> grid(a).getAdapter().getItemCount() == lifts);
        return a;
    }

    /**
     * Advances the looper clock by time and runs every task due within it; Duration.ZERO runs only
     * tasks already due.
     */
    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static void tap(View view) {
        // Runs the click, then the tasks it posted, so effects such as toasts or started
        // activities are visible right after.
        view.performClick();
        idle(Duration.ZERO);
    }

    private static RecyclerView grid(Activity a) {
        return a.findViewById(R.id.mRecyclerView);
    }

    /**
     * measure(0, 0) passes unspecified specs, and the 1080×5000 layout is tall enough that
     * position 29 of a 30-item grid gets a bound view holder.
     */
    private static View cell(Activity a, int position) {
        RecyclerView grid = grid(a);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 5000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the resource id the first cell's background was inflated from, so tests compare it
     * with R.mipmap.ic_lift or ic_lift_gray_01.
     */
    private static int icon(Activity a) {
        return shadowOf(cell(a, 0).findViewById(R.id.tvLiftNo).getBackground()).getCreatedFromResId();
    }

    private static void refresh(Activity a) {
        idle(Duration.ofSeconds(2)); // the last refresh has finished, or this one would be ignored
        ((SmartRefreshLayout) a.findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        // Lets the triggered refresh load and settle before the caller checks the grid.
        idle(Duration.ofSeconds(2));
    }

    /** Loads the grid's second page of lifts 1..30. */
    private static void loadMore(Activity a) {
        ((SmartRefreshLayout) a.findViewById(R.id.mSmartRefreshLayout)).autoLoadMore();
        // After the load-more animation the grid should hold 28 + 2 = 30 items.
        idle(Duration.ofSeconds(2));
        waitFor("the second page", () -> grid(a).getAdapter().getItemCount() == 30);
    }

    /**
     * Takes the next started activity from the queue and checks it is CallDetailsActivity with
     * type TYPE_CALL; 0 is returned when the extra is missing, so the check fails then.
     */
    private static LiftInformation calledLift() {
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(CallDetailsActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(CallDetailsActivity.TYPE_CALL, call.getIntExtra("type", 0));
        return (LiftInformation) call.getSerializableExtra("liftInformation");
    }

    @Test
    public void gridShowsTheTotalAndLoadsMoreByPage() {
        // With 30 lifts the first page holds 28 cells, while the total line shows all 30.
        LiftCallActivity a = openLiftCall(withLifts("13800000001", 30), 28);
        assertEquals("电梯总台数：30", ((TextView) a.findViewById(R.id.tvTotal)).getText().toString());
        assertEquals("快捷呼叫", ((ViewPager) a.findViewById(R.id.mViewPager)).getAdapter().getPageTitle(0));
        assertEquals(List.of("101", "电梯1"), texts(cell(a, 0)));
        assertEquals(R.mipmap.ic_lift, icon(a));

        loadMore(a);
        assertEquals(List.of("130", "电梯30"), texts(cell(a, 29)));
        // The footer reads No More Data once the last page has loaded.
        assertTrue(texts(a.findViewById(R.id.mSmartRefreshLayout)).contains("No More Data"));
    }

    @Test
    public void losingTheTerminalClearsTheGridOnRefresh() {
        LiftCallActivity a = openLiftCall(withLifts("13800000002", 1), 1);
        // Kind "2" for 电梯1 turns its icon gray after a refresh; kind "1" below turns it back.
        server.raiseAlarm(server.groupNo("13800000002"), "2", "电梯1", "终端");
        refresh(a);
        waitFor("the offline icon", () -> icon(a) == R.mipmap.ic_lift_gray_01);
        server.raiseAlarm(server.groupNo("13800000002"), "1", "电梯1", "终端");
        refresh(a);
        waitFor("the online icon", () -> icon(a) == R.mipmap.ic_lift);

        // Fetches the terminal list to get the id of the single terminal withLifts added.
        List<ExtensionListBean> terminals = serve(cb -> MinManager.instance().getExtensionMember("", "", "10", "1", cb));
        serve(cb -> MinManager.instance().deleteExtension(String.valueOf(terminals.get(0).getId()), cb));
        refresh(a);
        // Once the terminal is deleted, the refresh empties the grid and hides the total.
        waitFor("the grid to clear", () -> grid(a).getAdapter().getItemCount() == 0);
        assertEquals(View.GONE, a.findViewById(R.id.tvTotal).getVisibility());
    }

    @Test
    public void deletingTheLastLiftEmptiesTheGridOnRefresh() {
        LiftCallActivity a = openLiftCall(withLifts("13800000004", 1), 1);
        // The lift id comes from the adapter's first item, so the delete targets the lift the grid
        // shows.
        int id = ((CallLiftAdapter) grid(a).getAdapter()).getItem(0).getId();
        serve(cb -> MinManager.instance().deleteLiftInformation(String.valueOf(id), cb));
        refresh(a);
        waitFor("the grid to clear", () -> grid(a).getAdapter().getItemCount() == 0);
        // Two more seconds let the refresh finish, so the layout must be back in RefreshState.None
        // with an empty result.
        idle(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, ((SmartRefreshLayout) a.findViewById(R.id.mSmartRefreshLayout)).getState());
    }

    @Test
    public void withoutAProjectTheTotalIsHidden() {
        // Logging in without withLifts leaves no project, so zero cells are expected.
        LiftCallActivity a = openLiftCall(logIn("13800000003"), 0);
        waitFor("the total to hide", () -> a.findViewById(R.id.tvTotal).getVisibility() == View.GONE);
        assertEquals("请设置项目（小区）", lastToast());
    }

    @Test
    public void longPressEditsTheShortNumberAndName() {
        // The grid is filled to 30 before the edit, so the 28 asserted after it shows the list was
        // reloaded from its first page.
        LiftCallActivity a = openLiftCall(withLifts("13800000005", 30), 28);
        loadMore(a);
        cell(a, 0).performLongClick();
        Dialog dialog = latestDialog();
        EditText number = dialog.findViewById(R.id.etNumber);
        EditText name = dialog.findViewById(R.id.etName);
        assertEquals("101", number.getText().toString());
        assertEquals("电梯1", name.getText().toString());
        number.setText("201");
        name.setText("一号梯");
        click(dialog.getWindow().getDecorView(), "确定");

        waitFor("the reload", () -> texts(cell(a, 0)).equals(List.of("201", "一号梯")));
        assertEquals("修改成功", lastToast());
        assertEquals(28, grid(a).getAdapter().getItemCount());
    }

    @Test
    public void dialPadCallsTheLiftWithThatShortNumber() {
        LiftCallActivity a = openLiftCall(withLifts("13800000006", 30), 28);
        loadMore(a);
        ((ViewPager) a.findViewById(R.id.mViewPager)).setCurrentItem(1);
        View pad = a.findViewById(R.id.mKeyboardView);
        // Typing 1, 0, 3, deleting the last digit and typing 2 gives "10" then "102".
        for (String key : new String[]{"1", "0", "3"}) {
            click(pad, key);
        }
        tap(a.findViewById(R.id.ivDel));
        click(pad, "2");
        assertEquals("102", ((EditText) a.findViewById(R.id.etNumber)).getText().toString());
        tap(a.findViewById(R.id.ivDial));
        // Short number 102 belongs to lift 2, which withLifts put on port "2".
        assertEquals("2", calledLift().getPort());
    }

    @Test
    public void dialPadRefusesAnEmptyOrUnknownShortNumber() {
        // An empty field and the unused number 9 are each refused with a toast, and no call
        // activity is started.
        LiftCallActivity a = openLiftCall(withLifts("13800000007", 1), 1);
        tap(a.findViewById(R.id.ivDial));
        assertEquals("请输入短号", lastToast());
        click(a.findViewById(R.id.mKeyboardView), "9");
        tap(a.findViewById(R.id.ivDial));
        assertEquals("短号不存在", lastToast());
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }
}
