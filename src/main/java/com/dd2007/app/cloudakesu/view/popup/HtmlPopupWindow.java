/*
 * Shows an HTML string inside a full-screen popup WebView. The close icon, the close button and
 * the background each dismiss it.
 */
package com.dd2007.app.cloudakesu.view.popup;

import android.content.Context;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.R;

public class HtmlPopupWindow extends BasePopupWindow {

    private String html;

    public HtmlPopupWindow(Context context, String html) {
        super(context);
        this.html = html;
        setupViews();
    }

    public void setupViews() {

        // Loads the markup with no base URL, so any relative links in it have no base to resolve
        // against.
        super.initLayout(R.layout.layout_popup_parameter);


        ImageView closeImage = contentView.findViewById(R.id.closeImage);
        TextView closeButton = contentView.findViewById(R.id.closeButton);

        WebView view = (WebView) contentView.findViewById(R.id.parameterView);
        view.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);


        closeImage.setOnClickListener((v ->
        {
            dismiss();
        }));

        closeButton.setOnClickListener((v ->
        {
            dismiss();
        }));


        contentView.findViewById(R.id.rl_bg).setOnClickListener( (v->
        {
            dismiss();
        }));
    }
}
