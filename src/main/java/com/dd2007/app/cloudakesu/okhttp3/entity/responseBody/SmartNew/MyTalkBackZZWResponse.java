/*
 * Holds the user's intercoms as flat rows, one per intercom of a house; each row repeats its house
 * id and name, which is what lets the rows be regrouped per house.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.cloudakesu.base.BaseEntity;

import java.util.List;

/**
 * The user's intercoms, one row per intercom of a house; the screen regroups them per house.
 */
public class MyTalkBackZZWResponse extends BaseEntity {
    /**
     * A house name at the response level, with a setter, so code can fill it in rather than only
     * read it.
     */
    private String houseName;
    private List<DataBean> data;

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * houseId is the key that rows share when they are grouped by house.
         */
        private String houseId;
        private String houseName;
        private String intercomId;
        private String intercomName;

        public String getHouseId() {
            return houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getIntercomId() {
            return intercomId;
        }

        public String getIntercomName() {
            return intercomName;
        }
    }
}
