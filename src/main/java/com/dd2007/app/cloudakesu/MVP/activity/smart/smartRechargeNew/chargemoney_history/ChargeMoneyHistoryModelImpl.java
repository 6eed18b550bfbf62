/*
 * Builds a request to the charge-money history endpoint for one card and one page, asking for 10
 * rows at a time with desc set to 1. The built request runs with the presenter's callback, which
 * receives the reply.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.smartRechargeNew.chargemoney_history;

import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;

public class ChargeMoneyHistoryModelImpl extends BaseModel implements ChargeMoneyHistoryContract.ChargeMoneyHistoryModel {
    public ChargeMoneyHistoryModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void loadHistory(String cardNo, int pageIndex, BasePresenter<ChargeMoneyHistoryContract.ChargeMoneyHistoryView>.BaseCallback callback) {
        requestBuilder()
                .url(ApiConfig.ApiGroup.SmartApi.CHARGE_MONEY_HISTORY)
                .addParams("cardNo",cardNo)
                .addParams("start",pageIndex+"")
                .addParams("count","10")
                .addParams("desc","1")
                .build()
                .execute(callback);
    }
}
