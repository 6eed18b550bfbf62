// Stand-in for the agoo Xiaomi push receiver (org.android.agoo.xiaomi) (its host can't run here); written from this project's callers.
// Reads: extra "command_message" (a Serializable com.xiaomi.mipush.sdk.MiPushCommandMessage)
// -> onReceiveRegisterResult; extra "push_message" (a Serializable MiPushMessage)
// -> onNotificationMessageClicked.
package org.android.agoo.xiaomi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class MiPushBroadcastReceiver extends BroadcastReceiver {

    private static final String EXTRA_COMMAND_MESSAGE = "command_message";
    private static final String EXTRA_PUSH_MESSAGE = "push_message";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object command = intent.getSerializableExtra(EXTRA_COMMAND_MESSAGE);
        if (command instanceof MiPushCommandMessage) {
            onReceiveRegisterResult(context, (MiPushCommandMessage) command);
        }
        Object message = intent.getSerializableExtra(EXTRA_PUSH_MESSAGE);
        if (message instanceof MiPushMessage) {
            onNotificationMessageClicked(context, (MiPushMessage) message);
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }
}
