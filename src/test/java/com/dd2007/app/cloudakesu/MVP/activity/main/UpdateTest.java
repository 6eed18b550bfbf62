/*
 * Drives the app-update flow against a fresh test backend that holds one app_versions row.
 * MainActivity is started and the test waits for it to launch UpdateTranparentBg, which is then
 * built from that very intent. Tapping the update button finishes the dialog and starts
 * DownLoadService, which the test runs itself while a Finished subscriber on the default EventBus
 * waits for the DownloadService event. The downloaded file, its folder and the completion
 * notification are checked last, and then the service's reply to a restart with a null intent.
 */
package com.dd2007.app.cloudakesu.MVP.activity.main;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.MVP.activity.UpdateTranparentBg;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.TestBackend;
import com.dd2007.app.cloudakesu.okhttp3.entity.eventbus.DownloadService;
import com.dd2007.app.cloudakesu.service.DownLoadService;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    public static class Finished {
        DownloadService event;

        @Subscribe
        public void onDownloaded(DownloadService event) {
            this.event = event;
        }
    }

    @Test
    public void newerVersionIsShownAndDownloaded() {
        BackendServer server = TestBackend.fresh();
        JsonObject version = new JsonObject();
        version.addProperty("versionCode", 99);
        version.addProperty("content", "1. 修复已知问题");
        version.addProperty("file", "cloudakesu-99.apk");
        version.addProperty("size", 100000);
        server.table("app_versions").add(version);

        ActivityController<MainActivity> main = MainActivityTest.start(server, null, true);
        // The dialog is launched after an asynchronous version check, so the loop only peeks; the
        // next line then takes the intent off the queue.
        TestBackend.until(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // A default of 0 makes a missing type_dialog extra fail here instead of passing by chance.
        assertEquals(1000, intent.getIntExtra("type_dialog", 0));
        // Building the dialog from MainActivity's own intent is what carries the version extras
        // into it.
        UpdateTranparentBg update = Robolectric.buildActivity(UpdateTranparentBg.class, intent).setup().get();
        assertEquals("1. 修复已知问题", ((TextView) update.findViewById(R.id.tv_update_content)).getText().toString());

        update.findViewById(R.id.tv_update).performClick();
        assertTrue(update.isFinishing());
        Application app = RuntimeEnvironment.getApplication();
        // The dialog starts the service through the application, so the started-service queue is
        // read from the application's shadow.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), start.getComponent().getClassName());

        Finished finished = new Finished();
        // Registering before the service starts makes sure the event cannot be posted before
        // anyone listens; it is unregistered right after so later tests do not see it.
        EventBus.getDefault().register(finished);
        // Runs the service from the captured start intent, with flags 0 and start id 1.
        Robolectric.buildService(DownLoadService.class, start).create().startCommand(0, 1);
        TestBackend.until(() -> finished.event != null);
        EventBus.getDefault().unregister(finished);

        assertEquals(100000, new File(finished.event.getPath()).length());
        // The trailing slash means the file must lie inside the files directory, not merely share
        // its path prefix.
        assertTrue(finished.event.getPath().startsWith(app.getFilesDir().getPath() + "/"));
        // 10001 is the notification id the service is expected to use for its download-complete
        // notice.
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10001);
        assertEquals("下载完成，点击安装", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The install action's data must be a content URI, not a file path.
        assertEquals("content", shadowOf(done.contentIntent).getSavedIntent().getData().getScheme());

        // Restarted by the system after its process died: no intent, nothing to download.
        DownLoadService restarted = Robolectric.buildService(DownLoadService.class).create().get();
        assertEquals(Service.START_NOT_STICKY, restarted.onStartCommand(null, Service.START_FLAG_RETRY, 2));
        // Confirms the download request really reached the backend at the file's path.
        assertTrue(server.last("app/download/cloudakesu-99.apk") != null);
        // Ends MainActivity's lifecycle so it does not outlive the test.
        main.pause().stop().destroy();
    }
}
