// Stand-in for SmartRefreshLayout 1.x (not served / needs androidx); written from this project's callers.
// The classic refresh header under its real name; b_2 is the obfuscated name other callers use.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

/** The classic header: a line of text shown while a refresh runs. */
public class ClassicsHeader extends b_2 {

    public ClassicsHeader(Context context) {
        super(context);
    }
}
