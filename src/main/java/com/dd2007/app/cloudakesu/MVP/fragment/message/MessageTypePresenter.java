/*
 * Connects the message-type view to MessageTypeModel. Each page or mark-read request gets a new
 * callback bound to this presenter, and the callback reports back through getView().
 */
package com.dd2007.app.cloudakesu.MVP.fragment.message;

import com.dd2007.app.cloudakesu.base.BasePresenter;

public class MessageTypePresenter extends BasePresenter<MessageTypeContract.MessageTypeView> implements BasePresenter.PresenterListener {

    private MessageTypeContract.MessageTypeDataSource model;

    public MessageTypePresenter(String tag){
        // The tag is handed to the model, which passes it on to BaseModel.
        this.model = new MessageTypeModel(tag);
    }

    public void requestPage(String type, int pageIndex) {
        model.loadPage(type, pageIndex, new MessageTypePageCallback(this));
    }

    public void markRead(String messageId) {
        model.markRead(messageId, new MessageTypeMarkReadCallback(this));
    }

    @Override
    public void onSuccess(String response, int id) {

    }

    @Override
    public void onFailure(String msg, int id, int errorCode) {
        // Any failure reported through this listener just stops the pull-to-refresh spinner.
        getView().finishRefresh();
    }


}
