// Stand-in for PictureSelector (com.luck.picture.lib) (not served / needs androidx); written from this project's callers.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: create(activity).openCamera(...) or .openGallery(...), then options and forResult;
 * obtainMultipleResult turns the answer into files (a file Uri as it is, other Uris and a camera
 * thumbnail copied into the app's cache).
 */
public final class PictureSelector {

    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The pictures of a forResult answer; empty when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<LocalMedia>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<Uri>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        try {
            for (Uri uri : uris) {
                result.add(new LocalMedia("file".equals(uri.getScheme()) ? uri.getPath() : copy(uri)));
            }
            Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
            // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns only a small Bitmap in the "data"
            // extra, so camera pictures here are thumbnails, unlike the library, which keeps the
            // full photo.
            if (uris.isEmpty() && thumbnail instanceof Bitmap) {
                File file = File.createTempFile("camera", ".jpg", appContext.getCacheDir());
                OutputStream out = new FileOutputStream(file);
                try {
                    ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } finally {
                    out.close();
                }
                result.add(new LocalMedia(file.getPath()));
            }
        } catch (IOException e) {
            // One failed copy empties the whole list, so the caller gets no pictures rather than a
            // partial list.
            result.clear();
        }
        return result;
    }

    private static String copy(Uri uri) throws IOException {
        File file = File.createTempFile("picked", ".jpg", appContext.getCacheDir());
        InputStream in = appContext.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no content at " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getPath();
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }
}
