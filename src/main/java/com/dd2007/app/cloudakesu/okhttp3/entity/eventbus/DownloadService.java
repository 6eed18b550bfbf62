/*
 * An immutable event whose getPath gives subscribers the location of the finished download.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.eventbus;

/**
 * Posted when the update download ends, with the downloaded file's path.
 */
public class DownloadService {
    private final String path;

    public DownloadService(boolean finished, String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
