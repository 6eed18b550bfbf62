/*
 * Runs one JUnit test under Robolectric that builds the launcher activity and follows the app's
 * chain of screens to MainActivity, printing each screen's visible texts. main runs the nested Run
 * class through JUnitCore and turns the result into an exit status. Run.start builds each screen
 * and signs in on the login screen with the first row of the backend's users table. It then gets
 * the intent the screen starts from waitForNext and builds that class next. print and collect walk
 * the decor view tree depth-first to gather visible texts.
 */
package com.dd2007.app.cloudakesu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.MVP.activity.login.LoginActivity;
import com.dd2007.app.cloudakesu.MVP.activity.main.MainActivity;
import com.dd2007.app.cloudakesu.MVP.activity.welcome.WelcomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program: the backend stand-in, then WelcomeActivity as the launcher starts it under
 * Robolectric, following each screen it opens (on the login screen it signs in with the first
 * seeded account) until MainActivity; prints each screen and its visible texts.
 * Run by `mvn -B -q test-compile exec:exec@start`.
 */
public class StartProgram {

    public static void main(String[] args) {
        // Running through JUnitCore lets RobolectricTestRunner set up the Android environment that
        // start relies on, such as RuntimeEnvironment.getApplication().
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code is 0 only when the test passed and 1 otherwise, so the calling build step
        // fails on any failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() {
            BackendServer server = BackendServer.get();
            System.out.println("backend stand-in at " + server.baseUrl());
            // Builds the same intent the launcher sends: ACTION_MAIN with CATEGORY_LAUNCHER,
            // addressed to WelcomeActivity.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
            // setup() runs the activity through create, start and resume so its views exist before
            // they are printed.
            Activity screen = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
            // The loop ends only when a MainActivity has been built. If a screen starts nothing in
            // time, waitForNext returns null and classOf fails on the null intent, which ends the
            // run with an error.
            while (!(screen instanceof MainActivity)) {
                print(screen);
                if (screen instanceof LoginActivity) {
                    // The credentials come from the first seeded users row, from its mobile and
                    // password fields.
                    JsonObject user = server.table("users").get(0).getAsJsonObject();
                    ((EditText) screen.findViewById(R.id.et_phone)).setText(user.get("mobile").getAsString());
                    ((EditText) screen.findViewById(R.id.et_password)).setText(user.get("password").getAsString());
                    screen.findViewById(R.id.btn_login).performClick();
                }
                // With 100 steps, each screen gets up to 10 s of looper time, plus 20 ms of real
                // sleep per step.
                Intent next = waitForNext(screen, 100);
                screen = Robolectric.buildActivity(classOf(next), next).setup().get();
            }
            // Any intent MainActivity starts is ignored. The 20 steps only give its startup
            // requests time to answer before its texts are printed.
            waitForNext(screen, 20);
            print(screen);
        }

        /** Lets the clock and the backend's answers run until the screen opens another (at most steps x 0.1 s). */
        private static Intent waitForNext(Activity screen, int steps) {
            for (int step = 0; step < steps; step++) {
                // idleFor moves the paused main looper's clock forward 100 ms and runs everything
                // that comes due, including delayed posts such as timers.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    return next;
                }
                try {
                    // The real sleep gives the HTTP threads time to finish, so their answers can
                    // be posted to the main looper before the next idle.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> classOf(Intent intent) {
            try {
                // Loads the class the intent's component names. The unchecked cast assumes that
                // class is an Activity.
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }

        private static void print(Activity screen) {
            List<String> texts = new ArrayList<>();
            collect(screen.getWindow().getDecorView(), texts);
            System.out.println(screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        }

        private static void collect(View view, List<String> texts) {
            // isShown is false when this view or any of its ancestors is not visible, so a hidden
            // subtree is skipped whole.
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                // Empty text falls back to the hint, so an empty input field prints its
                // placeholder instead of nothing.
                if (text.length() == 0) {
                    text = ((TextView) view).getHint();
                }
                if (text != null && text.length() > 0) {
                    texts.add(text.toString());
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
