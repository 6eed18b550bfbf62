/*
 * Requests one page of a card's recharge history from the recharge history endpoint, with 20 rows
 * per page and desc set to 1. The built request runs with the presenter's callback, which receives
 * the reply.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.smartRechargeNew.recharge_history;

import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;

public class RechargeHistoryModelImpl extends BaseModel implements RechargeHistoryContract.RechargeHistoryModel {
    public RechargeHistoryModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void loadHistory(String cardNo, int start, BasePresenter<RechargeHistoryContract.RechargeHistoryView>.BaseCallback callback) {
            requestBuilder()
                .url(ApiConfig.ApiGroup.SmartApi.RECHARGE_HISTORY)
                .addParams("cardNo", cardNo)
                .addParams("start", start + "")
                .addParams("count", "20")//条数
                .addParams("desc", "1")
                .build()
                .execute(callback);
    }
}
