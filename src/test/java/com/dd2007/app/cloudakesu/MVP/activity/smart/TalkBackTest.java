/*
 * Tests the intercom screens. My intercom lists houses, each with its intercoms, and tapping an
 * intercom shows a status dialog. The call-record screen follows the room chosen in a popup: the
 * room's id goes into the propertyId of call record requests and into the open tab's roomId
 * argument. When the saved home list is empty, the room chooser answers with a toast instead. The
 * room stored by one session must still work when a later session has fewer rooms.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.MyTalkBack.MyTalkBackActivity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.QueryRecord.QueryRecordActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.TestBackend;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;
import com.dd2007.app.cloudakesu.tools.HomeDataUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static com.dd2007.app.cloudakesu.MVP.activity.smart.SmartUi.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TalkBackTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.fresh();
        TestBackend.login(server);
    }

    @Test
    public void intercomsPerHouseAndDeviceStatus() {
        MyTalkBackActivity activity = Robolectric.setupActivity(MyTalkBackActivity.class);
        assertEquals("我的对讲", title(activity));
        RecyclerView houses = activity.findViewById(R.id.zzw_recyclerView);
        TestBackend.until(() -> rows(houses) == 2);
        // Each house row holds its own intercoms; the first house has two.
        MyTalkBackZZWResponse first = (MyTalkBackZZWResponse) adapter(houses).getData().get(0);
        assertEquals("幸福小区1栋101", first.getHouseName());
        assertEquals(2, first.getData().size());

        LinearLayout intercoms = row(houses, 0).findViewById(R.id.ll_group_items);
        // Each tap sends a device-list query for that intercom: the first is answered with 成功 and
        // carries serialNumber H101, the second is answered with 失败 and carries intercomId I2.
        intercoms.getChildAt(0).performClick();
        TestBackend.until(() -> server.last("/talkback/deviceList") != null && "成功".equals(status()));
        assertEquals("H101", server.last("/talkback/deviceList").param("serialNumber"));
        intercoms.getChildAt(1).performClick();
        TestBackend.until(() -> "I2".equals(server.last("/talkback/deviceList").param("intercomId")) && "失败".equals(status()));
    }

    /** The text of the status dialog, which stays shown. */
    private static String status() {
        if (!ShadowDialog.getLatestDialog().isShowing()) {
            return null;
        }
        List<TextView> texts = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class);
        return texts.get(texts.size() - 1).getText().toString();
    }

    @Test
    public void callRecordsOfTheChosenRoom() {
        for (int i = 0; i < 10; i++) {
            server.table("callRecords").add(rowOf("propertyId", "P1", "deviceName", "东门门口机", "callTime", "2024-04-01 10:00:00", "callResult", "未接听"));
        }
        QueryRecordActivity activity = Robolectric.setupActivity(QueryRecordActivity.class);
        assertEquals("呼叫记录", title(activity));
        // Advances the main looper by a second so tasks delayed during setup have run before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Call records live in the fragment tagged "share".
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("share").getView().findViewById(R.id.recyclerView);
        TestBackend.until(() -> rows(list) == 10);
        assertEquals("P1", server.last("/talkback/callRecords").param("propertyId"));
        scrollToEnd(list);
        // 13 is the 10 added records plus 3 already present for room P1.
        TestBackend.until(() -> rows(list) == 13);

        click(activity.findViewById(R.id.tv_right));
        ViewGroup rooms = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("阳光花园2栋202", ((TextView) rooms.getChildAt(1)).getText().toString());
        rooms.getChildAt(1).performClick();
        // Choosing the second room reloads with propertyId P2 and replaces the list with that
        // room's one record.
        TestBackend.until(() -> rows(list) == 1 && "P2".equals(server.last("/talkback/callRecords").param("propertyId")));
        assertEquals("未接听", text(list, 0, R.id.tv_record_desc));

        // the open tab is made with the chosen room's id
        click(activity.findViewById(R.id.tv_open_records));
        TestBackend.until(() -> activity.getSupportFragmentManager().findFragmentByTag("open") != null);
        // The open fragment is created with the chosen room's id, H202, in its "roomId" argument.
        assertEquals("H202", activity.getSupportFragmentManager().findFragmentByTag("open").getArguments().getString("roomId"));

        // the room stored here is past the rooms of a later session: the first room shows
        HomeDataUtils.saveHomeList(new ArrayList<>(HomeDataUtils.getUserHomes().subList(0, 1)));
        Robolectric.setupActivity(QueryRecordActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        TestBackend.until(() -> "P1".equals(server.last("/talkback/callRecords").param("propertyId")));
    }

    @Test
    public void noRoomsAsksToCertify() {
        // With no homes saved, tapping the room chooser shows the certification toast instead of a
        // popup.
        HomeDataUtils.saveHomeList(new ArrayList<UserHomeBean.DataBean>());
        QueryRecordActivity activity = Robolectric.setupActivity(QueryRecordActivity.class);
        click(activity.findViewById(R.id.tv_right));
        assertEquals("请联系物业认证房间", ShadowToast.getTextOfLatestToast());
    }
}
