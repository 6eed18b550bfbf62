/*
 * Web screen that reads its address from wy_url by overriding urlExtra. When right_title is set,
 * it shows that text on the right button before the parent initView loads the page.
 */
package com.dd2007.app.cloudakesu.MVP.activity.WebWYH5;

import android.text.TextUtils;
import android.view.View;

import com.dd2007.app.cloudakesu.MVP.activity.WebOrder.WebActivity;

/**
 * Shows the web page "wy_url" (and, with "right_title", a right button opening "url_right_title"); the title follows the page's title.
 */
public class WebWYActivity extends WebActivity {

    @Override
    protected void initView() {
        String rightTitle = getIntent().getStringExtra("right_title");
        if (!TextUtils.isEmpty(rightTitle)) {
            setRightButtonText(rightTitle);
        }
        super.initView();
    }

    @Override
    protected String urlExtra() {
        return "wy_url";
    }

    /**
     * The right button opens the page named by "url_right_title".
     */
    @Override
    public void onRightButtonClick(View v) {
        // Replaces the current page in the same WebView; the title then follows the new page
        // through the parent's chrome client.
        webView.loadUrl(getIntent().getStringExtra("url_right_title"));
    }
}
