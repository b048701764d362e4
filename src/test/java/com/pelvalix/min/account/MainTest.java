/*
 * Exercises the main screen after login: bottom-navigation tabs swapping the nav host fragment,
 * the update flow when the server publishes a version, and the return to login when the server
 * refuses a stored token. The update test drives Robolectric's download manager by hand. It waits
 * for the app's single download request, fetches the queued URI to compare bytes, marks the
 * request successful and broadcasts completion. It then answers the install permission screen to
 * reach the install intent.
 */
package com.pelvalix.min.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.pelvalix.min.AppSetting;
import com.pelvalix.min.AppTestCase;
import com.pelvalix.min.MainActivity;
import com.pelvalix.min.R;
import com.pelvalix.min.ui.home.HomeFragment;
import com.pelvalix.min.ui.home.activity.activity.LoginActivity;
import com.pelvalix.min.ui.me.MeFragment;
import com.pelvalix.min.ui.service.ServiceFragment;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.InputStream;
import java.net.URL;

/** J05, J06, J09: the main screen's tabs, the update on start and the forced log-out. */
public class MainTest extends AppTestCase {

    /**
     * The fragment currently in the nav host container, which each tab click replaces.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    @Test
    public void tabsSwapTheirFragments() {
        MainActivity main = logIn("13800000011");
        assertTrue(shown(main) instanceof HomeFragment);

        click(main.findViewById(R.id.nav_view), "服务");
        assertTrue(shown(main) instanceof ServiceFragment);
        click(main.findViewById(R.id.nav_view), "我的");
        assertTrue(shown(main) instanceof MeFragment);
        click(main.findViewById(R.id.nav_view), "首页");
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void newVersionIsDownloadedAndOfferedForInstall() throws Exception {
        // Four bytes starting with the zip signature; they are only compared with what the
        // download URI serves.
        byte[] apk = {'P', 'K', 3, 4};
        // Published before logging in, so the version is on the server when the main screen checks
        // for it.
        server.publishVersion(2, "新版本", "修复问题", apk);
        MainActivity main = logIn("13800000012");
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDm = Shadow.extract(dm);
        // A request count of 1 means exactly one enqueue. Polling covers the check running off the
        // main thread.
        waitFor("the download", () -> shadowDm.getRequestCount() == 1);

        // The system's download manager fetches the file the version names, then tells of it.
        Cursor c = dm.query(new DownloadManager.Query());
        c.moveToFirst();
        // The id ties the shadow request, the completion broadcast and the downloaded file's URI
        // together.
        long id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
        try (InputStream in = new URL(c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI))).openStream()) {
            assertArrayEquals(apk, in.readAllBytes());
        }
        ((ShadowDownloadManager.ShadowRequest) Shadow.extract(shadowDm.getRequest(id)))
                .setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The completion broadcast carries the id, so the app can match it to its own download.
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        waitFor("the install permission screen", () -> shadowOf(main).peekNextStartedActivityForResult() != null);

        // The permission screen is started for a result, so the install continues only once a
        // result comes back.
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertEquals(2020, settings.requestCode);

        // Back from settings; since Android 8 the old global switch reads 1 and each app is asked on its own.
        Settings.Secure.putInt(main.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 1);
        // Returning RESULT_OK resumes the app's install step.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at the downloaded file's URI for the same id.
        assertEquals(dm.getUriForDownloadedFile(id), install.getData());
    }

    @Test
    public void refusedTokenReturnsToLogin() {
        // A session the server no longer knows: the launcher opens the main screen, whose first call is refused.
        AppSetting.putAccessToken("expired");
        // A login name plus the token is enough for the launcher to skip login.
        AppSetting.putLoginName("13800000013");
        // next() builds the screen the launcher started, which is the main screen because a token
        // is stored.
        launcher();
        next();
        // The refusal arrives asynchronously, so the test polls before taking the started intent.
        waitFor("the login screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Both the token and the login name are cleared when the session is refused.
        assertEquals("", AppSetting.getAccessToken());
        assertEquals("", AppSetting.getLoginName());
    }
}
