/*
 * Holds one page of open records from a super screen or intercom, with the total page count at the
 * top level rather than nested as in door-open records.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.cloudakesu.base.BaseEntity;

import java.util.List;

/**
 * One page of super-screen (or intercom) open records, with the page count.
 */
public class SuperOpenRecordResponse extends BaseEntity {
    private List<DataBean> data;
    /**
     * Stays 0 when the reply leaves it out.
     */
    private int pageCount;

    public List<DataBean> getData() {
        return data;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * One opening, by device, time and type.
     */
    public static class DataBean {
        private String deviceName;
        private String openTime;
        private String openType;

        public String getDeviceName() {
            return deviceName;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getOpenType() {
            return openType;
        }
    }
}
