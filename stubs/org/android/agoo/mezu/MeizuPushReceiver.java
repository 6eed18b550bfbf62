// Stand-in for the agoo Meizu push receiver (org.android.agoo.mezu) (its host can't run here); written from this project's callers.
// Reads: String extra "push_id" -> onRegister(context, pushId).
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {

    private static final String EXTRA_PUSH_ID = "push_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        String pushId = intent.getStringExtra(EXTRA_PUSH_ID);
        if (pushId != null) {
            onRegister(context, pushId);
        }
    }

    public void onRegister(Context context, String pushId) {
    }
}
