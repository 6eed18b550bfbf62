/*
 * Describes an available app update: the text listing its changes and the address to download it
 * from; it is Serializable, so it can be passed in an Intent.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody;

import java.io.Serializable;

/**
 * A newer version of the app: what it brings and where to download it (none when the app is
 * up to date).
 */
public class UpdateContentBean implements Serializable {
    private String content;
    private String downloadUrl;

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
