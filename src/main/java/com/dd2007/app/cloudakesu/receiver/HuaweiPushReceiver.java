/*
 * Handles the HMS push token callback. The token is logged, saved through SpUtils and passed to
 * the shared PushManager, which then syncs it. setToken runs before syncToken so the sync call
 * sees the new token.
 */
package com.dd2007.app.cloudakesu.receiver;

import android.content.Context;

import com.dd2007.app.cloudakesu.tools.LogUtils;
import com.dd2007.app.cloudakesu.tools.PushManager;
import com.dd2007.app.cloudakesu.tools.SpUtils;
import com.huawei.hms.support.api.push.PushReceiver;

public class HuaweiPushReceiver extends PushReceiver {
    @Override
    public void onToken(Context context, String token) {
        super.onToken(context, token);
        LogUtils.debug("PushReceiver", "HuaWei onToken:" + token);
        SpUtils.savePushToken(token);
        PushManager.getInstance().setToken(token);
        PushManager.getInstance().syncToken();

    }

}
