/*
 * Starts TextActivity under Robolectric, checks the title and that the body text begins with the
 * privacy policy heading, then clicks the left icon and expects the activity to finish.
 */
package com.dd2007.app.cloudakesu.MVP.activity;

import android.widget.TextView;

import com.dd2007.app.cloudakesu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {

    @Test
    public void showsPolicyAndBackIconCloses() {
        ActivityController<TextActivity> controller = Robolectric.buildActivity(TextActivity.class).setup();
        TextActivity activity = controller.get();

        assertEquals("隐私权限与用户协议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_text)).getText().toString().startsWith("隐私政策"));

        // performClick runs the click handler synchronously, so isFinishing can be checked right
        // after it.
        activity.findViewById(R.id.iv_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
