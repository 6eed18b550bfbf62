/*
 * Gson target for the activity-notice answer: the inherited envelope carries state and msg, and
 * data holds the notices. With no setters, its fields are filled only by parsing, for example
 * through BaseEntity.parseToT.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

import com.dd2007.app.cloudakesu.base.BaseEntity;

import java.util.List;

/**
 * One page of activity notices.
 */
public class ActivityInformBean extends BaseEntity {
    /**
     * Gson leaves this null when the body has no data key, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String activityName;
        private String activityTypeId;
        private String createTime;
        /**
         * 0 unread, 1 read.
         */
        private int readState;

        public String getId() {
            return id;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityTypeId() {
            return activityTypeId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getReadState() {
            return readState;
        }
    }
}
