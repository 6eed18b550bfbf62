/*
 * Small helpers for Robolectric screen tests: one reads a TextView's text, and the other waits
 * through TestBackend.until for the next activity a screen starts.
 */
package com.dd2007.app.cloudakesu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the serve-tab and store-page tests.
 */
public final class ShopTestHelper {
    private ShopTestHelper() {
    }

    /**
     * Casts without checking, so a view that is not a TextView throws ClassCastException.
     */
    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Waits for the answer that makes the screen start another one, and returns its intent.
     */
    public static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one-element array keeps the
        // intent the lambda found; until keeps polling while the result is null and fails after 10
        // s.
        TestBackend.until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
