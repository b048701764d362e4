package com.pelvalix.min.ui.me;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelvalix.min.AppTestCase;
import com.pelvalix.min.network.MinManager;



/**
 * Helpers of the home, project, answering-mode and device tests: a group made ready through the
 * app's own requests, and what the user sees.
 */
public abstract class MeTestCase extends AppTestCase {

    /** The logged-in user's group gets a project (Tianhe district) and, if given, a terminal. */
    protected static void ready(String terminal) {
        serve(cb -> MinManager.instance().updateGroupName("440106", "", "幸福小区", cb));
        if (terminal != null) {
            member(terminal, "1");
        }
    }

    protected static void member(String identityId, String role) {
        serve(cb -> MinManager.instance().addExtension(identityId, "一号梯终端", role, cb));
    }

    /** The user opens the app again from the launcher and reaches the main screen. */
    protected static <T extends Activity> T reopen() {
        launcher();
        return next();
    }

    protected static View dialog(String text) {
        waitFor("a dialog showing " + text, () -> latestDialog() != null && latestDialog().isShowing()
                && texts(latestDialog().getWindow().getDecorView()).contains(text));
        return latestDialog().getWindow().getDecorView();
    }

    protected static void toast(String text) {
        try {
            waitFor("the toast " + text, () -> text.equals(lastToast()));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", last toast: " + lastToast());
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
