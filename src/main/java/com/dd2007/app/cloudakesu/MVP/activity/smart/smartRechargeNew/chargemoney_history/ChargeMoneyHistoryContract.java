/*
 * Declares the two interfaces that connect the charge-money history screen. The view receives a
 * parsed response, and the model sends the request for one page and reports back through a
 * presenter callback.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.smartRechargeNew.chargemoney_history;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.ChargeMoneyHistoryResponse;

public class ChargeMoneyHistoryContract {

    public interface ChargeMoneyHistoryView extends BaseView{
        void showHistory(ChargeMoneyHistoryResponse response);
    }

    public interface ChargeMoneyHistoryModel{
        /**
         * The activity passes its page number as start.
         */
        void loadHistory(String cardNo,int start,BasePresenter<ChargeMoneyHistoryView>.BaseCallback callback);
    }
}
