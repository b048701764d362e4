/*
 * Covers the login screen from the privacy dialog to a stored session. Each test opens
 * LoginActivity directly and answers the privacy dialog first. It then checks one of: a refused
 * input (blank phone, unticked consent, a cancelled confirmation), the policy page URL built from
 * the test server's host, the preferences stored by a successful login, an HTTP 500 reported by
 * its status text, or the login path under the production environment. Tests that repoint Http or
 * switch the environment restore the development setup in finally, because that configuration is
 * static and shared by later tests.
 */
package com.pelvalix.min.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.example.libcommon.http.Http;
import com.pelvalix.min.AppSetting;
import com.pelvalix.min.AppTestCase;
import com.pelvalix.min.MainActivity;
import com.pelvalix.min.MinApplication;
import com.pelvalix.min.R;
import com.pelvalix.min.network.ApiEnv;
import com.pelvalix.min.ui.home.activity.activity.LoginActivity;
import com.pelvalix.min.ui.me.activity.PolicyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** J01-J04: the privacy dialog, the policy page, the refused inputs and the login itself. */
public class LoginTest extends AppTestCase {

    private LoginActivity open() {
        return launch(new Intent(app(), LoginActivity.class));
    }

    @Test
    public void decliningPrivacyClosesLogin() {
        LoginActivity login = open();
        // Declining both dismisses the dialog and finishes the login screen.
        click(latestDialog().getWindow().getDecorView(), "不同意并退出APP");
        assertFalse(latestDialog().isShowing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusesEmptyPhoneUntickedPrivacyAndCancel() {
        LoginActivity login = open();
        // Agreeing dismisses the dialog and also ticks the consent box, which the following steps
        // rely on.
        click(latestDialog().getWindow().getDecorView(), "同意");
        assertFalse(latestDialog().isShowing());
        View root = login.getWindow().getDecorView();
        EditText phone = login.findViewById(R.id.etAccount);

        // Whitespace-only input is refused with the same toast as a malformed number.
        phone.setText("  ");
        click(root, "登录");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000001");
        click(root, "我已阅读并同意");   // unticks the box that 同意 ticked
        click(root, "登录");
        assertEquals("请阅读并同意隐私政策", ShadowToast.getTextOfLatestToast());

        // With consent ticked again, login gets as far as the confirmation dialog, which repeats
        // the number.
        click(root, "我已阅读并同意");
        click(root, "登录");
        View confirm = latestDialog().getWindow().getDecorView();
        // The text list is joined with toString because the number sits inside a longer label, not
        // in a text of its own.
        assertTrue(texts(confirm).toString().contains("13800000001"));
        assertTrue(texts(confirm).contains("请再次确认下手机号是否正确？"));
        click(confirm, "取消");
        assertFalse(latestDialog().isShowing());
        // Cancelling sends nothing: the server holds no role for the number and no screen was
        // started.
        assertNull(server.role("13800000001"));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void policyOpensFromLogin() {
        LoginActivity login = open();
        click(latestDialog().getWindow().getDecorView(), "同意");
        click(login.getWindow().getDecorView(), "《隐私政策》");
        PolicyActivity policy = next();
        assertEquals("隐私政策", title(policy));
        WebView page = policy.findViewById(R.id.webView);
        // The policy URL is built on the test server's host, so the page comes from the same
        // server as the API.
        assertEquals("http://" + server.host() + "/example-admin/yszc1", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void loginStoresSessionAndLauncherThenOpensMain() {
        // A fresh number each time; the server gives it role 0 on first login.
        MainActivity main = logIn("13800000002");
        assertTrue(texts(main.findViewById(R.id.nav_view)).containsAll(Arrays.asList("首页", "服务", "我的")));
        assertEquals("0", server.role("13800000002"));
        assertFalse(AppSetting.getAccessToken().isEmpty());
        assertEquals("13800000002", AppSetting.getLoginName());
        assertEquals("13800000002", AppSetting.getUserId());
        // The stored pwd is compared as a fixed string.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", AppSetting.getAppSharedPrefs().getString("pwd"));
        assertEquals("0", AppSetting.getAppSharedPrefs().getString("type"));

        // A second launch with the stored session skips login and starts MainActivity directly.
        launcher();
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void httpErrorEndsLoginWithItsStatus() throws Exception {
        // try-with-resources shuts the one-off server down, and finally restores the shared HTTP
        // setup.
        try (MockWebServer failing = new MockWebServer()) {
            failing.enqueue(new MockResponse().setResponseCode(500));
            // Pointing the base URL at the failing server means the single queued 500 answers the
            // login request.
            Http.setBaseUrl(failing.url("/app-admin/").toString());
            LoginActivity login = open();
            click(latestDialog().getWindow().getDecorView(), "同意");
            ((EditText) login.findViewById(R.id.etAccount)).setText("13800000003");
            click(login.getWindow().getDecorView(), "登录");
            // 进入 confirms the number and sends the login request.
            click(latestDialog().getWindow().getDecorView(), "进入");
            // The expected toast is the reason phrase MockWebServer sends with a 500. The request
            // runs off the main thread, so the test polls.
            waitFor("the error", () -> "Server Error".equals(ShadowToast.getTextOfLatestToast()));
            // The loading dialog must be dismissed on an error too, not only on success.
            assertFalse("still loading", latestDialog().isShowing());
        } finally {
            AppSetting.setUpHttpConfig(false);
        }
    }

    @Test
    public void productionServerTakesTheApiPaths() {
        // With FORMAL selected and min.host cleared, setUpHttpConfig builds the production base
        // URL. Only the request's path is read, so no call is sent.
        AppSetting.CurrentApiEnv = ApiEnv.FORMAL;
        System.clearProperty("min.host");
        try {
            AppSetting.setUpHttpConfig(false);
            assertEquals("/app-admin/app/cloud_calling/login",
                    MinApplication.api().login(new HashMap<>()).request().url().encodedPath());
        } finally {
            // Restores the development environment and the test server's host for the tests that
            // follow.
            AppSetting.CurrentApiEnv = ApiEnv.DEV;
            System.setProperty("min.host", server.host());
            AppSetting.setUpHttpConfig(false);
        }
    }
}
