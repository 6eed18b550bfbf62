/*
 * Posts an incoming-call notification that opens CallSuperActivity with the call details copied
 * from the start intent, and removes it after a fixed delay. Every start command posts under the
 * same notification id, so a newer call replaces the older one. The removal timer is scheduled
 * once in onCreate. It fires 30 000 ms after the service is created, cancels that id and stops the
 * service. onDestroy clears the handler so the timer cannot fire after the service is gone.
 */
package com.dd2007.app.cloudakesu.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.callSuper.CallSuperActivity;
import com.dd2007.app.cloudakesu.R;

public class CallHintService extends Service {

    /**
     * One id is used for notify, cancel and the PendingIntent request code, so the timeout removes
     * whichever call notification was posted last.
     */
    int notificationId = 1234;


    /**
     * Created while the service is constructed on the main thread, so the timeout runnable also
     * runs on the main looper.
     */
    Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Scheduled in onCreate rather than onStartCommand, so a second start while the service is
        // alive does not restart the 30-second countdown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notificationId);
                stopSelf();
            }
        },30*1000);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {//系统重启服务时intent为空，没有来电可提示
            showCallNotification(intent);
        }
        // Uses Service's default start mode, so the system may recreate the service with a null
        // intent, which the check above handles.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null drops every pending runnable, including the timeout that would cancel the
        // notification and call stopSelf.
        handler.removeCallbacksAndMessages(null);
    }

    private void showCallNotification(Intent mIntent){
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder;
        // From Android O a notification must name a channel. Creating a channel whose id already
        // exists keeps its current settings, so calling this on every notification leaves the
        // channel unchanged.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("10001", "通话提示", importance);
            mChannel.enableVibration(true);
            mNotificationManager.createNotificationChannel(mChannel);
            mBuilder = new NotificationCompat.Builder(this, "10001");
        }else{
            // Below O the channel id is ignored, so the priority set here decides how prominently
            // the notification appears.
            mBuilder = new NotificationCompat.Builder(this, "channel_id1");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH);
            } else {
                mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            }
        }

        Intent notificationIntent = new Intent(getApplicationContext(), CallSuperActivity.class);
        // Each call field is copied one-to-one under the same key. An extra missing from the start
        // intent reaches the activity as null.
        notificationIntent.putExtra("recordId", mIntent.getStringExtra("recordId"));
        notificationIntent.putExtra("deviceName", mIntent.getStringExtra("deviceName"));
        notificationIntent.putExtra("filePath", mIntent.getStringExtra("filePath"));
        notificationIntent.putExtra("rtcToken", mIntent.getStringExtra("rtcToken"));
        notificationIntent.putExtra("rtcAppId", mIntent.getStringExtra("rtcAppId"));
        notificationIntent.putExtra("rtcRoomName", mIntent.getStringExtra("rtcRoomName"));
        notificationIntent.putExtra("deviceId", mIntent.getStringExtra("deviceId"));
        notificationIntent.putExtra("taskId", mIntent.getStringExtra("taskId"));
        notificationIntent.putExtra("createTime", mIntent.getStringExtra("createTime"));
        notificationIntent.putExtra("propertyId", mIntent.getStringExtra("propertyId"));
        notificationIntent.putExtra("houseId", mIntent.getStringExtra("houseId"));
        notificationIntent.putExtra("rtcUserId", mIntent.getStringExtra("rtcUserId"));
        notificationIntent.setAction(getApplicationContext().getPackageName());
        // NEW_TASK is required to start an activity from a service context. CLEAR_TOP finishes
        // anything above an existing CallSuperActivity in its task.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent[] intents = {notificationIntent};
        // Reusing notificationId as the request code with FLAG_UPDATE_CURRENT makes a later call
        // overwrite the extras of the earlier PendingIntent instead of creating a second one.
        // FLAG_IMMUTABLE stops the sender from changing them.
        PendingIntent pendingIntent = PendingIntent.getActivities(getApplicationContext(), notificationId, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        mBuilder.setSmallIcon(R.mipmap.icon_dd)
                .setContentTitle("来电提醒")
                .setContentText("您有一条来电记录");
        mBuilder.setContentIntent(pendingIntent);

        Notification mNotification = mBuilder.build();
        // Assigning flags replaces all flags the builder set and leaves only ongoing. The user
        // cannot swipe it away, and only the timeout or another cancel of this id removes it.
        mNotification.flags = Notification.FLAG_ONGOING_EVENT;
        mNotificationManager.notify(notificationId, mNotification);

    }
}
