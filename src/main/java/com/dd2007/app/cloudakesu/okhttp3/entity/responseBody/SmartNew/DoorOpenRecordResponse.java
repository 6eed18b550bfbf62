/*
 * Holds one page of door-open rows and, nested in parms, the total number of pages for the query.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.cloudakesu.base.BaseEntity;

import java.util.List;

/**
 * One page of the user's door-open records, with the page count in parms.
 */
public class DoorOpenRecordResponse extends BaseEntity {
    private List<DataBean> data;
    private ParmsBean parms;

    public List<DataBean> getData() {
        return data;
    }

    public ParmsBean getParms() {
        return parms;
    }

    /**
     * Paging data; pageCount stays 0 when the reply leaves it out, since an int field cannot be
     * null.
     */
    public static class ParmsBean {
        private int pageCount;

        public int getPageCount() {
            return pageCount;
        }
    }

    /**
     * One opening: which door, when, and how, all as received text.
     */
    public static class DataBean {
        private String doorName;
        private String openTime;
        private String openType;

        public String getDoorName() {
            return doorName;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getOpenType() {
            return openType;
        }
    }
}
