package com.pelvalix.min;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvalix.min.mode.LiftInformation;
import com.pelvalix.min.network.MinManager;
import com.pelvalix.min.network.socket.JWebSocketClientService;
import com.example.libcommon.base.BaseResult;
import com.example.libcommon.base.DataSource;
import com.example.libcommon.base.ExceptionHandle;
import com.pelvalix.min.ui.home.activity.activity.LoginActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.StubServer;

/**
 * Runs the app on Robolectric against a fresh stand-in server for each test class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static StubServer server;
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        System.setProperty("min.host", server.host());
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @Before
    public void freshInstall() {
        // blankj's SPUtils keeps its instance for the whole JVM: start each test from empty settings.
        AppSetting.getAppSharedPrefs().clear();
    }

    @Before
    public void bindableSocketService() {
        // Robolectric runs no service: the WebSocket service MainActivity binds is made here, as the system would.
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), JWebSocketClientService.class),
                Robolectric.buildService(JWebSocketClientService.class).create().get().onBind(null));
    }

    @After
    public void closeScreens() {
        // A screen left open would still take the answers of this test's requests in the next test.
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.destroy();
            }
        }
        screens.clear();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (network answers come in on it). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the activity the intent names, as the system would. */
    public static <T extends Activity> T launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            screens.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user comes back to the screen from one it opened, which Android paused and stopped. */
    protected static void comeBack(Activity screen) {
        for (ActivityController<?> controller : screens) {
            if (controller.get() == screen) {
                controller.pause().stop().restart().start().resume();
            }
        }
    }

    /** The next activity the app started, started in turn. */
    protected static <T extends Activity> T next() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        return launch(intent);
    }

    /** The launcher activity, started as the home screen does. */
    protected static Activity launcher() {
        return launch(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Sends one of the app's own requests (as the screens send it) and returns its data. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static <T> T serve(Consumer<DataSource.Callback> request) {
        Object[] data = {null, false};
        request.accept(new DataSource.Callback<BaseResult>() {
            @Override
            public void onDataLoaded(BaseResult result) {
                data[0] = result.getData();
                data[1] = true;
            }

            @Override
            public void onDataFailure(ExceptionHandle.ResponseThrowable throwable) {
                throw new AssertionError(throwable.message);
            }
        });
        waitFor("the server's answer", () -> (Boolean) data[1]);
        return (T) data[0];
    }

    /** Registers a lift on the terminal's port through the app's own request. */
    protected static void addLift(String terminal, String port, String number, String name) {
        LiftInformation lift = new LiftInformation();
        lift.setFhoustId(terminal);
        lift.setPort(port);
        lift.setNumberNo(number);
        lift.setLiftName(name);
        serve(cb -> MinManager.instance().addLiftInformation(lift, cb));
    }

    /** The latest toast's text: a plain one's, or the text in blankj ToastUtils' own view. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> shown = texts(toast.getView());
        return shown.isEmpty() ? null : shown.get(0);
    }

    /** The title of a screen's QMUI top bar (it is drawn, not a TextView). */
    protected static String title(Activity screen) {
        return ((QMUITopBarLayout) screen.findViewById(R.id.topBar)).getTopBar().getTitle().toString();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view under root that shows the text (or its nearest clickable parent). */
    protected static void click(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs in on the login screen as a user does and returns the main screen it opens. */
    protected static MainActivity logIn(String phone) {
        LoginActivity login = launch(new Intent(app(), LoginActivity.class));
        click(latestDialog().getWindow().getDecorView(), "同意");
        ((EditText) login.findViewById(R.id.etAccount)).setText(phone);
        ((CheckBox) login.findViewById(R.id.cbPrivacy)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        click(latestDialog().getWindow().getDecorView(), "进入");
        waitFor("the main screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        return next();
    }

    /** Every text shown under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
