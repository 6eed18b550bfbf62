/*
 * Downloads a file, normally an APK, into the app's private files directory and shows progress in
 * one notification. startDownload puts the URL and file suffix into an intent and starts the
 * service. Each onStartCommand resets progress, cancels any request tagged DDDownload and starts a
 * new one, so only the latest download runs. The FileCallBack updates the notification in 5 %
 * steps, shows an error state on failure, and on completion attaches an install intent and posts a
 * DownloadService event with the file path. onDestroy cancels the tagged request.
 */
package com.dd2007.app.cloudakesu.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.eventbus.DownloadService;
import com.dd2007.app.cloudakesu.tools.ActivityRouter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载服务
 */
public class DownLoadService extends Service {
    private String downloadUrl;//下载连接
    private String mimeType;

    private final int notificationId = 10001;
    private NotificationManager notificationManager = null;
    private Bitmap largeIcon = null;
    private String downloadDir;

    private Intent installIntent;//安装
    private PendingIntent installPendingIntent;
    /**
     * The last percentage shown. It is reset to 0 on every start and compared against in
     * inProgress to throttle notification updates.
     */
    private int lastProgress = 0;//下载进度
    /**
     * Joined with the suffix to form the file name, so every download writes to the same path, for
     * example download.apk, replacing the previous file.
     */
    private String fileNamePrefix = "download";//文件名
    /**
     * Static and set in startDownload before the service starts, so it holds the flag from the
     * most recent call for any reader in the process.
     */
    public static boolean forceUpdate = false;

    public static Intent startDownload(Context context, String dowloadUrl,boolean isforceUpdate, String mimeType) {
        Intent intent = new Intent(context, DownLoadService.class);
        intent.putExtra("url", dowloadUrl);
        intent.putExtra("mime", mimeType);
        forceUpdate = isforceUpdate;
        context.startService(intent);
        return intent;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_dd);
        downloadDir = getFilesDir().getPath();//应用私有目录，其他应用无法替换安装包
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("DDDownload", "onStartCommand");
        // START_NOT_STICKY keeps the system from recreating the service again after it stops
        // itself with no task.
        if (intent == null) {//进程被回收后系统重启服务，没有下载任务
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        downloadUrl = intent.getStringExtra("url");
        mimeType = intent.getStringExtra("mime");
        // The value becomes the file-name suffix, so the default is the extension ".apk" rather
        // than a MIME type.
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = ".apk";
        }
        lastProgress = 0;
        updateNotification(DownLoadService.this, 0);
        // Cancelling by tag first makes a second start replace a running download instead of
        // running two downloads into the same file.
        OkHttpUtils.getInstance().cancelTag("DDDownload");
        downloadApk(DownLoadService.this, downloadUrl, mimeType);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelDownload();
        Log.e("DDDownload", "onDestroy");
        notificationManager = null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e("DDDownload", "onUnbind");
        return super.onUnbind(intent);
    }

    private void cancelDownload() {
        OkHttpUtils.getInstance().cancelTag("DDDownload");
    }

    /**
     * Rebuilds the whole notification for one progress value. 0 to 100 shows a bar, 100 adds the
     * install intent if it exists, and a negative value shows the failure text with an empty bar.
     * All calls share notificationId, so each one replaces the last.
     */
    private void updateNotification(Context context, int progress) {
        NotificationCompat.Builder builder;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().build();
            // The channel has no sound and no vibration, so the repeated 5 % updates stay silent.
            NotificationChannel mChannel = new NotificationChannel("123", "云上阿克苏", NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableVibration(false);//是否启用震动
            mChannel.setSound(null, audioAttributes);//不播放提示音
            notificationManager.createNotificationChannel(mChannel);
            builder = new NotificationCompat.Builder(context, "123");
        }else{
            builder = new NotificationCompat.Builder(context);
        }

        builder.setContentTitle(AppUtils.getAppName() + "版本更新")
                .setLargeIcon(largeIcon)
                .setSmallIcon(R.mipmap.icon_dd)
                .setContentText(progress < 0 ? "下载失败" : ("正在下载    " + progress + "%"))
                .setWhen(System.currentTimeMillis())
                .setProgress(100, progress < 0 ? 0 : progress, false)
                .setOngoing(false)
                .setAutoCancel(true);
        // The install intent is attached only if onDownloadComplete has built it, which it does
        // before calling this with 100.
        if (progress >= 100) {
            if (installPendingIntent != null) {
                builder.setContentIntent(installPendingIntent);
            }
            builder.setContentText("下载完成，点击安装");
        }
        if (progress < 0) {
            notifyError = true;
        } else {
            notifyError = false;
        }

        // The manager is null after onDestroy, so late callbacks from a cancelled request post
        // nothing.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, builder.build());
        }


    }

    private boolean notifyError = false;

    private void downloadApk(final Context context, String dowloadUrl, String mimeType) {
        OkHttpUtils.get()
                .url(dowloadUrl)
                .tag("DDDownload")
                .build()
                .execute(new FileCallBack(downloadDir, fileNamePrefix + mimeType) {


                    @Override
                    public void onResponse(File response, int id) {
                        onDownloadComplete(response, id);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // The callback reports a fraction from 0 to 1, so 0.4237 becomes 42 after
                        // truncation.
                        final int percent = (int) (progress * 100.0f);
                        // Updates only on multiples of 5 that are at least 5 above the last shown
                        // value. From 40, a report of 44 is skipped and 45 is shown. A jump from
                        // 40 to 53 shows nothing until a later multiple such as 55 arrives.
                        if (percent % 5 == 0 && percent - lastProgress >= 5) {//5%更新一次进度和通知
                            Log.e("DDDownload", progress + "");
                            lastProgress = percent;
                            updateNotification(context, lastProgress);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The progress notification is removed first, so the failure state is
                        // posted as a fresh notification.
                        if (DownLoadService.this.notificationManager != null) {
                            DownLoadService.this.notificationManager.cancel(notificationId);
                        }
                        updateNotification(DownLoadService.this, -1);
                    }

                    public void onDownloadComplete(File apk, int id) {
                        // The PendingIntent is built before updateNotification(100) so that the
                        // completed notification opens the installer when tapped.
                        installIntent = ActivityRouter.getInstallIntent(context, new File(apk.getPath()));
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        installPendingIntent = PendingIntent.getActivity(context, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        Log.e("DDDownload", "下载完成");
                        updateNotification(context, 100);
                        // Posted after the notification so subscribers receive the saved file's
                        // path once the download is done.
                        EventBus.getDefault().post(new DownloadService(true, apk.getPath()));
                    }


                });
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
