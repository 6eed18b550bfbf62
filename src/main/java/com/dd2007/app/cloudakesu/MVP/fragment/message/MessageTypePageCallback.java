/*
 * Turns a message-page reply into view calls. The body is parsed to UserMessagesResponse. A failed
 * parse only ends the refresh, a false state ends it and shows the server's msg, and otherwise the
 * data list goes to showMessages.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.message;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.JsonUtils;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.UserMessagesResponse;

import okhttp3.Call;

class MessageTypePageCallback extends BasePresenter<MessageTypeContract.MessageTypeView>.BaseCallback {
    final MessageTypePresenter presenter;

    MessageTypePageCallback(MessageTypePresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        // The response is assumed to be a String body.
        onSuccess((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

    }

    @Override
    public void onSuccess(String response, int id) {
        UserMessagesResponse bean = JsonUtils.parseToT(response, UserMessagesResponse.class);
        if (bean == null){
            presenter.getView().finishRefresh();
            return;
        }
        if (!bean.isState()){
            presenter.getView().finishRefresh();
            presenter.getView().showMessage(bean.getMsg());
            return;
        }
        // The refresh is not ended here, because showMessages ends it itself and treats a null
        // list as the end of paging.
        presenter.getView().showMessages(bean.getData());
    }
}
