/*
 * Sends the ad-record reply from WelcomePresenter.fetchAdRecord to the base callback, casting the
 * raw response to String first.
 */
package com.dd2007.app.cloudakesu.MVP.activity.welcome;

import com.dd2007.app.cloudakesu.base.BasePresenter;

class AdRecordCallback extends BasePresenter<WelcomeContract.WelcomeView>.BaseCallback {
    final WelcomePresenter presenter;

    AdRecordCallback(WelcomePresenter presenter) {
        // BaseCallback is an inner class of BasePresenter, so each callback has to be created
        // through the presenter that owns it.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void onResponse(Object response, int id) {
        onSuccess((String) response, id);
    }

    @Override
    public void onSuccess(String json, int id) {
        super.onSuccess(json, id);
    }
}
