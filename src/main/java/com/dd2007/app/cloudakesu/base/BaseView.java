/*
 * The calls a presenter makes on its screen: toast a message, toggle the loading dialog and get a
 * context.
 */
package com.dd2007.app.cloudakesu.base;

import android.content.Context;

/**
 * What every screen offers its presenter.
 */
public interface BaseView {
    void showMessage(String msg);

    void showLoading(boolean show);

    void hideLoading();

    Context getContext();
}
