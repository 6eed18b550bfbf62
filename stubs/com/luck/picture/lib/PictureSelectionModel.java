// Stand-in for PictureSelector (com.luck.picture.lib) (not served / needs androidx); written from this project's callers.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * The options of one pick. forResult starts the system camera (ACTION_IMAGE_CAPTURE) or the
 * system content picker (ACTION_GET_CONTENT, "image/*"; several items allowed when selectionMode
 * is 2 and maxSelectNum above 1) for a result. The minimum, span count and compression belong to
 * the library's own picker screen and have no system counterpart; they are accepted and ignored.
 */
public final class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;
    private final boolean camera;
    private int selectionMode = 2;
    private int maxSelectNum = 9;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    /** 1 = single, 2 = multiple. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Any mimeType other than 1 opens every type in this stub, while the library filters
            // by it, so ofVideo() shows only videos there.
            intent.setType(mimeType == 1 ? "image/*" : "*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (selectionMode == 2 && maxSelectNum > 1) {
                // EXTRA_ALLOW_MULTIPLE sets no upper bound, so more than maxSelectNum items can
                // come back, unlike the library, which stops at that number.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
