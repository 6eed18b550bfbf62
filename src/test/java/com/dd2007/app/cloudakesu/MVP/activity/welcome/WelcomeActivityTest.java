/*
 * Drives the splash screen under Robolectric against the test backend and checks which screen it
 * opens and when. Each test resets the backend with TestBackend.fresh() and sets up the saved
 * phone and password, the login time and the network as needed. It then builds the activity and
 * advances the main looper's clock through opened(), which reads the next started intent. The
 * cases are no saved account, a saved account that the backend accepts or refuses, and an offline
 * start decided by how old the last login is.
 */
package com.dd2007.app.cloudakesu.MVP.activity.welcome;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dd2007.app.cloudakesu.MVP.activity.login.LoginActivity;
import com.dd2007.app.cloudakesu.MVP.activity.main.MainActivity;
import com.dd2007.app.cloudakesu.TestBackend;
import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.tools.HomeDataUtils;
import com.dd2007.app.cloudakesu.tools.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /** Starts the splash as the launcher does, lets `seconds` pass, and names the screen it opened. */
    private static String opened(WelcomeActivity welcome, long seconds) {
        // Advancing the paused main looper's clock is what fires the splash's delayed jump.
        // getNextStartedActivity then takes the intent off the queue, so each call sees only a new
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return shadowOf(welcome).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartWithoutAccountOpensLoginAfterTwoSeconds() {
        TestBackend.fresh();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // After 1.9 s nothing has started, and the extra second in opened() makes 2.9 s, so the
        // jump falls between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), opened(welcome, 1));

        // Backing out of the splash drops its pending jump.
        ActivityController<WelcomeActivity> left = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The activity is destroyed before its delay runs out, and five more seconds must still
        // start nothing.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void savedAccountLogsInThenOpensMainAndARefusedOneOpensLogin() {
        BackendServer server = TestBackend.fresh();
        // Granted before buildActivity because setup() runs the whole start at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The saved value is "phone-password": a password holding dashes is sent whole.
        server.find("users", "mobile", "13800000001").addProperty("password", "ab-cd-9");
        SpUtils.savePhonePassword("13800000001", "ab-cd-9");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Login runs asynchronously, and a nonzero login time shows it finished before its request
        // and user data are checked.
        TestBackend.until(() -> SpUtils.getLoginTime() > 0);
        assertEquals("13800000001", server.last("user/login").param("mobile"));
        assertEquals("ab-cd-9", server.last("user/login").param("password"));
        assertEquals("1001", BaseApplication.getUserBean().getUserId());
        assertEquals(2, HomeDataUtils.getUserHomes().size());
        assertEquals(MainActivity.class.getName(), opened(welcome, 3));
        assertTrue(welcome.isFinishing());

        SpUtils.savePhonePassword("13800000001", "000000");
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Two login requests in all, the accepted one and this refused one, mean the second reply
        // has been handled.
        TestBackend.until(() -> server.requests().stream().filter(r -> r.path.equals("/user/login")).count() == 2);
        assertEquals(LoginActivity.class.getName(), opened(welcome, 3));
        assertNull(HomeDataUtils.getStoredUser());
    }

    @Test
    public void offlineStartEntersWithARecentLoginOnly() {
        TestBackend.fresh();
        // A null active network makes the device look offline, so the result depends on how recent
        // the saved login time is.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SpUtils.savePhonePassword("13800000001", "123456");
        // Logging in against another fresh backend leaves a stored user, which the stale case
        // below must clear.
        TestBackend.login(TestBackend.fresh());
        // A login 14000 minutes ago (about 9.7 days) still enters Main, while 14401 minutes (just
        // past 10 days) below opens Login, so the cutoff lies between them.
        SpUtils.setLoginTime(System.currentTimeMillis() - 14000 * 60000L);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), opened(welcome, 2));
        assertTrue(welcome.isFinishing());

        SpUtils.setLoginTime(System.currentTimeMillis() - 14401 * 60000L);
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), opened(welcome, 2));
        assertNull(HomeDataUtils.getStoredUser());
    }
}
