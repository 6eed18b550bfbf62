/*
 * Declares the talkback contract: the view receives the flat list of house entries to group and
 * show, the presenter exposes loadDeviceList for the house list's rows, and the model runs both
 * requests through callbacks.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.MyTalkBack;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;

import java.util.List;

public class MyTalkBackContract {

    public interface MyTalkBackView extends BaseView {

        void showZZWList(List<MyTalkBackZZWResponse.DataBean> list);
    }

    public interface MyTalkBackPresenter {

        void loadDeviceList(String intercomId, String houseId);

    }

    public interface MyTalkBackModel {

        void loadDeviceList(String intercomId, String houseId, BasePresenter<MyTalkBackContract.MyTalkBackView>.BaseCallback callback);

        void loadTalkBackList(BasePresenter<MyTalkBackView>.BaseCallback callback);
    }
}
