/*
 * Handles the reply to a mark-read request from the message list. Any response is cast to String
 * and treated as success, which only hides loading and ends the refresh; errors go to
 * BaseCallback's handling.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.message;

import com.dd2007.app.cloudakesu.base.BasePresenter;

import okhttp3.Call;

class MessageTypeMarkReadCallback extends BasePresenter<MessageTypeContract.MessageTypeView>.BaseCallback {

    final MessageTypePresenter presenter;

    MessageTypeMarkReadCallback(MessageTypePresenter presenter) {
        // BaseCallback is an inner class of BasePresenter, so the presenter is passed in as its
        // enclosing instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        onSuccess((String) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

    }

    @Override
    public void onSuccess(String response, int id) {
        presenter.getView().hideLoading();
        presenter.getView().finishRefresh();
    }
}
