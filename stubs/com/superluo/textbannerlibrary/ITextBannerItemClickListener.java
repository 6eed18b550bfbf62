// Stand-in for TextBannerView (com.superluo.textbannerlibrary) (not served / needs androidx); written from this project's callers.
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {

    void onItemClick(String data, int position);
}
