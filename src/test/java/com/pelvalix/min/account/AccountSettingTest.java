/*
 * Drives the account settings screen reached from the Me tab's top bar, logging in a different
 * phone number in each test so server records don't collide. openSettings logs in, switches the
 * bottom navigation to 我的, taps an image button found in the top bar and checks the resulting
 * screen's title. Each test then follows one entry: the version text, the policy page, privacy
 * settings with the system permission intent, account deletion behind a confirmation dialog, or
 * logout. Deletion and logout share assertBackAtLogin, which checks the task-clearing login intent
 * and the emptied token and user signature.
 */
package com.pelvalix.min.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.pelvalix.min.AppSetting;
import com.pelvalix.min.AppTestCase;
import com.pelvalix.min.MainActivity;
import com.pelvalix.min.R;
import com.pelvalix.min.ui.home.activity.activity.LoginActivity;
import com.pelvalix.min.ui.me.activity.AccountSettingActivity;
import com.pelvalix.min.ui.me.activity.PolicyActivity;
import com.pelvalix.min.ui.me.activity.PrivacySettingActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J46-J50: the account settings reached from the Me tab's gear. */
public class AccountSettingTest extends AppTestCase {

    /**
     * Depth-first search that returns the last ImageButton in child order, because a later match
     * overwrites an earlier one. The view itself is returned if it is an ImageButton, and a
     * subtree with no match gives null.
     */
    private static View imageButton(View view) {
        if (view instanceof ImageButton) {
            return view;
        }
        View found = null;
        // The instanceof test sits in the loop condition, so a leaf view runs no iterations and
        // returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = imageButton(((ViewGroup) view).getChildAt(i));
            found = child != null ? child : found;
        }
        return found;
    }

    private static AccountSettingActivity openSettings(String phone) {
        MainActivity main = logIn(phone);
        click(main.findViewById(R.id.nav_view), "我的");
        // Searching only inside the nav host's top bar limits the match to the Me fragment's bar
        // rather than the whole window.
        imageButton(main.findViewById(R.id.nav_host_fragment).findViewById(R.id.topBar)).performClick();
        AccountSettingActivity settings = next();
        assertEquals("账户设置", title(settings));
        return settings;
    }

    private static void assertBackAtLogin() {
        // getNextStartedActivity consumes the queued intent, so this helper expects exactly one
        // start to be waiting.
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK makes login replace the whole task rather than stack on top of main and
        // settings.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", AppSetting.getAccessToken());
        assertEquals("", AppSetting.getUserSig());
    }

    @Test
    public void showsTheVersion() {
        AccountSettingActivity settings = openSettings("13800000021");
        assertTrue(texts(settings.getWindow().getDecorView()).contains("1.0.0"));
    }

    @Test
    public void policyOpensFromSettings() {
        AccountSettingActivity settings = openSettings("13800000022");
        click(settings.getWindow().getDecorView(), "隐私政策");
        Activity policy = next();
        assertEquals(PolicyActivity.class, policy.getClass());
        assertEquals("隐私政策", title(policy));
    }

    @Test
    public void privacySettingsOpenPolicyAndSystemPermissions() {
        AccountSettingActivity settings = openSettings("13800000023");
        click(settings.getWindow().getDecorView(), "隐私设置");
        PrivacySettingActivity privacy = next();
        assertEquals("隐私设置", title(privacy));
        click(privacy.getWindow().getDecorView(), "隐私政策");
        assertEquals(PolicyActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        click(privacy.getWindow().getDecorView(), "系统权限设置");
        Intent system = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        assertEquals("package:" + app().getPackageName(), system.getDataString());
    }

    @Test
    public void logoffDeletesTheAccountAfterConfirming() {
        AccountSettingActivity settings = openSettings("13800000024");
        click(settings.getWindow().getDecorView(), "注销账号");
        View dialog = latestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("注销后数据会丢失，无法恢复。\n确定要注销吗？"));
        // Cancel keeps the session: the token is still set, so nothing was cleared.
        click(dialog, "取消");
        assertFalse(AppSetting.getAccessToken().isEmpty());

        click(settings.getWindow().getDecorView(), "注销账号");
        click(latestDialog().getWindow().getDecorView(), "注销");
        assertBackAtLogin();
        // The deletion is confirmed by polling the server's record, since it may land after the
        // app has already moved to login.
        waitFor("the account deleted", () -> server.role("13800000024") == null);
    }

    @Test
    public void logoutClearsTheSession() {
        AccountSettingActivity settings = openSettings("13800000025");
        // The IM login uses the phone number as its user id.
        assertEquals("13800000025", V2TIMManager.getInstance().getLoginUser());
        click(settings.getWindow().getDecorView(), "退出登录");
        // The confirm button has the same label as the settings entry, so the click is scoped to
        // the dialog's decor view.
        click(latestDialog().getWindow().getDecorView(), "退出登录");
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertBackAtLogin();
        assertNull(V2TIMManager.getInstance().getLoginUser());
        // After logout the server still knows the user, with role 0, whereas deletion leaves no
        // role at all.
        assertEquals("0", server.role("13800000025"));
    }
}
