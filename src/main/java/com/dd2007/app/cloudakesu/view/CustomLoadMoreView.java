package com.dd2007.app.cloudakesu.view;

/**
 * The store page's load-more footer: the app's footer ({@link LoadMoreView}) under the name the
 * store page uses.
 */
public class CustomLoadMoreView extends LoadMoreView {
}
