package com.pelvalix.min.ui.me;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;
import android.widget.TextView;

import com.example.libcommon.base.BaseResult;
import com.example.libcommon.base.DataSource;
import com.example.libcommon.base.ExceptionHandle;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.AppTestCase;
import com.pelvalix.min.R;
import com.pelvalix.min.network.MinManager;

import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Consumer;

/**
 * Helpers of the home, project, answering-mode and device tests: a group made ready through the
 * app's own requests, and what the user sees.
 */
public abstract class MeTestCase extends AppTestCase {

    /** Sends one of the app's own requests for the logged-in user and returns its data. */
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

    /** The latest toast's text: a plain one's, or the text in blankj ToastUtils' own view. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> shown = texts(toast.getView());
        return shown.isEmpty() ? null : shown.get(0);
    }

    protected static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTopBar().getTitle().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
