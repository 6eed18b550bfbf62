/*
 * Parses an activity-page reply into ActivityInformBean and passes it to showActivities. A reply
 * that does not parse is dropped without any view call.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.message.activity_inform;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.JsonUtils;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ActivityInformBean;

class ActivityInformPageCallback extends BasePresenter<ActivityInformContract.ActivityInformView>.BaseCallback {
    final ActivityInformPresenter presenter;

    ActivityInformPageCallback(ActivityInformPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response, int id) {
        onSuccess((String) response, id);
    }

    @Override
    public void onSuccess(String response, int id) {
        // BaseCallback's own success handling runs before the parse.
        super.onSuccess(response, id);
        ActivityInformBean bean = JsonUtils.parseToT(response, ActivityInformBean.class);
        if (bean == null){
            return;
        }
        presenter.getView().showActivities(bean);
    }
}
