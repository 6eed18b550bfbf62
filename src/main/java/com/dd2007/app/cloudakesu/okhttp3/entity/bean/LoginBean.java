/*
 * Holds the login response on top of BaseEntity: the user's ids, profile fields, mobile token and
 * homes. The homes reuse UserHomeBean.DataBean, so the login result and the home list share one
 * element type.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

import com.dd2007.app.cloudakesu.base.BaseEntity;

import java.util.List;

/**
 * The login answer: the user and the homes of the account.
 */
public class LoginBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uid;
        private String userId;
        private String userName;
        private String userRealName;
        /**
         * An int here but a String in UserBean, so copying it across needs a conversion, e.g. 1
         * becomes "1".
         */
        private int sex;
        private String identity;
        private String mobileToken;
        private String payPassword;
        private String headImgUrl;
        /**
         * Same element type as UserHomeBean's list, so these entries can go straight to code that
         * takes that list.
         */
        private List<UserHomeBean.DataBean> homeInfo;

        public String getUid() {
            return uid;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public int getSex() {
            return sex;
        }

        public String getIdentity() {
            return identity;
        }

        public String getMobileToken() {
            return mobileToken;
        }

        public String getPayPassword() {
            return payPassword;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public List<UserHomeBean.DataBean> getHomeInfo() {
            return homeInfo;
        }
    }
}
