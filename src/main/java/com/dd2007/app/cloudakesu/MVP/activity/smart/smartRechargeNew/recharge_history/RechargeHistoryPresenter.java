/*
 * Forwards a page request to the model and parses each reply into RechargeHistoryResponse. A reply
 * that cannot be parsed is dropped with no call to the view. A reply whose state is false goes to
 * showMessage, and one whose state is true goes to showHistory.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.smartRechargeNew.recharge_history;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.JsonUtils;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.RechargeHistoryResponse;

public class RechargeHistoryPresenter extends BasePresenter<RechargeHistoryContract.RechargeHistoryView> {
    private RechargeHistoryContract.RechargeHistoryModel model;

    public RechargeHistoryPresenter(String tag) {
        super(false);
        // The model is built once per presenter with the activity's tag.
        model = new RechargeHistoryModelImpl(tag);
    }

    public void requestHistory(String cardNo,int pageIndex)
    {
        model.loadHistory(cardNo, pageIndex, new BaseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                // The reply object is cast to String; any other type would throw a
                // ClassCastException.
                handleResponse((String) response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                RechargeHistoryResponse historyResponse = JsonUtils.parseToT(response,RechargeHistoryResponse.class);
                // A null parse result ends handling here, so neither view method runs and
                // pageIndex does not change.
                if(historyResponse==null) return;
                // A false state goes to showMessage and returns early, so showHistory is skipped and
                // the page number stays put.
                if(!historyResponse.isState())
                {
                    getView().showMessage(historyResponse.getMsg());
                    return;
                }
                getView().showHistory(historyResponse);
            }
        });
    }
}
