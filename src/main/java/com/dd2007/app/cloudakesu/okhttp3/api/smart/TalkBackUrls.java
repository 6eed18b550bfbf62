/*
 * Three intercom addresses built on ApiConfig.BASE_URL, so they follow the same base-address
 * property and trailing-slash rule as ApiConfig's constants.
 */
package com.dd2007.app.cloudakesu.okhttp3.api.smart;

import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;

/**
 * Addresses of the intercom screens.
 */
public class TalkBackUrls {
    public static final String talkBackListUrl = ApiConfig.BASE_URL + "talkback/list";
    public static final String deviceListUrl = ApiConfig.BASE_URL + "talkback/deviceList";
    public static final String callRecordsUrl = ApiConfig.BASE_URL + "talkback/callRecords";
}
