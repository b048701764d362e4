/*
 * Covers the device screens reached from Home's prompt and from Me → 设备管理: adding and renaming a
 * terminal, the member list with its terminal and QR-code tabs, paging, deletion behind the
 * manual's password, and the centre machine list. Devices are created through MinManager (member)
 * and read back with listed, while the UI is read from RecyclerView rows by their tvId text. use,
 * members and list build on one another: each opens or waits on the screen the one before reached.
 * delete finds rows by id, taps 删除 and answers the password dialog.
 */
package com.pelvalix.min.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvalix.min.MainActivity;
import com.pelvalix.min.R;
import com.pelvalix.min.mode.ExtensionListBean;
import com.pelvalix.min.network.MinManager;
import com.pelvalix.min.ui.me.activity.CenterMemberActivity;
import com.pelvalix.min.ui.me.activity.ExtensionManagementActivity;
import com.pelvalix.min.ui.me.activity.MemberActivity;
import com.pelvalix.min.ui.me.activity.UseActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** J35, J36, J44, J51, J52: extensions from Home's 702 prompt; Me → 设备管理 (UseActivity) and its member screens. */
public class MemberTest extends MeTestCase {

    @Test
    public void addsATerminalFromTheHomePromptAndGoesOnToItsLift() {
        logIn("13800000050");
        ready(null);
        // With a project but no device, reopening makes Home prompt for an extension.
        reopen();
        click(dialog("请完善分机信息(组内没有分机)"), "进入");
        Activity extension = next();
        // An empty form is refused before anything is sent.
        click(extension.findViewById(R.id.btnSave), "保存");
        toast("不能为空");
        type(extension, R.id.tvExtensionID, "T5001");
        type(extension, R.id.tvChineseName, "一号梯终端");
        click(extension.findViewById(R.id.btnSave), "保存");
        // Saving a terminal leads to a prompt to add a lift; its 确定 closes this screen and opens
        // the lift screen.
        click(dialog("请添加电梯信息，才能更好的使用"), "确定");
        assertTrue(extension.isFinishing());
        Activity lift = next();
        lift.findViewById(R.id.tvMinor).performClick();
        // The new terminal is already offered in the lift screen's device picker.
        dialog("终端机ID：T5001");
    }

    @Test
    public void listsTerminalsAndQrCodesAndDeletesWithTheManualsPassword() {
        logIn("13800000052");
        ready("T5201");
        // Role "1" devices list on the terminal tab and role "2" devices on the QR-code tab.
        member("T5202", "1");
        member("Q5201", "2");
        MemberActivity members = members();
        RecyclerView terminals = list(members, 0);
        // Rows keep creation order, T5201 before T5202.
        waitFor("both terminals", () -> ids(terminals).equals(List.of("T5201", "T5202")));
        selectTab(members, 1, "二维码");
        RecyclerView qrCodes = list(members, 1);
        waitFor("the QR code", () -> ids(qrCodes).equals(List.of("Q5201")));
        click(members.getWindow().getDecorView(), "新增");
        assertEquals("二维码管理", title(next()));

        // A wrong password keeps the row and reports an error; the manual's password from
        // StubServer then deletes it.
        delete(terminals, "T5202", "000000");
        toast("密码错误，请重新输入");
        delete(terminals, "T5202", StubServer.MANUAL_PASSWORD);
        toast("删除成功");
        waitFor("one terminal left", () -> ids(terminals).equals(List.of("T5201")));
        delete(qrCodes, "Q5201", StubServer.MANUAL_PASSWORD);
        waitFor("no QR code left", () -> ids(qrCodes).isEmpty());
    }

    @Test
    public void renamesATerminalFromTheMemberList() {
        logIn("13800000053");
        ready("T5301");
        MemberActivity members = members();
        RecyclerView terminals = list(members, 0);
        waitFor("the terminal", () -> ids(terminals).size() == 1);
        // Tapping a row asks for confirmation before opening the edit screen.
        terminals.getChildAt(0).performClick();
        click(dialog("确定要修改该终端机？"), "确定");
        Activity extension = next();
        assertEquals(ExtensionManagementActivity.class, extension.getClass());
        // In edit mode the id is fixed and only the name can change.
        assertFalse(extension.findViewById(R.id.tvExtensionID).isEnabled());
        assertTrue(extension.findViewById(R.id.tvChineseName).isShown());
        assertEquals("一号梯终端", text(extension, R.id.tvChineseName));
        type(extension, R.id.tvChineseName, "二号梯终端");
        click(extension.findViewById(R.id.btnSave), "保存");
        toast("修改成功");
        assertTrue(extension.isFinishing());
        // listed("1") reads the terminals from the server, showing the new name was stored.
        assertEquals("二号梯终端", listed("1").get(0).getName());
    }

