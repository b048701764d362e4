/*
 * main starts StubServer, passes its host through the "min.host" system property, runs Launcher
 * through JUnit and exits with 0 on success or 1 on failure. Launcher starts the launch intent
 * with AppTestCase.launch and runs the main looper for about a second. It then repeats with any
 * activity that screen started, ending at the first screen that starts none. Finally it prints
 * that screen's class, its visible texts and the texts of each dialog still showing.
 */
package com.pelvalix.min;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Starts the app as Android does (MinApplication, then the launcher activity) on Robolectric,
 * against the stand-in server, and prints the screen it reaches.
 */
public class Start {

    public static void main(String[] args) {
        StubServer server = StubServer.start();
        // The property is set before JUnit runs, so it is already in place when Robolectric builds
        // the application.
        System.setProperty("min.host", server.host());
        Result result = new JUnitCore().run(Launcher.class);
        // Only failure traces are printed here. The screen report comes from the test itself.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        server.shutdown();
        // System.exit also ends any non-daemon threads left behind by the server or the app.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launcher {

        @Test
        public void launch() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = null;
            // Follow the launcher through the screens it hands on to, as the system would.
            while (intent != null) {
                // AppTestCase.launch builds the activity named by the intent and runs it through
                // setup, as the system would start it.
                activity = AppTestCase.launch(intent);
                // Fifty rounds of looper idle plus a 20 ms sleep give background work about one
                // second to post its results.
                for (int i = 0; i < 50; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
                // Takes the next start recorded by the shadow application. A null result ends the
                // loop with the current screen.
                intent = shadowOf(app).getNextStartedActivity();
            }
            // The package must declare a launcher activity. Otherwise the loop never runs and
            // activity is still null here.
            System.out.println("Screen: " + activity.getClass().getName());
            System.out.println("Texts: " + AppTestCase.texts(activity.getWindow().getDecorView()));
            // getShownDialogs also returns dialogs that were later dismissed, hence the isShowing
            // check.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("Dialog: " + AppTestCase.texts(dialog.getWindow().getDecorView()));
                }
            }
        }
    }
}
