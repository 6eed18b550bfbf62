// Stand-in for youth Banner 1.4 (com.youth.banner) (not served / needs androidx); written from this project's callers.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position indexes the list given to setImages. */
    void OnBannerClick(int position);
}
