/*
 * Tests the door-key record screens. They cover open records, paged 20 at a time with signed GET
 * requests, and the super-screen and intercom records of OpenRecordsFragment, paged 10 at a time
 * with the fragment hosted on its own. They also check that switching between the share and open
 * tabs does not add a second fragment, and they test the one-month query screen. Paging is checked
 * through row counts, through the parameters of the last recorded request and through how many
 * requests a path received.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag.OpenRecordsFragment;
import com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.QueryRecord.QueryRecordActivity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.QueryRecord.QueryRecordNewActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.TestBackend;
import com.dd2007.app.cloudakesu.tools.SignUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import backend.BackendServer;
import backend.Req;

import static com.dd2007.app.cloudakesu.MVP.activity.smart.SmartUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KeyRecordsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.fresh();
        TestBackend.login(server);
    }

    /**
     * Builds the key record screen with the "queryType" extra, which decides the tab shown first:
     * "open" or "share" in these tests.
     */
    private QueryRecordActivity keys(String queryType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QueryRecordActivity.class).putExtra("queryType", queryType);
        return Robolectric.buildActivity(QueryRecordActivity.class, intent).setup().get();
    }

    /**
     * Counts every request to the path recorded since setUp, since the server is new for each
     * test.
     */
    private long count(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void openRecordsPageSignedUntilPageCount() {
        for (int i = 0; i < 22; i++) {
            server.table("doorOpenRecords").add(rowOf("mobile", "13800000001", "doorName", "2栋单元门", "openTime", "2024-04-01 08:00:00", "openType", "刷卡开门"));
        }
        QueryRecordActivity activity = keys("open");
        assertEquals("开门记录", title(activity));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestBackend.until(() -> rows(list) == 20);
        Req first = server.last("/smart/door/openRecords");
        assertEquals("GET", first.method);
        assertEquals(SignUtils.getSign(first.params, "SIGN_KEY_PLACEHOLDER"), first.header("sign"));
        // Row 0's door name is not the one added above, so the backend's own rows come first; the
        // 25 rows after paging are 22 added plus 3.
        assertEquals("1栋单元门", text(list, 0, R.id.tv_record_name));

        scrollToEnd(list);
        TestBackend.until(() -> rows(list) == 25);
        assertEquals("2", server.last("/smart/door/openRecords").param("pageIndex"));
        // A third scroll after the second, last page must not send another request: the count
        // stays at two.
        scrollToEnd(list);
        assertEquals(2, count("/smart/door/openRecords"));

        // the super-screen and intercom kinds page 10 at a time from their own addresses
        for (int i = 0; i < 19; i++) {
            server.table("superOpenRecords").add(rowOf("mobile", "13800000001", "deviceName", "南门超级屏", "openTime", "2024-03-01 08:00:00", "openType", "人脸开门"));
            server.table("intercomOpenRecords").add(rowOf("mobile", "13800000001", "deviceName", "3栋对讲机", "openTime", "2024-03-01 08:00:00", "openType", "对讲开门"));
        }
        RecyclerView superList = fragment("超级屏开门记录");
        TestBackend.until(() -> rows(superList) == 10);
        // These kinds page with pageSize and pageNum rather than the pageIndex used by open
        // records.
        assertEquals("10", server.last("/smart/door/superOpenRecords").param("pageSize"));
        scrollToEnd(superList);
        TestBackend.until(() -> rows(superList) == 20);
        assertEquals("2", server.last("/smart/door/superOpenRecords").param("pageNum"));

        RecyclerView intercomList = fragment("对讲记录");
        TestBackend.until(() -> rows(intercomList) == 10);
        // The first intercom row is not one of the added rows, so it comes from the backend's own
        // data.
        assertEquals("1栋对讲机", text(intercomList, 0, R.id.tv_record_name));

        // a page that fails on the way ends paging of either kind
        server.route("smart/door/superOpenRecords", req -> { throw new java.io.IOException("网络错误"); });
        server.route("smart/door/intercomRecords", req -> { throw new java.io.IOException("网络错误"); });
        // Both routes now throw, so each list's next page request fails, and the footer must then
        // report that no more data comes.
        scrollToEnd(superList);
        scrollToEnd(intercomList);
        TestBackend.until(() -> endShown(superList) && endShown(intercomList));
    }

    /** True when the list's footer shows that no more pages come. */
    private static boolean endShown(RecyclerView list) {
        // The footer is the adapter's last item: getItemCount includes it while getData does not,
        // so this position lies past the last data row.
        View footer = row(list, list.getAdapter().getItemCount() - 1);
        return find(footer, TextView.class).stream().anyMatch(t -> "没有更多数据".equals(t.getText().toString()) && t.getVisibility() == View.VISIBLE);
    }

    /**
     * Hosts a fresh OpenRecordsFragment of the given kind in a bare FragmentActivity; commitNow
     * makes its view exist before getView is called.
     */
    private RecyclerView fragment(String type) {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        OpenRecordsFragment fragment = OpenRecordsFragment.newInstance(type);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void shareTabAndBackToOpenWithoutSecondCopy() {
        QueryRecordActivity activity = keys("share");
        assertEquals("邀请记录", title(activity));
        FragmentManager fm = activity.getSupportFragmentManager();
        // Starting on the share tab, the open fragment is not created until its tab is clicked.
        assertTrue(fm.findFragmentByTag("share").isVisible());
        assertEquals(null, fm.findFragmentByTag("open"));

        click(activity.findViewById(R.id.tv_open_records));
        TestBackend.until(() -> fm.findFragmentByTag("open") != null && fm.findFragmentByTag("open").isVisible());
        // Switching tabs hides the other fragment rather than removing it.
        assertFalse(fm.findFragmentByTag("share").isVisible());
        click(activity.findViewById(R.id.tv_share_records));
        click(activity.findViewById(R.id.tv_open_records));
        TestBackend.until(() -> fm.findFragmentByTag("open").isVisible());
        // After going back and forth, the manager still holds two fragments, so the open fragment
        // is reused rather than added again.
        assertEquals(2, fm.getFragments().size());
    }

    @Test
    public void recordsOfOneMonth() {
        // The current month in the format the screen shows; the added row falls on day 1 of it, so
        // the screen's first query finds it.
        String thisMonth = new SimpleDateFormat("yyyy-MM").format(new Date());
        server.table("superOpenRecords").add(rowOf("mobile", "13800000001", "deviceName", "北门超级屏", "openTime", thisMonth + "-01 09:00:00", "openType", "人脸开门"));
        QueryRecordNewActivity activity = Robolectric.setupActivity(QueryRecordNewActivity.class);
        assertEquals("查询记录", title(activity));
        TextView month = activity.findViewById(R.id.tv_searchTime);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(thisMonth, month.getText().toString());
        TestBackend.until(() -> rows(list) == 1);
        assertEquals("北门超级屏", text(list, 0, R.id.tv_record_name));

        pick(month, 2024, 5);
        TestBackend.until(() -> rows(list) == 2);
        assertEquals("2024-05", month.getText().toString());
        // Choosing a month sends searchTime as that month's first day at midnight; the two rows
        // found there come from the backend's own data.
        assertEquals("2024-05-01 00:00:00", server.last("/smart/door/monthRecords").param("searchTime"));

        pick(month, 2023, 1);
        // An empty month must clear the list, and the wait covers both the request and the empty
        // list.
        TestBackend.until(() -> "2023-01-01 00:00:00".equals(server.last("/smart/door/monthRecords").param("searchTime")) && rows(list) == 0);
    }

    /** Opens the month picker, sets year and month and confirms. */
    private static void pick(TextView month, int year, int monthOfYear) {
        // The first NumberPicker in the dialog is taken as the year and the second as the month.
        // NumberPicker.setValue does not call change listeners, so this relies on the dialog
        // reading the pickers' values when 确定 is clicked.
        click(month);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        List<NumberPicker> pickers = find(root, NumberPicker.class);
        pickers.get(0).setValue(year);
        pickers.get(1).setValue(monthOfYear);
        for (TextView button : find(root, TextView.class)) {
            if ("确定".equals(button.getText().toString())) {
                button.performClick();
            }
        }
    }
}
