/*
 * Returns a page of intercom call records for a room on top of BaseEntity. Each entry gives the
 * device name, call time and result as text, and ParmsBean carries the paging.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.cloudakesu.base.BaseEntity;

import java.util.List;

/**
 * One page of a room's intercom call records; parms holds the page index and count.
 */
public class CallRecordsResponse extends BaseEntity {
    private List<DataBean> data;
    private ParmsBean parms;

    public List<DataBean> getData() {
        return data;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public static class ParmsBean {
        private int pageIndex;
        /**
         * Compare pageIndex with pageCount to tell whether more pages remain.
         */
        private int pageCount;

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageCount() {
            return pageCount;
        }
    }

    public static class DataBean {
        private String deviceName;
        private String callTime;
        /**
         * callResult is text, so match it as a string.
         */
        private String callResult;

        public String getDeviceName() {
            return deviceName;
        }

        public String getCallTime() {
            return callTime;
        }

        public String getCallResult() {
            return callResult;
        }
    }
}
