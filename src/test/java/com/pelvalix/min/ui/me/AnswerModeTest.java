/*
 * Goes from MainActivity's Me tab into the answering-mode screen, picks manual or auto, and then
 * sets time slots on BasicSettingActivity through dialogs and a TimePicker. Each test ends by
 * checking what the fake server stored or which toast appeared. open, slotDialog and pick are the
 * navigation helpers; ready, reopen, dialog, toast, text and title come from MeTestCase. Tests
 * that save call ready before reopen, while the test without it gets the project toast instead.
 */
package com.pelvalix.min.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TimePicker;

import com.pelvalix.min.MainActivity;
import com.pelvalix.min.R;
import com.pelvalix.min.ui.me.activity.AnswerModeActivity;
import com.pelvalix.min.ui.me.activity.BasicSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** J32-J33: Me → 应答模式 → manual or auto → all day or time slots, saved on the server. */
public class AnswerModeTest extends MeTestCase {

    @Test
    public void setsAutoAnsweringInATimeSlot() {
        String phone = "13800000020";
        logIn(phone);
        ready("T2001");
        // After ready the screen is titled 更改模式, and rbAuto leads to the settings for automatic
        // answering.
        BasicSettingActivity basic = open(reopen(), "更改模式", R.id.rbAuto);
        click(basic.findViewById(R.id.timeSlot), "分时接听");
        View slot = slotDialog(basic);
        // Hours 8 and 12 with minute 0 show as "8:00 ~ 12:00", with no zero padding.
        pick(slot, R.id.tvStart, 8);
        pick(slot, R.id.tvEnd, 12);
        slot.findViewById(R.id.btnSure).performClick();
        assertEquals("8:00 ~ 12:00", text(basic, R.id.tvAmTime));
        basic.findViewById(R.id.tvPmTime).performClick();
        View pm = dialog("第二时间段");
        pick(pm, R.id.tvStart, 14);
        pick(pm, R.id.tvEnd, 18);
        pm.findViewById(R.id.btnSure).performClick();
        basic.findViewById(R.id.ivPmDel).performClick(); // 删除: the second slot is not sent
        waitFor("the second slot cleared", () -> text(basic, R.id.tvPmTime).isEmpty());
        click(basic.findViewById(R.id.qrbSave), "保存");
        waitFor("the screen to close", basic::isFinishing);

        // listenType "1" records automatic answering and timeType "1" time slots; the cleared
        // afternoon slot is sent as empty strings.
        Map<String, String> mode = server.answerMode(phone);
        assertEquals("1", mode.get("listenType"));
        assertEquals("1", mode.get("timeType"));
        assertEquals("8:00", mode.get("morStartTime"));
        assertEquals("12:00", mode.get("morEndTime"));
        assertEquals("", mode.get("aftStartTime"));
        assertEquals("", mode.get("aftEndTime"));
    }

    @Test
    public void slotDialogRefusesEmptyOrReversedTimes() {
        logIn("13800000021");
        ready("T2002");
        BasicSettingActivity basic = open(reopen(), "更改模式", R.id.rbHand);
        click(basic.findViewById(R.id.timeSlot), "分时接听");
        View slot = slotDialog(basic);
        // An empty slot and a reversed one (12 to 8) are each refused; the dialog stays open and
        // the morning field stays empty.
        slot.findViewById(R.id.btnSure).performClick();
        toast("时间不能为空");
        pick(slot, R.id.tvStart, 12);
        pick(slot, R.id.tvEnd, 8);
        slot.findViewById(R.id.btnSure).performClick();
        toast("开始时间必须小于结束时间");
        assertTrue(slot.isShown());
        assertEquals("", text(basic, R.id.tvAmTime));
    }

    @Test
    public void savingWithoutAProjectShowsTheServersMessage() {
        logIn("13800000022");
        BasicSettingActivity basic = open(reopen(), "应答模式", R.id.rbHand);
        // Earlier toasts are cleared so the check sees only the one from saving.
        ShadowToast.reset();
        click(basic.findViewById(R.id.qrbSave), "保存");
        toast("请设置项目（小区）");
        assertFalse(basic.isFinishing());
    }

    /** Me tab → the 应答模式 row → the answering-mode screen (titled as given) → a radio button. */
    private static BasicSettingActivity open(MainActivity main, String title, int radio) {
        click(main.getWindow().getDecorView(), "我的");
        // A current mode exists only after ready, so the tvBasic row is awaited before tapping;
        // without one the screen is titled 应答模式.
        if (title.equals("更改模式")) {
            waitFor("the current mode", () -> main.findViewById(R.id.tvBasic) != null
                    && "全天接听".equals(text(main, R.id.tvBasic)));
        }
        click(main.getWindow().getDecorView(), "应答模式");
        Activity answerMode = next();
        assertEquals(AnswerModeActivity.class, answerMode.getClass());
        assertEquals(title, title(answerMode));
        // The radio button opens BasicSettingActivity, which next() returns.
        answerMode.findViewById(radio).performClick();
        return next();
    }

    private static View slotDialog(BasicSettingActivity basic) {
        basic.findViewById(R.id.tvAmTime).performClick();
        return dialog("第一时间段");
    }

    /** Opens the 24-hour picker from the slot dialog and confirms hour:00. */
    private static void pick(View slot, int field, int hour) {
        // setHour takes a 24-hour value and the minute is fixed at 0; sure confirms it into the
        // slot dialog's field.
        slot.findViewById(field).performClick();
        Dialog picker = latestDialog();
        TimePicker time = picker.findViewById(R.id.timePicker);
        time.setHour(hour);
        time.setMinute(0);
        picker.findViewById(R.id.sure).performClick();
    }
}
