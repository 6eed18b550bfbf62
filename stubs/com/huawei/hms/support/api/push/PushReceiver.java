// Stand-in for the Huawei HMS push receiver (com.huawei.hms.support.api.push) (its host can't run here); written from this project's callers.
// Reads: String extra "device_token" -> onToken(context, token).
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver {

    private static final String EXTRA_DEVICE_TOKEN = "device_token";

    @Override
    public void onReceive(Context context, Intent intent) {
        String token = intent.getStringExtra(EXTRA_DEVICE_TOKEN);
        if (token != null) {
            onToken(context, token);
        }
    }

    public void onToken(Context context, String token) {
    }
}
