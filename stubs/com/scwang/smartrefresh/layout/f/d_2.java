// Stand-in for SmartRefreshLayout 1.x (not served / needs androidx); written from this project's callers.
// Keeps the obfuscated names the callers use: OnRefreshListener with a_ = onRefresh.
package com.scwang.smartrefresh.layout.f;

import com.scwang.smartrefresh.layout.a.i;

public interface d_2 {

    /** Called when a refresh starts. */
    void a_(i refreshLayout);
}
