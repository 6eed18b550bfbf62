// Stand-in for TextBannerView (com.superluo.textbannerlibrary) (not served / needs androidx); written from this project's callers.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** A one-line text banner; a tap reports the text shown and its position (0). */
public class TextBannerView extends TextView {

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemOnClickListener(final ITextBannerItemClickListener listener) {
        setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always 0 in this stub; the library's banner cycles a list and reports the index
                // of the item shown.
                listener.onItemClick(String.valueOf(getText()), 0);
            }
        });
    }
}
