// Stand-in for PictureSelector (com.luck.picture.lib) (not served / needs androidx); written from this project's callers.
package com.luck.picture.lib.entity;

/** One picked picture: the path of its file. */
public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
