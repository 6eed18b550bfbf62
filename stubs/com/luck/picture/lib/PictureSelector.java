// Stand-in for PictureSelector (com.luck.picture.lib) (not served / needs androidx); written from this project's callers.
package com.luck.picture.lib;

import android.app.Activity;

/** Entry point: create(activity).openCamera(...) or .openGallery(...), then options and forResult. */
public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }
}
