/*
 * Stand-in for SwipeBackLayout (not served): a plain layout that holds the screen; no gesture
 * closes a screen here, so the swipe-to-close switch has nothing to turn off.
 */
package me.imid.swipebacklayout.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableGesture(boolean enable) {
    }
}
