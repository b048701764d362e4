/*
 * Checks the first launch with no stored session. The welcome screen the launcher opens finishes
 * at once and hands over to login, which opens with a showing dialog whose text includes the
 * privacy policy title.
 */
package com.pelvalix.min;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.pelvalix.min.ui.home.activity.activity.LoginActivity;
import com.pelvalix.min.ui.home.activity.activity.WelcomeActivity;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void freshInstallOpensLoginWithPrivacyDialog() {
        Activity welcome = launcher();
        assertEquals(WelcomeActivity.class, welcome.getClass());
        // The welcome screen must be finishing before next() takes the screen it started.
        assertTrue(welcome.isFinishing());

        Activity login = next();
        assertEquals(LoginActivity.class, login.getClass());
        Dialog privacy = latestDialog();
        assertTrue(privacy.isShowing());
        assertTrue(texts(privacy.getWindow().getDecorView()).contains("隐私政策"));
    }
}
