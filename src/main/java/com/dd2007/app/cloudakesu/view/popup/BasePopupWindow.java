/*
 * Gives every popup in the package a shared set-up step: inflate a layout into contentView and
 * make the window full-screen, focusable and resizing for the soft keyboard over a dimmed
 * backdrop. Subclasses call initLayout first and then look up their views in contentView.
 */
package com.dd2007.app.cloudakesu.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {


    public View contentView;
    public Context context;

    /**
     * The context is kept for later inflation. initLayout casts it to Activity, so an Activity
     * must be passed.
     */
    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Must run before contentView is used, because contentView stays null until this method
     * inflates the layout.
     */
    public void initLayout(int layoutId) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WindowManager windowManager = ((Activity) context).getWindowManager();

        Display display = windowManager.getDefaultDisplay();

        int statusBarHeight = getStatusBarHeight(context);
        int screenHeight = getScreenHeight(context);

        float titleHeight = dp2px(context, 84);

        contentView = inflater.inflate(layoutId, null);

        this.setContentView(contentView);

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setFocusable(true);

        // Semi-transparent black backdrop
        this.setBackgroundDrawable(new ColorDrawable(0x4C000000));
    }


    /*获取状态栏的高度*/
    public int getStatusBarHeight(Context context) {
        // Reads the platform's status_bar_height dimension. If the resource is not found, the
        // result is 0.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0)
        {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /*获取手机屏幕的高度*/
    public int getScreenHeight(Context context)
    {
        // Returns the display height in pixels as the window manager reports it.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        return point.y;
    }

    /**
     * Multiplies by screen density and adds 0.5, the usual rounding offset, but returns a float.
     * For example, 84dp at density 3.0 gives 252.5.
     */
    public static float dp2px(Context context, float dipValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dipValue * scale + 0.5f;
    }
}
