/*
 * Runs the two talkback requests through the BaseModel builder and passes the raw answers to the
 * given callback. The list request carries no parameters, while the device request sends
 * intercomId and sends the houseId argument under the name serialNumber.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.MyTalkBack;

import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.api.smart.TalkBackUrls;

public class MyTalkBackModelImpl extends BaseModel implements MyTalkBackContract.MyTalkBackModel {

    public MyTalkBackModelImpl(String token) {
        super(token);
    }

    @Override
    public void loadTalkBackList(BasePresenter<MyTalkBackContract.MyTalkBackView>.BaseCallback callback) {
        getBuilder()
                .url(TalkBackUrls.talkBackListUrl)
                .build()
                .execute(callback);
    }

    @Override
    public void loadDeviceList(String intercomId, String houseId, BasePresenter<MyTalkBackContract.MyTalkBackView>.BaseCallback callback) {
        getBuilder()
                .url(TalkBackUrls.deviceListUrl)
                .addParams("intercomId", intercomId)
                .addParams("serialNumber", houseId)
                .build()
                .execute(callback);
    }
}
