/*
 * DataBean declares no fields, so parsed entries carry no data.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody;

/**
 * The user's door locks; the home tab only drops their cached rows.
 */
public class MyLocksResponse {
    public static class DataBean {
    }
}
