/*
 * Sends the message-list requests through BaseModel's requestBuilder: one page of messages
 * filtered by type, or a mark-read call for one message id. Each reply is delivered to the
 * callback given by the presenter.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.message;

import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;

public class MessageTypeModel extends BaseModel implements MessageTypeContract.MessageTypeDataSource{
    public MessageTypeModel(String tag) {
        super(tag);
    }

    @Override
    public void loadPage(String type, int pageIndex, BasePresenter<MessageTypeContract.MessageTypeView>.BaseCallback callback) {
        // pageSize is fixed at 10, and MessageTypeFragment.showMessages treats fewer than 10 items
        // as the last page, so both must change together.
        requestBuilder()
                .url(ApiConfig.MessageApi.USER_MESSAGES)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "10")
                .addParams("messageType", type)
                .build()
                .execute(callback);
    }

    @Override
    public void markRead(String messageId, BasePresenter<MessageTypeContract.MessageTypeView>.BaseCallback callback) {
        requestBuilder()
                .url(ApiConfig.MessageApi.READ_MESSAGE)
                .addParams("messageId", messageId)
                .build()
                .execute(callback);
    }
}
