/*
 * Web page screen: initView finds the WebView, turns on JavaScript and mirrors each page title
 * into the title bar. It then loads the address read from the extra named by urlExtra, which
 * subclasses override to read a different key.
 */
package com.dd2007.app.cloudakesu.MVP.activity.WebOrder;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;

/**
 * Shows the web page "play_url"; the title follows the page's title.
 */
public class WebActivity extends BaseActivity {
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_home_web);
    }

    @Override
    protected void initView() {
        setLeftButtonImage(R.mipmap.ic_back_black);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView; without one, WebView
        // hands link navigation to an outside app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(urlExtra()));
    }

    /**
     * The extra holding the page's address.
     */
    protected String urlExtra() {
        return "play_url";
    }
}
