/*
 * Declares the contracts for the record-query screen: besides what BaseView requires, the view
 * must accept a chosen room through setRoom, and the model declares nothing.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.QueryRecord;

import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.TalkbackRoomBean;

public class QueryRecordContract {
    public interface QueryRecordModel {
    }

    public interface QueryRecordView extends BaseView {
        void setRoom(TalkbackRoomBean roomBean);
    }
}
