/*
 * Holds the member ids and photo path for a face upload, both plain Strings set and read through
 * accessors. Implementing Serializable lets the whole bean be passed as one serialized value.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.model;

import java.io.Serializable;

/**
 * Whose face is collected (the member ids) and the photo file to upload.
 */
public class SelectHomeBean implements Serializable {
    private String ids;
    private String filePath;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
