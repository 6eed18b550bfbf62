/*
 * Gives screen models ready request builders. Each builder is tagged with the screen's tag and
 * sends a uid cookie; when the logged-in user has a mobile token, it also carries that token in
 * two headers. The uid and the user are read when the builder is made, so a builder made before
 * login carries no token.
 */
package com.dd2007.app.cloudakesu.base;

import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserBean;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * Builds the requests of one screen. Every request carries the screen's tag, so the screen can
 * cancel them, and the logged-in user's uid cookie and token headers.
 */
public class BaseModel {
    protected final String tag;

    public BaseModel(String tag) {
        this.tag = tag;
    }

    /**
     * A GET request: its parameters go into the query string.
     */
    protected GetBuilder getBuilder() {
        GetBuilder builder = new GetBuilder();
        builder.tag(tag);
        addUserHeaders(builder.addHeader("Cookie", "uid=" + BaseApplication.getUid()));
        return builder;
    }

    /**
     * A POST form request: its parameters (and files) go into the body.
     */
    protected PostFormBuilder requestBuilder() {
        PostFormBuilder builder = new PostFormBuilder();
        builder.tag(tag);
        addUserHeaders(builder.addHeader("Cookie", "uid=" + BaseApplication.getUid()));
        return builder;
    }

    private static void addUserHeaders(com.zhy.http.okhttp.builder.OkHttpRequestBuilder<?> builder) {
        UserBean user = BaseApplication.getUserBean();
        // The same token goes out under both header names; with no user or no token, neither
        // header is added.
        if (user != null && user.getMobileToken() != null) {
            builder.addHeader("mobileToken", user.getMobileToken());
            builder.addHeader("token", user.getMobileToken());
        }
    }
}
