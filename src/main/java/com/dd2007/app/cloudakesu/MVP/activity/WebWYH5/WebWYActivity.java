package com.dd2007.app.cloudakesu.MVP.activity.WebWYH5;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * Shows the web page "wy_url" (and, with "right_title", a right button opening "url_right_title"); the title follows the page's title.
 */
public class WebWYActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_home_web);
    }

    @Override
    protected void initView() {
        setLeftButtonImage(R.mipmap.ic_back_black);
        String rightTitle = getIntent().getStringExtra("right_title");
        if (!TextUtils.isEmpty(rightTitle)) {
            setRightButtonText(rightTitle);
        }
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("wy_url"));
    }

    /**
     * The right button opens the page named by "url_right_title".
     */
    @Override
    public void onRightButtonClick(View v) {
        webView.loadUrl(getIntent().getStringExtra("url_right_title"));
    }
}
