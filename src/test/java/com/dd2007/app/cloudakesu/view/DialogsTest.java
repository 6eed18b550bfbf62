/*
 * Checks three dialogs against real activities. For the door tip dialog it covers the failure and
 * success states, the ad tap that reports to the backend and opens an item, and the closing of the
 * owning activity. It also covers the image picker's album request and the meter switch's confirm
 * and cancel callbacks. Timed steps run on an RxJava TestScheduler installed as the computation
 * scheduler, and resetRx removes it after each test.
 */
package com.dd2007.app.cloudakesu.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.MVP.activity.TextActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoor;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.TestBackend;
import com.dd2007.app.cloudakesu.tools.SpUtils;
import com.dd2007.app.cloudakesu.view.dialog.OpenDoorTipDialog;
import com.dd2007.app.cloudakesu.view.dialog.SelectImageDialog;
import com.dd2007.app.cloudakesu.view.dialog.SmartMeterSwitchDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @After
    public void resetRx() {
        // Restores RxJava's default schedulers, so a TestScheduler installed by one test does not
        // freeze timers in later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void doorTipShowsStatesReportsAdAndClosesOwnerAfterSuccess() {
        // Resets the backend and stores a signed-in user before the dialog reads the stored state.
        BackendServer server = TestBackend.fresh();
        TestBackend.login(server);
        // The ad stored under adsense_json is what the dialog shows and reports. adsenseUpType 3
        // and putofrecord por-1 become the record's type and putOfRecordId. linkType 1 with
        // linkDataId item-7 opens ShopDetailsActivity with itemId item-7.
        SpUtils.putString("adsense_json", "{\"url\":\"http://127.0.0.1/ad.png\",\"adsenseUpType\":3,\"linkType\":1,"
                + "\"linkDataId\":\"item-7\",\"putofrecord\":\"por-1\"}");
        Activity owner = Robolectric.buildActivity(OpenDoor.class).setup().get();

        // Type 2 is the failure state. It shows the given message and hides the opening layout.
        OpenDoorTipDialog failed = new OpenDoorTipDialog.OpenDoorTipBuilder(owner).setType(2).setFailMessage("门禁离线").build();
        failed.show();
        assertEquals("门禁离线", ((TextView) failed.findViewById(R.id.tv_openingFailed)).getText().toString());
        assertEquals(View.GONE, failed.findViewById(R.id.openingLayout).getVisibility());

        failed.findViewById(R.id.dialogContent).performClick();
        // Waits until the backend has stored exactly one ad record; until also drains the request
        // that stored it.
        TestBackend.until(() -> server.table("ad_records").size() == 1);
        assertEquals("{\"putOfRecordId\":\"por-1\",\"type\":\"3\",\"houseId\":\"H101\"}", server.table("ad_records").get(0).toString());
        Intent item = shadowOf(owner).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("item-7", item.getStringExtra("itemId"));
        // dismissDialog(false) closes only the dialog, so the owner keeps running.
        failed.dismissDialog(false);
        assertFalse(owner.isFinishing());

        TestScheduler clock = new TestScheduler();
        // Every lookup of the computation scheduler now returns clock, so the success dialog's
        // timer fires only when clock is advanced.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        OpenDoorTipDialog success = new OpenDoorTipDialog.OpenDoorTipBuilder(owner).setType(1).build();
        success.show();
        assertEquals(View.VISIBLE, success.findViewById(R.id.openingSuccess).getVisibility());
        // 3 s of scheduler time fires the timer. until then runs the main-thread work it posted,
        // until the dialog has closed.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        TestBackend.until(() -> !success.isShowing());
        // Unlike the failure case, success finishes the owning activity.
        assertTrue(owner.isFinishing());
    }

    @Test
    public void selectImageOpensAlbumForResult188() {
        Activity activity = Robolectric.buildActivity(TextActivity.class).setup().get();
        SelectImageDialog dialog = new SelectImageDialog.SelectImageDialogBuilder(activity).build();
        dialog.show();
        dialog.findViewById(R.id.openAlbum).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void meterSwitchReportsConfirmAndCancel() {
        Activity activity = Robolectric.buildActivity(TextActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        // One builder builds both dialogs with the same listener. Confirm should add true and
        // cancel should add false.
        SmartMeterSwitchDialog.SmartMeterSwitchDialogBuilder builder = new SmartMeterSwitchDialog.SmartMeterSwitchDialogBuilder(activity)
                .setContent("确定要断电吗？").setConfirmListener(results::add);
        SmartMeterSwitchDialog confirm = builder.build();
        confirm.show();
        assertEquals("确定要断电吗？", ((TextView) confirm.findViewById(R.id.tv_alertDialog_ui_content)).getText().toString());
        confirm.findViewById(R.id.tv_alertDialog_ui_comfirm).performClick();
        SmartMeterSwitchDialog cancel = builder.build();
        cancel.show();
        cancel.findViewById(R.id.tv_alertDialog_ui_cancle).performClick();

        assertEquals(Arrays.asList(true, false), results);
        assertFalse(confirm.isShowing() || cancel.isShowing());
    }
}
