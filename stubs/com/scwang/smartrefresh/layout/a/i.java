// Stand-in for SmartRefreshLayout 1.x (not served / needs androidx); written from this project's callers.
// Keeps the obfuscated name the callers use: RefreshLayout.
package com.scwang.smartrefresh.layout.a;

/** A refresh layout as its OnRefreshListener sees it. */
public interface i {

    /** Starts a refresh as a pull would: shows the header and calls the OnRefreshListener. */
    boolean autoRefresh();
}
