/*
 * Declares the view and model contracts for one paged record list. The model sends a page request
 * for one of three record kinds and reports back through a presenter callback. The view gets
 * either a door-record or a super-screen-record response, or one error signal that also ends
 * loading, and intercom records have no view method of their own.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.DoorOpenRecordResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;

public class OpenRecordsContract {
    public interface OpenRecordsView extends BaseView {

        /**
         * 展示开门记录
         */
        void showOpenRecords(DoorOpenRecordResponse response);

        /**
         * 超级屏开门记录
         */
        void showSuperOpenRecords(SuperOpenRecordResponse response);

        /**
         * 加载错误和完成
         */
        void showLoadError();

    }

    /**
     * pageIndex is 1-based as the fragment passes it.
     */
    public interface OpenRecordsModel {
        /**
         * 获取开门记录
         */
        void loadOpenRecords(int pageIndex, BasePresenter<OpenRecordsView>.BaseCallback callback);

        /**
         * 超级屏开门记录
         */
        void loadSuperOpenRecords(int pageIndex, BasePresenter<OpenRecordsView>.BaseCallback callback);

        /**
         * 对讲记录
         */
        void loadIntercomRecords(int pageIndex, BasePresenter<OpenRecordsView>.BaseCallback callback);
    }
}
