/*
 * Bundles a payment to post: the target address and a HashMap of parameters. The concrete HashMap
 * type is itself Serializable, which keeps the whole bean serializable.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A payment to make: the address to post to and its parameters.
 */
public class PayMapBean implements Serializable {
    private String url;
    private HashMap<String, String> map;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }
}
