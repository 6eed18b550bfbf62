/*
 * Pairs a tag id with its display name; the id identifies the choice the user makes.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

/**
 * One interest tag a new user can pick.
 */
public class UserHobbyBean {
    private String tagId;
    private String tagName;

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }
}
