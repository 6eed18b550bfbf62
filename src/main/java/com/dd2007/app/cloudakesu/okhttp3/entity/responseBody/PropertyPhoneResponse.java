/*
 * Leaves data as raw JSON text, so callers must parse the nested arrays themselves, taking index 0
 * as the name and index 1 as the phone.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody;

import com.dd2007.app.cloudakesu.base.BaseEntity;

/**
 * The phones of a property as JSON text: [[name, phone], ...].
 */
public class PropertyPhoneResponse extends BaseEntity {
    private String data;

    public String getData() {
        return data;
    }
}
