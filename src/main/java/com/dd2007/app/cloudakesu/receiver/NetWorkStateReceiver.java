/*
 * Turns each broadcast into a NetWorkState event on the default EventBus. Subscribers learn
 * whether an active network is available without registering a receiver of their own.
 */
package com.dd2007.app.cloudakesu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dd2007.app.cloudakesu.okhttp3.entity.eventbus.NetWorkState;

import org.greenrobot.eventbus.EventBus;

public class NetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        assert connectivityManager != null;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network and an unavailable one both fall to the else branch, so every
        // broadcast posts exactly one event and the if branch can only ever post true.
        if (networkInfo != null && networkInfo.isAvailable()) {
            EventBus.getDefault().post(new NetWorkState(networkInfo.isAvailable()));
        }else {
            EventBus.getDefault().post(new NetWorkState(false));
        }
    }
}
