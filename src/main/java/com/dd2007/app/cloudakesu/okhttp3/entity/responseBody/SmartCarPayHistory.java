/*
 * Returns one page of parking payments on top of BaseEntity; each entry gives the vehicle, the
 * amount as text, the time and a dealSign code.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody;

import com.dd2007.app.cloudakesu.base.BaseEntity;

import java.util.List;

/**
 * One page of parking payments; dealSign tells the kind of deal.
 */
public class SmartCarPayHistory extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String vehicleNo;
        private String dealMoney;
        /**
         * An int code with no mapping in this class; it is 0 when the field is absent.
         */
        private int dealSign;
        private String dealTime;

        public String getVehicleNo() {
            return vehicleNo;
        }

        public String getDealMoney() {
            return dealMoney;
        }

        public int getDealSign() {
            return dealSign;
        }

        public String getDealTime() {
            return dealTime;
        }
    }
}
