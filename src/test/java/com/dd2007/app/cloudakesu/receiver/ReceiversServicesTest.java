/*
 * Drives the app's broadcast receivers and services under Robolectric and checks what they leave
 * behind. That means push tokens saved through SpUtils, network states posted on EventBus and
 * logged, a register broadcast sent in answer to a refresh action, and a call notice that opens
 * the call screen and later clears itself. It also covers the binder and log lines of two more
 * services. deliver sends a broadcast limited to the app's own package and idles the main looper
 * so the receiver has run before the assertions.
 */
package com.dd2007.app.cloudakesu.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.callSuper.CallSuperActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.eventbus.NetWorkState;
import com.dd2007.app.cloudakesu.service.AssistService;
import com.dd2007.app.cloudakesu.service.CallHintService;
import com.dd2007.app.cloudakesu.service.NotificationListener;
import com.dd2007.app.cloudakesu.tools.SpUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceiversServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void deliver(Intent intent) {
        // setPackage limits delivery to receivers in this app's package.
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        // Robolectric delivers broadcasts through the main looper, so the receiver runs only when
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent xiaomi(String token, long result) {
        // Builds a register command message. The token is its only command argument, and the
        // result code decides whether the receiver keeps it.
        MiPushCommandMessage message = new MiPushCommandMessage();
        message.setCommand("register");
        message.setCommandArguments(Collections.singletonList(token));
        message.setResultCode(result);
        return new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("command_message", message);
    }

    @Test
    public void xiaomiRegisterResultKeepsTokenOnlyOnSuccess() {
        // Result code 0 stores the token in the saved push info.
        deliver(xiaomi("xm-token", 0));
        assertTrue(SpUtils.getPushInfo().contains("xm-token"));

        // A nonzero result code leaves this token out. Only its absence is checked, since the
        // token stored earlier may still be there.
        deliver(xiaomi("xm-refused", 70000001));
        assertFalse(SpUtils.getPushInfo().contains("xm-refused"));
    }

    @Test
    public void huaweiAndMeizuTokensAreKept() {
        // The two register actions carry their tokens in different extras, device_token and
        // push_id, and both end up in the saved push info.
        deliver(new Intent("com.huawei.android.push.intent.REGISTRATION").putExtra("device_token", "hw-token"));
        assertTrue(SpUtils.getPushInfo().contains("hw-token"));

        deliver(new Intent("com.meizu.flyme.push.intent.REGISTER.FEEDBACK").putExtra("push_id", "mz-token"));
        assertTrue(SpUtils.getPushInfo().contains("mz-token"));
    }

    public static class StateLog {
        final List<Boolean> states = new ArrayList<>();

        @Subscribe
        public void on(NetWorkState state) {
            states.add(state.isAvailable());
        }
    }

    @Test
    public void connectivityChangePostsStateAndLogsMinutes() {
        // Stores a last timestamp 5 min 1 s ago in the preferences file the receiver reads. 301000
        // ms counts as 5 whole minutes, so the first log line ends in MSEC:5.
        app.getSharedPreferences("cloudakesu", Context.MODE_PRIVATE).edit()
                .putLong("last_timestamp", System.currentTimeMillis() - 5 * 60000 - 1000).apply();
        StateLog log = new StateLog();
        EventBus.getDefault().register(log);
        // The first change sees Robolectric's default active network, so it posts true.
        deliver(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the second change posts false and logs it.
        shadowOf(cm).setActiveNetworkInfo(null);
        deliver(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Unregistering keeps this subscriber off the default bus in later tests.
        EventBus.getDefault().unregister(log);

        assertEquals(java.util.Arrays.asList(true, false), log.states);
        List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("NetworkConnectChangedReceiver1234");
        assertTrue(lines.get(0).msg.endsWith("MSEC:5"));
        assertTrue(lines.get(1).msg.endsWith("当前网络 false"));
    }

    /** WeChat's own signing certificate, as the SDK checks it before registering. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    @Test
    public void weChatRefreshRegistersTheApp() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installs a package with that name and signature in the shadow package manager, so the
        // SDK's signature lookup finds it.
        weChat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        deliver(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        Intent sent = null;
        // Keeps the last broadcast with the register action among all the broadcasts the app sent.
        // If there is none, sent stays null and the assertion below throws.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(i.getAction())) {
                sent = i;
            }
        }
        assertEquals("weixin://registerapp?appid=" + app.getString(R.string.Wechat_APPID),
                sent.getStringExtra("_mmessage_content"));
    }

    @Test
    public void callHintShowsNoticeOpeningCallScreenThenStops() {
        Intent start = new Intent(app, CallHintService.class);
        // Every extra is filled as key-1, so the test can tell which extras reach the notice's
        // intent.
        for (String key : new String[]{"recordId", "deviceName", "filePath", "rtcToken", "rtcAppId", "rtcRoomName",
                "deviceId", "taskId", "createTime", "propertyId", "houseId", "rtcUserId"}) {
            start.putExtra(key, key + "-1");
        }
        // Creates the service, then sends one start command with flags 0 and startId 1.
        ServiceController<CallHintService> service = Robolectric.buildService(CallHintService.class, start).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notice is looked up by id 1234. It must use channel 10001 and the call-reminder
        // title and text.
        Notification n = shadowOf(nm).getNotification(1234);
        assertEquals("10001", n.getChannelId());
        assertEquals("来电提醒", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您有一条来电记录", n.extras.getString(Notification.EXTRA_TEXT));
        // The shadow PendingIntent gives the intent it would launch, which must open
        // CallSuperActivity with the room and user extras.
        Intent open = shadowOf(n.contentIntent).getSavedIntents()[0];
        assertEquals(CallSuperActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("rtcRoomName-1", open.getStringExtra("rtcRoomName"));
        assertEquals("rtcUserId-1", open.getStringExtra("rtcUserId"));

        // Advancing the main looper 30 s runs the service's delayed cleanup, which cancels the
        // notice and calls stopSelf.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(shadowOf(nm).getNotification(1234));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // Restarted by the system after its process died: no intent, so no notice.
        Robolectric.buildService(CallHintService.class).create().get().onStartCommand(null, Service.START_FLAG_RETRY, 2);
        assertNull(shadowOf(nm).getNotification(1234));
    }

    @Test
    public void assistServiceBindsAndListenerLogs() {
        AssistService assist = Robolectric.buildService(AssistService.class).create().get();
        // onBind must return the service's own LocalBinder type.
        assertTrue(assist.onBind(new Intent(app, AssistService.class)) instanceof AssistService.LocalBinder);

        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        // A notification for the app's own package with id 1 and no tag, enough for the listener's
        // callbacks.
        StatusBarNotification sbn = new StatusBarNotification(app.getPackageName(), app.getPackageName(), 1, null,
                0, 0, 0, new Notification(), android.os.Process.myUserHandle(), 0);
        listener.onNotificationPosted(sbn);
        listener.onNotificationRemoved(sbn);
        // The listener logs under its tag, in the order posted, then removed.
        List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("NotificationListener");
        assertEquals("Notification posted", lines.get(0).msg);
        assertEquals("Notification removed", lines.get(1).msg);
    }
}
