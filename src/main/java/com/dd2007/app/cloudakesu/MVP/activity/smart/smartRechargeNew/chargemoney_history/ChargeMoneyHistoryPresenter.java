/*
 * Turns a page request from the activity into a model call, then parses the reply text into
 * ChargeMoneyHistoryResponse. A response whose state is true goes to the view's showHistory. Any
 * other state goes to showMessage with the server message. When parsing yields null, the view
 * receives no call at all, so its page number and load-more footer stay as they were.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.smartRechargeNew.chargemoney_history;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.JsonUtils;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.ChargeMoneyHistoryResponse;

public class ChargeMoneyHistoryPresenter extends BasePresenter<ChargeMoneyHistoryContract.ChargeMoneyHistoryView> implements BasePresenter.PresenterListener {
    private ChargeMoneyHistoryContract.ChargeMoneyHistoryModel model;

    public ChargeMoneyHistoryPresenter(String tag) {
        super(false);
        // The tag given by the activity is handed on to the model.
        model = new ChargeMoneyHistoryModelImpl(tag);
    }

    public void requestHistory(String cardNo,int pageIndex)
    {
        model.loadHistory(cardNo,pageIndex,new BaseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                // The raw reply is cast to String before parsing. Any other type would fail with a
                // ClassCastException.
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                ChargeMoneyHistoryResponse historyResponse = JsonUtils.parseToT(response,ChargeMoneyHistoryResponse.class);
                if(historyResponse!=null)
                {
                    // Only a true state reaches showHistory. Otherwise the server message is shown,
                    // and the activity's page number does not advance.
                    if(historyResponse.isState())
                    {
                        getView().showHistory(historyResponse);
                    }else {
                        getView().showMessage(historyResponse.getMsg());
                    }
                }
            }
        });
    }


    @Override
    public void onSuccess(String json, int id) {

    }

    @Override
    public void onFailure(String message, int id, int errorCode) {

    }
}
