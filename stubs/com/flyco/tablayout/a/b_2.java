// Stand-in for FlycoTabLayout (com.flyco.tablayout) (not served / needs androidx); written from this project's callers.
// Keeps the obfuscated names the callers use: OnTabSelectListener, a = onTabSelect, b = onTabReselect.
package com.flyco.tablayout.a;

public interface b_2 {

    /** A tab other than the current one was tapped. */
    void a(int position);

    /** The current tab was tapped again. */
    void b(int position);
}
