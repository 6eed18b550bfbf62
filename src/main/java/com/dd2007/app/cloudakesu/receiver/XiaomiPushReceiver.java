/*
 * Handles the Xiaomi push registration result. On a successful register command, the registration
 * ID is logged, saved through SpUtils and handed to PushManager for syncing, the same way the
 * other push receivers treat their tokens.
 */
package com.dd2007.app.cloudakesu.receiver;

import android.content.Context;

import com.dd2007.app.cloudakesu.tools.LogUtils;
import com.dd2007.app.cloudakesu.tools.PushManager;
import com.dd2007.app.cloudakesu.tools.SpUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

import org.android.agoo.xiaomi.MiPushBroadcastReceiver;

public class XiaomiPushReceiver extends MiPushBroadcastReceiver {


    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        String command = message.getCommand();
        List<String> commandArguments = message.getCommandArguments();
        // Arguments are read by position with bounds checks: index 0 is the registration ID and
        // index 1 the app ID. A null or short list leaves the missing values null instead of
        // throwing.
        String mRegId = ((commandArguments != null && commandArguments.size() > 0) ? commandArguments.get(0) : null);
        String mAppId = ((commandArguments != null && commandArguments.size() > 1) ? commandArguments.get(1) : null);
        // Only a register command with result code 0 stores the ID. Any other command, or a
        // nonzero code, skips the save and the sync entirely.
        if ("register".equals(command) && message.getResultCode() == 0L) {
            LogUtils.debug("PushReceiver", "xiaomi mRegId:" + mRegId);
            SpUtils.savePushToken(mRegId);
            PushManager.getInstance().setToken(mRegId);
            PushManager.getInstance().syncToken();
        }
    }

    /**
     * Only defers to the base class; a click gets no app-specific handling here.
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
    }
}
