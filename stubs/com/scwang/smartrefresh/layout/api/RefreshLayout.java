// Stand-in for SmartRefreshLayout 1.x (not served / needs androidx); written from this project's callers.
package com.scwang.smartrefresh.layout.api;

/** A refresh layout as its OnRefreshListener sees it. */
public interface RefreshLayout {

    /** Starts a refresh as a pull would: shows the header and calls the OnRefreshListener. */
    boolean autoRefresh();
}
