/*
 * Immutable key/value pair naming one spec value. The SKU view tags each value button with one and
 * compares the key and value strings.
 */
package com.dd2007.app.cloudakesu.view.sku_view.bean;

/**
 * One value of one spec group, e.g. key "颜色", value "红".
 */
public class SkuAttribute {
    private final String key;
    private final String value;

    public SkuAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
