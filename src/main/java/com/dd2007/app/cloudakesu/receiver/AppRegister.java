/*
 * Registers the app ID stored in R.string.Wechat_APPID with the WeChat SDK whenever this receiver
 * gets a broadcast. The intent is never read, so any broadcast sent here triggers the registration
 * again.
 */
package com.dd2007.app.cloudakesu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dd2007.app.cloudakesu.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //将该app注册到微信
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(context.getResources().getString(R.string.Wechat_APPID));
    }
}
