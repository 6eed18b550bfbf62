/*
 * Feeds banner pages, picking by the type of each page's path.
 */
package com.dd2007.app.cloudakesu.tools.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads a banner page: a drawable id (Integer) directly, an address (String) through Glide.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof Integer) {
            imageView.setImageResource((Integer) path);
        } else {
            // Anything that is not an Integer is turned into text and handed to Glide, which ties
            // the load to the context.
            Glide.with(context).load(String.valueOf(path)).into(imageView);
        }
    }
}
