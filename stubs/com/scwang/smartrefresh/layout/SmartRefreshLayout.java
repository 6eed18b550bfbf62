// Stand-in for SmartRefreshLayout 1.x (not served / needs androidx); written from this project's callers.
// Keeps the obfuscated member names the callers use: b(boolean) = setEnableLoadMore,
// a(d_2) = setOnRefreshListener, a(b_2) = setRefreshHeader, g() = finishRefresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.f.d_2;
import com.scwang.smartrefresh.layout.header.b_2;

/**
 * Holds the content view; {@link #autoRefresh()} starts a refresh (the header, if set, shows on
 * top of the content and the OnRefreshListener is called) and {@link #g()} ends it.
 */
public class SmartRefreshLayout extends FrameLayout implements i {

    private d_2 refreshListener;
    private b_2 header;
    private boolean refreshing;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setEnableLoadMore: callers only turn it off; this layout has no pull-up loading of its own. */
    public i b(boolean enabled) {
        return this;
    }

    /** setOnRefreshListener. */
    public i a(d_2 listener) {
        refreshListener = listener;
        return this;
    }

    /** setRefreshHeader. */
    public i a(b_2 refreshHeader) {
        if (header != null) {
            removeView(header);
        }
        header = refreshHeader;
        header.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        if (header != null) {
            header.setVisibility(View.VISIBLE);
        }
        if (refreshListener != null) {
            refreshListener.a_(this);
        }
        return true;
    }

    /** finishRefresh. */
    public i g() {
        refreshing = false;
        if (header != null) {
            header.setVisibility(View.GONE);
        }
        return this;
    }
}
