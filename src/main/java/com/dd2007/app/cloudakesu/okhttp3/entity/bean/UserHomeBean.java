/*
 * Lists the user's homes on top of BaseEntity. Each entry ties a house to its property and to
 * property-company ids and name. LoginBean and TalkbackRoomBean reuse DataBean, so changing its
 * fields changes them too.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

import com.dd2007.app.cloudakesu.base.BaseEntity;

import java.util.List;

/**
 * The homes (houses) of the logged-in user.
 */
public class UserHomeBean extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All ids are Strings, so compare them with equals.
         */
        private String id;
        private String houseId;
        private String houseName;
        private String propertyId;
        private String propertyName;
        private String biaoshi;
        private String branchCompanyId;
        private String wycompanyId;
        private String wycompanyName;

        public String getId() {
            return id;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public String getBiaoshi() {
            return biaoshi;
        }

        public String getBranchCompanyId() {
            return branchCompanyId;
        }

        public String getWycompanyId() {
            return wycompanyId;
        }

        public String getWycompanyName() {
            return wycompanyName;
        }
    }
}
