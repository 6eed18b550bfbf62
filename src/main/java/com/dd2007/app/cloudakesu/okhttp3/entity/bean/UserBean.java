/*
 * Holds the signed-in user's profile, with every field stored as a String. Values arrive through
 * setters. Only uid, userId, userName, phone and mobileToken can be read back through getters.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

/**
 * The logged-in user as the login stores it.
 */
public class UserBean {
    private String uid;
    private String userId;
    private String userName;
    private String userRealName;
    /**
     * LoginBean.DataBean has no such field, so the phone must come from another source.
     */
    private String phone;
    /**
     * A String here, while LoginBean.DataBean returns an int, so copying it needs String.valueOf
     * or similar; e.g. 1 becomes "1".
     */
    private String sex;
    private String identity;
    private String mobileToken;
    private String payPassword;
    private String headImgUrl;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getMobileToken() {
        return mobileToken;
    }

    public void setMobileToken(String mobileToken) {
        this.mobileToken = mobileToken;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
