package com.pelvalix.min.ui.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.pelvalix.min.MainActivity;
import com.pelvalix.min.R;
import com.pelvalix.min.ui.me.MeTestCase;
import com.pelvalix.min.ui.me.activity.AnswerModeDetailActivity;
import com.pelvalix.min.ui.me.activity.ExtensionManagementActivity;
import com.pelvalix.min.ui.me.activity.GroupNameManagerActivity;

import org.junit.Test;

/** J10-J13: the Home tab's answering mode, its detail, and the server's 701 and 702 prompts. */
public class HomeTest extends MeTestCase {

    @Test
    public void showsTheAnsweringModeAndItsDetail() {
        logIn("13800000010");
        ready("T1001");
        MainActivity main = reopen();
        waitFor("the answering mode", () -> "手动：全天接听".equals(text(main, R.id.tvMode)));
        main.findViewById(R.id.tvMode).performClick();
        Activity detail = next();
        assertEquals(AnswerModeDetailActivity.class, detail.getClass());
        assertEquals("手动：全天接听", text(detail, R.id.tvAnswerMode));
    }

    @Test
    public void code701PromptsForTheProject() {
        logIn("13800000011");
        click(dialog("请添加项目(小区)名，才能更好的使用"), "进入");
        assertEquals(GroupNameManagerActivity.class, next().getClass());
    }

    @Test
    public void code702PromptsForATerminal() {
        logIn("13800000012");
        ready(null);
        reopen();
        click(dialog("请完善分机信息(组内没有分机)"), "进入");
        Activity extension = next();
        assertEquals(ExtensionManagementActivity.class, extension.getClass());
        assertEquals("终端机ID：", text(extension, R.id.tvMachineId));
    }
}
