/*
 * Robolectric tests of the login screen against the BackendServer returned by TestBackend.fresh().
 * One logs in with the seeded account and checks what gets stored and which screen opens. The
 * other uses a wrong password and checks that the backend's message is shown as a toast and
 * nothing is stored. Asynchronous work is awaited with TestBackend.until rather than a fixed
 * delay.
 */
package com.dd2007.app.cloudakesu.MVP.activity.login;

import android.widget.EditText;

import com.dd2007.app.cloudakesu.MVP.activity.main.MainActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.TestBackend;
import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.tools.HomeDataUtils;
import com.dd2007.app.cloudakesu.tools.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Fills both fields and clicks login; the reply comes asynchronously, so callers must wait
     * before asserting.
     */
    private static void logIn(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void seededAccountLogsInAndOpensMain() {
        BackendServer server = TestBackend.fresh();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "13800000001", "123456");
        // The asserts below assume that by the time the login screen finishes, the user, the home
        // list and the current home are already stored.
        TestBackend.until(login::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800000001-123456", SpUtils.getPhonePassword());
        assertEquals("u1001", HomeDataUtils.getStoredUser().getUid());
        assertEquals("13800000001", BaseApplication.getUserBean().getPhone());
        assertTrue(SpUtils.getLoginTime() > 0);
        assertEquals("阳光花园2栋202", HomeDataUtils.getUserHomes().get(1).getHouseName());
        // No home chosen yet: the first one becomes the current (and stored) home.
        assertEquals("幸福小区1栋101", BaseApplication.getCurrentHome().getHouseName());
        assertEquals("h1", SpUtils.getHomeId());
        // Checks that the password reaches the backend exactly as typed.
        assertEquals("123456", server.last("user/login").param("password"));
    }

    @Test
    public void wrongPasswordShowsTheBackendMessageAndStays() {
        TestBackend.fresh();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "13800000001", "654321");
        // Waits for any toast to appear; the next line checks that its text is the backend's error
        // message.
        TestBackend.until(() -> ShadowToast.getLatestToast() != null);

        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(HomeDataUtils.getStoredUser());
    }
}
