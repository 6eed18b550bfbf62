// Stand-in for SmartRefreshLayout 1.x (not served / needs androidx); written from this project's callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** Called when a refresh starts. */
    void onRefresh(RefreshLayout refreshLayout);
}
