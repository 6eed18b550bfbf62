/*
 * Only logs connectivity changes. When an active network is available, it computes the minutes
 * between the timestamp kept by SpUtils and now and writes that to the debug log. Nothing is
 * posted or stored.
 */
package com.dd2007.app.cloudakesu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.cloudakesu.tools.LogUtils;
import com.dd2007.app.cloudakesu.tools.SpUtils;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        if (info != null && info.isAvailable()) {
            // TimeConstants.MIN makes the span whole minutes by integer division, so timestamps
            // 150 000 ms apart give a magnitude of 2, even though the log label reads MSEC.
            long minutes = TimeUtils.getTimeSpanByNow( SpUtils.getLastTimestamp(), TimeConstants.MIN);
            LogUtils.debug("NetworkConnectChangedReceiver1234", "onReceive: 当前网络:" + info.isAvailable() +" MSEC:"+ minutes);
        } else {
            LogUtils.debug("NetworkConnectChangedReceiver1234", "onReceive: 当前网络 false");
        }
    }
}
