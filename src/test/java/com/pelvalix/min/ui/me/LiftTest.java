/*
 * Drives the lift register, modify and detail screen (LiftInformationDetailActivity) for a
 * logged-in user whose group holds one device, then reads back what the server stored. register
 * builds the group and opens the empty screen in mode 0. chooseDevice opens the device picker from
 * tvMinor and taps an entry. lifts() fetches the group's lifts through MinManager, so each test
 * can check the saved fields. Mode 1 opens an existing lift for editing and mode 2 only for
 * viewing.
 */
package com.pelvalix.min.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pelvalix.min.MainActivity;
import com.pelvalix.min.R;
import com.pelvalix.min.mode.AvailablePortBean;
import com.pelvalix.min.mode.Lift;
import com.pelvalix.min.mode.LiftInformation;
import com.pelvalix.min.network.MinManager;
import com.pelvalix.min.ui.me.activity.LiftInformationDetailActivity;

import org.junit.Test;

import java.util.List;

/** J37-J38: register a lift or a QR code on an available device; modify and view a lift. */
public class LiftTest extends MeTestCase {

    @Test
    public void registersALiftOnATerminalPort() {
        // Role "1" makes the device a terminal, so the picker lists it as "终端机ID：T4001" and a port
        // has to be chosen.
        LiftInformationDetailActivity lift = register("13800000040", "T4001", "1");
        chooseDevice(lift, "终端机ID：T4001");
        // Ports are tapped by their label text anywhere in the window, so "2" picks port 2, which
        // is what getPort returns below.
        click(lift.getWindow().getDecorView(), "2");
        type(lift, R.id.tvCornet, "8");
        type(lift, R.id.tvLiftName, "一号梯");
        click(lift.findViewById(R.id.btnSave), "保存");
        toast("添加成功");
        assertTrue(lift.isFinishing());

        LiftInformation saved = lifts().get(0);
        // The fields are joined into one string so that a failure shows all four stored fields at
        // once: device/port/short number/name.
        assertEquals("T4001/2/8/一号梯", saved.getFhoustId() + "/" + saved.getPort() + "/" + saved.getNumberNo()
                + "/" + saved.getLiftName());
    }

    @Test
    public void refusesRegisteringWithoutDevicePortNumberOrName() {
        LiftInformationDetailActivity lift = register("13800000041", "T4002", "1");
        View save = lift.findViewById(R.id.btnSave);
        // Each save reports only the first missing field, in the order device, port, short number,
        // name; filling one field moves the toast on to the next.
        click(save, "保存");
        toast("选择设备");
        chooseDevice(lift, "终端机ID：T4002");
        click(save, "保存");
        toast("选择端口");
        click(lift.getWindow().getDecorView(), "1");
        click(save, "保存");
        toast("输入快捷呼叫号");
        type(lift, R.id.tvCornet, "8");
        click(save, "保存");
        toast("输入电梯名称");
        // With the name still missing, the screen must stay open.
        assertFalse(lift.isFinishing());
    }

    @Test
    public void registersAQrCodeByNameAlone() {
        LiftInformationDetailActivity lift = register("13800000042", "Q4003", "2");
        chooseDevice(lift, "二维码号：Q4003");
        // A role "2" device switches the screen to QR-code registration, which hides the port row
        // and needs only a name.
        assertEquals("注册二维码", title(lift));
        assertEquals(View.GONE, lift.findViewById(R.id.llPort).getVisibility());
        type(lift, R.id.tvLiftName, "东门二维码");
        click(lift.findViewById(R.id.btnSave), "保存");
        toast("添加成功");
        // The group's only device is now taken by the QR code, so availablePort offers nothing.
        List<AvailablePortBean> left = serve(cb -> MinManager.instance().availablePort(cb));
        assertTrue(left.isEmpty());
    }

    @Test
    public void modifiesAndShowsARegisteredLift() {
        MainActivity main = logIn("13800000043");
        ready("T4004");
        addLift("T4004", "3", "8", "一号梯");

        // Mode 2 opens the stored lift read-only: the save button is INVISIBLE (it still takes
        // space) and the device field is disabled.
        LiftInformationDetailActivity.start(main, lifts().get(0), 2);
        Activity detail = next();
        assertEquals("电梯详情", title(detail));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.btnSave).getVisibility());
        assertFalse(detail.findViewById(R.id.tvMinor).isEnabled());

        LiftInformationDetailActivity.start(main, lifts().get(0), 1);
        Activity modify = next();
        assertEquals("修改电梯", title(modify));
        // In mode 1 an empty short number gets its own toast, 输入短号, rather than the register
        // screen's 输入快捷呼叫号.
        type(modify, R.id.tvCornet, "");
        click(modify.findViewById(R.id.btnSave), "保存");
        toast("输入短号");
        type(modify, R.id.tvCornet, "9");
        click(modify.findViewById(R.id.btnSave), "保存");
        toast("修改成功");
        assertEquals("9", lifts().get(0).getNumberNo());
    }

    /** A user with a project and one device of the role opens the register screen as J35's dialog does. */
    private static LiftInformationDetailActivity register(String phone, String device, String role) {
        MainActivity main = logIn(phone);
        // ready(null) gives the group a project but no device, so the only device is the one
        // member adds next.
        ready(null);
        member(device, role);
        LiftInformationDetailActivity.start(main, null, 0);
        return next();
    }

    private static void chooseDevice(Activity lift, String item) {
        // The device field takes no text; tapping it opens the picker dialog.
        lift.findViewById(R.id.tvMinor).performClick();
        click(dialog(item), item);
    }

    private static List<LiftInformation> lifts() {
        // Each test here saves a single lift, so callers read element 0 as the lift they made.
        Lift lift = serve(cb -> MinManager.instance().getLiftInformation("", "", "28", cb));
        return lift.getLiftList();
    }
}