    @Test
    public void terminalsArePagedByTen() throws InterruptedException {
        logIn("13800000054");
        ready(null);
        // T5411 to T5420 fill exactly one page of ten, so T5421 can only arrive through load-more.
        for (int i = 1; i <= 10; i++) {
            member("T54" + (10 + i), "1");
        }
        Thread.sleep(1000); // the next page starts after the last row's createTime, kept to the second
        member("T5421", "1");
        MemberActivity members = members();
        RecyclerView terminals = list(members, 0);
        waitFor("the first page", () -> terminals.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) terminals.getParent()).autoLoadMore();
        waitFor("the second page", () -> terminals.getAdapter().getItemCount() == 11);
        // Deleting reloads the first page; ten terminals remain, so the list shows ten again.
        delete(terminals, "T5411", StubServer.MANUAL_PASSWORD);
        waitFor("the first page again", () -> terminals.getAdapter().getItemCount() == 10);
    }

    @Test
    public void centreMachinesKeepThisPhoneAndAddAnother() {
        String phone = "13800000055";
        logIn(phone);
        ready(null);
        Activity use = use();
        // 虚拟中心机 opens the centre machine list, where the phone in use is already listed as a role
        // "0" device.
        click(use.getWindow().getDecorView(), "虚拟中心机");
        Activity centres = next();
        assertEquals(CenterMemberActivity.class, centres.getClass());
        RecyclerView list = centres.findViewById(R.id.mRecyclerView);
        waitFor("this phone", () -> ids(list).equals(List.of(phone)));
        // The app refuses to delete the row for the phone in use.
        click(list.getChildAt(0), "删除");
        toast("本机无法删除");
        // Removed elsewhere, this phone's row goes on the next refresh, which comes back empty.
        serve(cb -> MinManager.instance().deleteExtension(String.valueOf(listed("0").get(0).getId()), cb));
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        waitFor("the empty list", () -> ids(list).isEmpty());

        click(centres.getWindow().getDecorView(), "新增");
        Activity extension = next();
        assertEquals("中心机管理", title(extension));
        type(extension, R.id.tvExtensionID, "C5501");
        click(extension.findViewById(R.id.btnSave), "保存");
        toast("添加成功");
        // Adding a centre machine leaves the form open, unlike saving a terminal.
        assertFalse(extension.isFinishing());
        assertEquals("C5501", listed("0").get(0).getIdentityId());

        // 云端通话账号 switches the same form to role "3" and relabels the id field.
        click(extension.getWindow().getDecorView(), "云端通话账号");
        assertEquals("云端通话账号：", text(extension, R.id.tvMachineId));
        type(extension, R.id.tvExtensionID, "U5501");
        // Clearing the recorded toasts lets the wait below see the second 添加成功 and not the first.
        ShadowToast.reset();
        click(extension.findViewById(R.id.btnSave), "保存");
        toast("添加成功");
        assertEquals("U5501", listed("3").get(0).getIdentityId());

        // Nine more fill the first page; after a load-more, a delete reloads that page in place.
        for (int i = 12; i <= 20; i++) {
            // C5512 to C5520 plus C5501 make ten role "0" rows.
            member("C55" + i, "0");
        }
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the last pull has closed
        // assertTrue checks that the refresh actually started; the idle above lets the previous
        // pull finish first.
        assertTrue(layout.autoRefresh());
        waitFor("a full page", () -> list.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the pull has closed
        assertTrue(layout.autoLoadMore());
        // With exactly ten rows the load-more finds nothing more, and the footer shows No More
        // Data.
        waitFor("no next page", () -> texts(layout).contains("No More Data"));
        delete(list, "C5501", StubServer.MANUAL_PASSWORD);
        // The delete reloads the first page, leaving nine of the ten rows.
        waitFor("the first page again", () -> list.getAdapter().getItemCount() == 9);
    }

    /** The user reopens the app: Me → 设备管理. */
    private static Activity use() {
        MainActivity main = reopen();
        // Tabs and entries are tapped by their label text.
        click(main.getWindow().getDecorView(), "我的");
        click(main.getWindow().getDecorView(), "设备管理");
        Activity use = next();
        assertEquals(UseActivity.class, use.getClass());
        return use;
    }

    /** Me → 设备管理 → 设备成员. */
    private static MemberActivity members() {
        Activity use = use();
        click(use.getWindow().getDecorView(), "设备成员");
        MemberActivity members = next();
        assertEquals("设备成员", title(members));
        return members;
    }

    /** The list of the tab's page (the pager makes both pages at once, in order). */
    private static RecyclerView list(MemberActivity members, int tab) {
        // Both pages exist only once the pager has made them, and their index then matches the tab
        // position.
        waitFor("the pages", () -> members.getSupportFragmentManager().getFragments().size() == 2);
        Fragment page = members.getSupportFragmentManager().getFragments().get(tab);
        return page.getView().findViewById(R.id.mRecyclerView);
    }

    /** Taps the tab (QMUI draws its title and takes taps by touch, so it is found by place). */
    private static void selectTab(MemberActivity members, int index, String title) {
        QMUITabSegment tabs = members.findViewById(R.id.tabSegment);
        // The title is checked first, so a wrong index fails here rather than later on the list.
        assertEquals(title, tabs.getTab(index).getText().toString());
        List<View> views = new ArrayList<>();
        // The segment's first child holds the tab views among other children, so only QMUITabView
        // children are collected.
        ViewGroup container = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof QMUITabView) {
                views.add(container.getChildAt(i));
            }
        }
        View tab = views.get(index);
        long now = SystemClock.uptimeMillis();
        // A down at (1,1) and an up 50 ms later at the same spot make one tap inside the tab.
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        waitFor("the tab", () -> ((ViewPager) members.findViewById(R.id.mViewPager)).getCurrentItem() == index);
    }

    /** The identity ids of the rows shown. */
    private static List<String> ids(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Only child views are read, so only rows currently laid out are included.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), R.id.tvId));
        }
        return out;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void delete(RecyclerView list, String id, String password) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // 删除 is tapped on each row whose id matches.
            if (id.equals(text(list.getChildAt(i), R.id.tvId))) {
                click(list.getChildAt(i), "删除");
            }
        }
        // Waits for the password dialog that the delete opens.
        View dialog = dialog("请输入说明书上的密码");
        ((EditText) dialog.findViewById(R.id.mEtPassword)).setText(password);
        click(dialog.findViewById(R.id.tvSure), "删除");
    }

    private static List<ExtensionListBean> listed(String role) {
        return serve(cb -> MinManager.instance().getExtensionMember("", "", "10", role, cb));
    }
}
