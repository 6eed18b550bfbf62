// Stand-in for SmartRefreshLayout 1.x (not served / needs androidx); written from this project's callers.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** A header line shown at the top of the layout while a refresh runs. */
public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        // Fixed text in this stub; the library's header text follows the pull state.
        setText("正在刷新...");
    }
}
