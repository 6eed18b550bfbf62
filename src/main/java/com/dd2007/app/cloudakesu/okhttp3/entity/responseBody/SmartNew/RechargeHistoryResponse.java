/*
 * Holds one page of charging sessions for a card, each naming the device, start time, duration and
 * cost as received text.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.cloudakesu.base.BaseEntity;

import java.util.List;

/**
 * One page of a card's charging sessions.
 */
public class RechargeHistoryResponse extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One session; duration and money are strings, so nothing here parses or checks them as
     * numbers.
     */
    public static class DataBean {
        private String deviceName;
        private String startTime;
        private String duration;
        private String money;

        public String getDeviceName() {
            return deviceName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getDuration() {
            return duration;
        }

        public String getMoney() {
            return money;
        }
    }
}
