// Stand-in for PictureSelector (com.luck.picture.lib) (not served / needs androidx); written from this project's callers.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
