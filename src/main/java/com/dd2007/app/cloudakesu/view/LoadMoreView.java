/*
 * Points the adapter library's load-more footer at this app's layout; the library shows one of the
 * three views according to the load state, so these ids must exist in view_load_more.
 */
package com.dd2007.app.cloudakesu.view;

import com.dd2007.app.cloudakesu.R;

/**
 * The app's load-more footer: loading, failed and end views of view_load_more.
 */
public class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
