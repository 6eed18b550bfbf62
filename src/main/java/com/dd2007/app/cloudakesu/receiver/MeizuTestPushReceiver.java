/*
 * Follows the same token path as the other push receivers. The Meizu push ID passed to onRegister
 * is logged, stored through SpUtils and handed to the PushManager singleton, with setToken called
 * before syncToken.
 */
package com.dd2007.app.cloudakesu.receiver;

import android.content.Context;

import com.dd2007.app.cloudakesu.tools.LogUtils;
import com.dd2007.app.cloudakesu.tools.PushManager;
import com.dd2007.app.cloudakesu.tools.SpUtils;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestPushReceiver extends MeizuPushReceiver {


    @Override
    public void onRegister(Context context, String pushId) {
        super.onRegister(context, pushId);
        LogUtils.debug("PushReceiver", "Meizu onToken:" + pushId);
        SpUtils.savePushToken(pushId);
        PushManager.getInstance().setToken(pushId);
        PushManager.getInstance().syncToken();
    }
}
