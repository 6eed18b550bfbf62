/*
 * Robolectric tests of the main screen, each run against a fresh BackendServer with the seeded
 * user logged in through start(). They cover tab switching and restoration, links passed as start
 * extras, the new-user profile flow with its red packet, IM login and push token upload, the
 * permission guide, pressing back twice to exit, and two EventBus events. Helpers turn the
 * started-activity queue into readable names and find views by their text. tearDown takes any
 * activity still alive through pause, stop and destroy, so it does not outlive its test.
 */
package com.dd2007.app.cloudakesu.MVP.activity.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.TestBackend;
import com.dd2007.app.cloudakesu.okhttp3.entity.eventbus.EventFinishActivity;
import com.dd2007.app.cloudakesu.okhttp3.entity.eventbus.EventHomesRefresh;
import com.dd2007.app.cloudakesu.tools.PushManager;
import com.tencent.imsdk.TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The three permissions the main screen asks for; start can grant them up front, and the guide
     * test grants them later to see the guide go away.
     */
    static final String[] PERMS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Kept in a field so tearDown can destroy whatever activity a test left running.
     */
    private ActivityController<MainActivity> controller;

    /** The seeded user logged in and (when granted) the permissions given; MainActivity started. */
    static ActivityController<MainActivity> start(BackendServer server, Intent intent, boolean granted) {
        // Logs in first so the activity starts logged in; permissions are granted before setup, so
        // they are in place when the activity is created.
        TestBackend.login(server);
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        }
        // setup() takes the activity through create, start, post-create, resume and visible before
        // returning.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** The screens the activity opened so far, in order, each with the values of the extras named. */
    static List<String> opened(MainActivity main, String... extras) {
        List<String> names = new ArrayList<>();
        // Each name goes to the front, reversing the order the shadow hands the starts out; the
        // loop drains the queue, so a later call sees only newer starts.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            StringBuilder name = new StringBuilder(i.getComponent().getShortClassName());
            for (String extra : extras) {
                // An absent extra adds nothing and a non-string one adds "/null"; e.g. asking for
                // wy_url and itemId on an intent carrying itemId=i1 gives
                // ".../ShopDetailsActivity/i1".
                name.append(i.hasExtra(extra) ? "/" + i.getStringExtra(extra) : "");
            }
            names.add(0, name.toString());
        }
        return names;
    }

    @After
    public void tearDown() {
        // Skips tests that never started an activity, and an activity the test already destroyed
        // is not destroyed again.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void tabsAreMadeOnceShownAloneAndRestored() {
        controller = start(TestBackend.fresh(), null, true);
        // Ends by returning to user, so it also checks that revisiting a tab shows the existing
        // one instead of adding another.
        int[] buttons = {R.id.rb_serve, R.id.rb_hardware, R.id.rb_user, R.id.rb_home, R.id.rb_user};
        String[] shown = {"serve", "smart", "user", "home", "user"};
        for (int k = 0; k < buttons.length; k++) {
            controller.get().findViewById(buttons[k]).performClick();
            // Runs the fragment transactions the click posted before the fragments are inspected.
            shadowOf(Looper.getMainLooper()).idle();
            assertTabs(controller.get().getSupportFragmentManager(), shown[k]);
        }
        // After recreation the last chosen tab, user, must still be the visible one, and restoring
        // must not double the tab fragments.
        controller.recreate();
        assertTabs(controller.get().getSupportFragmentManager(), "user");

        MainActivity main = controller.get();
        ((View) findText(main.getWindow().getDecorView(), "隐私权限与用户协议")).performClick();
        assertEquals(Arrays.asList(".MVP.activity.TextActivity"), opened(main));
    }

    /**
     * Counts only fragments tagged with a tab name, and each must be hidden unless it is the
     * visible one, with the tag as the failure message; at most four means no tab was made twice.
     */
    private static void assertTabs(FragmentManager fm, String visible) {
        int tabs = 0;
        for (Fragment f : fm.getFragments()) {
            if (Arrays.asList("home", "serve", "smart", "user").contains(f.getTag())) {
                tabs++;
                assertEquals(f.getTag(), f.getTag().equals(visible), !f.isHidden());
            }
        }
        assertTrue(tabs <= 4);
        assertNotNull(fm.findFragmentByTag(visible));
    }

    /**
     * Depth-first search returning the first TextView whose text equals the string exactly, or
     * null.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void startExtrasOpenTheLinkedPagesAndReportTheRecord() {
        BackendServer server = TestBackend.fresh();
        // Each link extra should start one screen; the JSON extra names an activity class and an
        // extra to pass to it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("putofrecord", "r9")
                .putExtra("linkAddress", "http://example.invalid/page")
                .putExtra("itemId", "i1")
                .putExtra("shopId", "s1")
                .putExtra("IntentParameter", "{\"androidPath\":{\"path\":\"com.dd2007.app.cloudakesu.MVP.activity.TextActivity"
                        + "\",\"parameter\":{\"from\":\"ad\"}}}");
        controller = start(server, intent, true);
        // Expected starts in order: the web page with wy_url, goods details with itemId, the shop
        // with shopId, then the class named in the JSON with its "from" parameter.
        assertEquals(Arrays.asList(".MVP.activity.WebWYH5.WebWYActivity/http://example.invalid/page",
                ".MVP.activity.shop.shop_details.ShopDetailsActivity/i1",
                ".MVP.activity.shop.storeInfo.StoreInfoActivity/s1", ".MVP.activity.TextActivity/ad"),
                opened(controller.get(), "wy_url", "itemId", "shopId", "from"));

        // The ad record is reported in the background, so the test waits until the backend holds a
        // row with putOfRecordId r9 before checking its type.
        TestBackend.until(() -> server.find("ad_records", "putOfRecordId", "r9") != null);
        assertEquals("3", server.find("ad_records", "putOfRecordId", "r9").get("type").getAsString());
    }

    @Test
    public void newUserGivesGenderBirthdayAndTagThenGetsTheRedPacket() {
        BackendServer server = TestBackend.fresh();
        // Marking the seeded profile as a new login makes the main screen start the profile
        // dialogs.
        server.find("user_profiles", "userId", "1001").addProperty("isnewlogin", 1);
        controller = start(server, null, true);
        MainActivity main = controller.get();
        TestBackend.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog sex = ShadowDialog.getLatestDialog();
        // Choosing a gender must replace the sex dialog with a second dialog that is showing; its
        // 确定 is pressed as shown, and the date it sends is checked at the end.
        sex.findViewById(R.id.iv_select_woman).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker != sex && picker.isShowing());
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TestBackend.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow hobbies = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View confirm = hobbies.getContentView().findViewById(R.id.tv_confirm);
        // Confirming with no tag chosen must show a toast and leave the popup open; after 运动 is
        // picked, the same button goes on to save.
        confirm.performClick();
        assertEquals("请选择兴趣标签", ShadowToast.getTextOfLatestToast());
        assertTrue(hobbies.isShowing());
        findText(hobbies.getContentView(), "运动").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm.performClick();

        TestBackend.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Compares the three saved fields at once: gender 0 after choosing 女, the picker's date,
        // and t2 as the tag id of 运动.
        assertEquals("0/1990-06-16/t2", param(server, "gender") + "/" + param(server, "birthday") + "/" + param(server, "hobbyTag"));
        // isnewlogin back at 0 shows the backend took the profile; the red packet then shows, and
        // tapping it opens NewExclusiveActivity and hides it.
        assertEquals(0, server.find("user_profiles", "userId", "1001").get("isnewlogin").getAsInt());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_newRed_bg).getVisibility());
        main.findViewById(R.id.iv_red_packet_bg).performClick();
        assertEquals(Arrays.asList(".MVP.activity.shopMarket.NewExclusive.NewExclusiveActivity"), opened(main));
        assertEquals(View.GONE, main.findViewById(R.id.rl_newRed_bg).getVisibility());
    }

    /**
     * Reads one field of the most recent updateNewUserInfo request.
     */
    private static String param(BackendServer server, String name) {
        return server.last("user/updateNewUserInfo").param(name);
    }

    @Test
    public void imLoginUsesTheAccountAndAPushTokenIsUploadedOnResume() {
        BackendServer server = TestBackend.fresh();
        server.find("im_accounts", "userId", "1001").addProperty("imAccount", "im_job9");
        // The token is set and synced before the activity starts, so the upload is expected once
        // the activity resumes.
        PushManager.getInstance().setToken("xm-token-9");
        PushManager.getInstance().syncToken();
        controller = start(server, null, true);
        // Waits for the IM login user and the stored push token together, since the order in which
        // they finish is not fixed.
        TestBackend.until(() -> "im_job9".equals(TIMManager.getInstance().getLoginUser())
                && server.find("push_tokens", "userId", "1001") != null);
        assertEquals("xm-token-9", server.find("push_tokens", "userId", "1001").get("pushToken").getAsString());
    }

    @Test
    public void missingPermissionsShowTheGuideUntilGranted() {
        controller = start(TestBackend.fresh(), null, false);
        MainActivity main = controller.get();
        // Without the permissions, creation must request them with code 2001 and add the guide
        // fragment tagged guide_prems.
        assertEquals(2001, shadowOf(main).getLastRequestedPermission().requestCode);
        Fragment guide = main.getSupportFragmentManager().findFragmentByTag("guide_prems");
        assertTrue(guide.isAdded());

        // Keeps the last request so the check below, which compares identity, can tell that
        // confirm made a new request.
        Object asked = shadowOf(main).getLastRequestedPermission();
        guide.getView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(asked != shadowOf(main).getLastRequestedPermission());
        assertEquals(3, shadowOf(main).getLastRequestedPermission().requestedPermissions.length);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        // The result is delivered by calling the callback directly; with all three granted, the
        // guide must be removed.
        main.onRequestPermissionsResult(2001, PERMS, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Lets the fragment removal run before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("guide_prems"));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        controller = start(TestBackend.fresh(), null, true);
        MainActivity main = controller.get();
        // The first back only shows a toast; the second, straight after, finishes the activity and
        // kills the process, which ShadowProcess records.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void homesEventReloadsTheHomeTabAndFinishEventCloses() {
        BackendServer server = TestBackend.fresh();
        controller = start(server, null, true);
        // Waits for the user info request so the start-up loads are over before home list requests
        // are counted.
        TestBackend.until(() -> server.last("user/info") != null);
        // Counts the home list requests so far; the refresh event must add exactly one more.
        long loads = homeLoads(server);
        EventBus.getDefault().post(new EventHomesRefresh());
        TestBackend.until(() -> homeLoads(server) == loads + 1);

        // EventFinishActivity(false) must leave the screen open; only true finishes it.
        EventBus.getDefault().post(new EventFinishActivity(false));
        assertFalse(controller.get().isFinishing());
        EventBus.getDefault().post(new EventFinishActivity(true));
        assertTrue(controller.get().isFinishing());
    }

    private static long homeLoads(BackendServer server) {
        // Counts every recorded request for the home list path over the whole test.
        return server.requests().stream().filter(r -> r.path.equals("/home/user/homes")).count();
    }
}
