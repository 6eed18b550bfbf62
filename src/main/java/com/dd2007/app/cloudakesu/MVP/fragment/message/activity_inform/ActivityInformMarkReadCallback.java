/*
 * Handles the reply to an activity-notice mark-read request. Any response is cast to String and
 * treated as success, which only hides loading and ends the refresh. Errors go to BaseCallback's
 * handling.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.message.activity_inform;

import com.dd2007.app.cloudakesu.base.BasePresenter;

import okhttp3.Call;

class ActivityInformMarkReadCallback extends BasePresenter<ActivityInformContract.ActivityInformView>.BaseCallback {

    final ActivityInformPresenter presenter;

    ActivityInformMarkReadCallback(ActivityInformPresenter presenter) {
        // The presenter serves as the enclosing instance that the inner BaseCallback class needs.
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
