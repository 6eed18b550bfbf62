/*
 * Declares the interfaces between the recharge history screen, its presenter and its model. The
 * view takes a parsed response, and the model loads one page for a card and answers through a
 * presenter callback.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.smartRechargeNew.recharge_history;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.RechargeHistoryResponse;

public class RechargeHistoryContract {

    public interface RechargeHistoryView extends BaseView {
        void showHistory(RechargeHistoryResponse response);
    }

    public interface RechargeHistoryModel {
        /**
         * The activity's page number arrives here as start.
         */
        void loadHistory(String cardNo, int start, BasePresenter<RechargeHistoryView>.BaseCallback callback);
    }
}
