/*
 * Declares the message-list contract: a data source that fetches one page of messages of a given
 * type or marks one message read, and a view that receives a page of messages and ends the
 * pull-to-refresh.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.message;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.UserMessagesResponse;

import java.util.List;

public class MessageTypeContract {
    public interface MessageTypeDataSource{
        void markRead(String messageId, BasePresenter<MessageTypeView>.BaseCallback callback);

        void loadPage(String type, int pageIndex, BasePresenter<MessageTypeView>.BaseCallback callback);
    }

    public interface MessageTypeView extends BaseView {
        void finishRefresh();

        void showMessages(List<UserMessagesResponse.DataBean> messageInfoBeans);
    }

}
