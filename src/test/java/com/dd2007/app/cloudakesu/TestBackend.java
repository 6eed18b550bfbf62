/*
 * Test support shared across Robolectric tests. fresh resets the in-process BackendServer and the
 * HTTP client before a test. login writes a signed-in user and its homes into the app's stores
 * without going through any screen. until pumps the main looper until the HTTP work has drained
 * and a condition holds. Tests call fresh first, then login if they need a user, then drive views
 * and call until after each action that sends a request.
 */
package com.dd2007.app.cloudakesu;

import android.os.Looper;

import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.cloudakesu.tools.HomeDataUtils;
import com.dd2007.app.cloudakesu.tools.JsonUtils;
import com.dd2007.app.cloudakesu.tools.SpUtils;
import com.google.gson.JsonArray;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.Dispatcher;
import com.zhy.http.okhttp.OkHttpUtils;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test support: the in-process backend stand-in, a finished login, and waiting for answers.
 */
public final class TestBackend {
    private TestBackend() {
    }

    /**
     * The backend stand-in with its seed data restored. Also lets taps through again: ButterKnife
     * ignores taps after a tap until a runnable it posts has run, and a test that ended right after
     * a tap dropped that runnable.
     */
    public static BackendServer fresh() {
        try {
            // The flag is static, so setBoolean with a null target writes it for every ButterKnife
            // click listener.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Answers to an earlier test's requests must not reach this one.
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Cancels every queued and running call, then waits up to 5 s for running calls to finish
        // so their callbacks cannot fire after reset. When the 5 s run out it carries on without
        // failing.
        dispatcher.cancelAll();
        long end = System.currentTimeMillis() + 5000;
        while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        BackendServer server = BackendServer.get();
        // reset restores the seed rows, so changes from earlier tests, such as added records, are
        // gone.
        server.reset();
        return server;
    }

    /**
     * Stores the seeded account's user and homes as a finished login does, the first home chosen.
     */
    public static UserBean login(BackendServer server) {
        // Gson maps the seeded row onto UserBean. The phone is then set by hand from the row's
        // mobile field.
        UserBean user = JsonUtils.getGson().fromJson(server.table("users").get(0), UserBean.class);
        user.setPhone(server.table("users").get(0).getAsJsonObject().get("mobile").getAsString());
        HomeDataUtils.saveUser(user);
        BaseApplication.setUserBean(user);
        BaseApplication.setUid(user.getUid());
        JsonArray homes = server.table("homes");
        // Goes through the homes table's JSON text to get a typed List of UserHomeBean.DataBean
        // via TypeToken.
        List<UserHomeBean.DataBean> list = JsonUtils.getInstance().fromJson(homes.toString(),
                com.google.gson.reflect.TypeToken.getParameterized(List.class, UserHomeBean.DataBean.class).getType());
        HomeDataUtils.saveHomeList(list);
        // With no homes seeded, the home list is saved empty and no home or house id is stored.
        if (!list.isEmpty()) {
            SpUtils.saveHomeId(list.get(0).getId());
            SpUtils.saveHouseId(list.get(0).getHouseId());
        }
        return user;
    }

    /**
     * Runs the main looper until no request is under way and the condition holds (answers arrive
     * on other threads, and one that came late would change what the condition saw), or fails
     * after 10 s.
     */
    public static void until(BooleanSupplier condition) {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Checking for idle both before and after idle() forces another round whenever a call
            // started, or an answer arrived, while the looper ran. Without the first check, a
            // condition could pass on state that a late callback is about to change.
            boolean settled = dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            settled &= dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0;
            // Example: after a click that sends a request, runningCallsCount is 1. The loop keeps
            // idling and sleeping 10 ms until the answer's callback has run on the main looper and
            // both counts are 0, and only then asks the condition.
            if (settled && condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached in 10 s");
    }
}
