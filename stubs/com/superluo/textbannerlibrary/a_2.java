// Stand-in for TextBannerView (com.superluo.textbannerlibrary) (not served / needs androidx); written from this project's callers.
// Keeps the obfuscated names the callers use: ITextBannerItemClickListener, a = onItemClick.
package com.superluo.textbannerlibrary;

public interface a_2 {

    void a(String data, int position);
}
