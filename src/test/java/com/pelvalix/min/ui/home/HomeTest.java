package com.pelvalix.min.ui.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.pelvalix.min.MainActivity;
import com.pelvalix.min.R;
import com.pelvalix.min.ui.me.MeTestCase;
import com.pelvalix.min.ui.me.activity.AnswerModeDetailActivity;

import org.junit.Test;

/** J10, J13: the Home tab's answering mode and its detail (J11 and J12, its prompts, are in ProjectTest and MemberTest). */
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
}
