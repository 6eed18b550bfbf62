/*
 * Holds one page of top-up rows parsed from a server reply; each row keeps amount, time and
 * payment way as received text.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.cloudakesu.base.BaseEntity;

import java.util.List;

/**
 * One page of a card's top-ups.
 */
public class ChargeMoneyHistoryResponse extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A single top-up; it has no setters, so its values come only from parsing.
     */
    public static class DataBean {
        private String chargeMoney;
        private String chargeTime;
        private String payWay;

        public String getChargeMoney() {
            return chargeMoney;
        }

        public String getChargeTime() {
            return chargeTime;
        }

        public String getPayWay() {
            return payWay;
        }
    }
}
