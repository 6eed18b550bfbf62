/*
 * Robolectric tests for the parking, parking-payment, card top-up and card charging history
 * screens. Each test runs against a fresh, logged-in backend. It adds rows to one backend table,
 * opens the screen and waits with TestBackend.until for the first page. It then reads bound row
 * texts through SmartUi and scrolls to the end so the load-more footer asks for the next page. The
 * expected totals are always a few rows above what a test adds, and the first rows shown are not
 * among the added ones, so the fresh backend already holds records for this user and they come
 * first.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.dd2007.app.cloudakesu.MVP.activity.smart.car.QueryRecord.ParkRecordFrag.ParkRecordFragment;
import com.dd2007.app.cloudakesu.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag.PaymentRecordFragment;
import com.dd2007.app.cloudakesu.MVP.activity.smart.car.QueryRecord.QueryRecordActivity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.smartRechargeNew.chargemoney_history.ChargeMoneyHistoryActivity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.smartRechargeNew.recharge_history.RechargeHistoryActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.dd2007.app.cloudakesu.MVP.activity.smart.SmartUi.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CarAndCardRecordsTest {
    /**
     * Replaced before every test, so table contents and recorded requests never carry over from
     * one test to the next.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // A new server per test, logged in before any activity is built, because every screen here
        // queries it during setup.
        server = TestBackend.fresh();
        TestBackend.login(server);
    }

    /**
     * Looks the fragment up by class among those the activity's fragment manager holds and returns
     * the list inside its view; if none matches it throws an AssertionError naming the missing
     * type.
     */
    private static RecyclerView listOf(QueryRecordActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // The fragment must already have created its view, otherwise getView is null here.
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void parkingAndPaymentTabs() {
        // 42 rows per table; with the 20-row pages asserted below that is two full pages plus a
        // partial third once the backend's own rows are counted.
        for (int i = 0; i < 42; i++) {
            server.table("parkingRecords").add(rowOf("uid", "u1001", "vehicleNo", "苏C00001", "inTime", "2024-04-01 08:00:00", "parkingTime", "1小时", "outTime", "2024-04-01 09:00:00"));
            server.table("parkingPayments").add(rowOf("uid", "u1001", "vehicleNo", "苏C00001", "dealMoney", "10", "dealSign", 2, "dealTime", "2024-04-01 09:00:00"));
        }
        QueryRecordActivity activity = Robolectric.setupActivity(QueryRecordActivity.class);
        RecyclerView parking = listOf(activity, ParkRecordFragment.class);
        TestBackend.until(() -> rows(parking) == 20);
        // The plate here is not 苏C00001, so row 0 comes from the backend's own data rather than
        // the rows added above.
        assertEquals("苏A12345", text(parking, 0, R.id.tv_smart_car_parkHistory_carNum));
        assertEquals("您未出场", text(parking, 0, R.id.tv_smart_car_parkHistory_totalTime));
        assertEquals("9小时", text(parking, 1, R.id.tv_smart_car_parkHistory_totalTime));
        assertEquals("2024-05-11 17:00:00", text(parking, 1, R.id.tv_smart_car_parkHisotry_outTime));
        // Each scroll loads one more page: 20 to 40, then 40 to 45, which is 42 added plus 3
        // already present.
        scrollToEnd(parking);
        TestBackend.until(() -> rows(parking) == 40);
        scrollToEnd(parking);
        TestBackend.until(() -> rows(parking) == 45);
        // The third and last page was requested with pageIndex 3, so this endpoint numbers pages
        // from 1.
        assertEquals("3", server.last("/parkplat/cloudParking/app/queryParkingRecords").param("pageIndex"));

        RecyclerView payments = listOf(activity, PaymentRecordFragment.class);
        // The payment fragment already exists inside the pager, yet no payment query has been
        // sent: it loads only once its tab is selected.
        assertEquals(null, server.last("/parkplat/cloudParking/app/queryParkingDealRecords"));
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        TestBackend.until(() -> rows(payments) == 20);
        // None of the added payments is 150元 and all of them share one state, so the first four
        // rows, each with a different state text, are the backend's own.
        assertEquals("150元", text(payments, 0, R.id.tv_smart_car_payHistory_money));
        assertEquals("办理月卡", text(payments, 0, R.id.tv_smart_car_payHistory_state));
        assertEquals("续费月卡", text(payments, 1, R.id.tv_smart_car_payHistory_state));
        assertEquals("临时停车", text(payments, 2, R.id.tv_smart_car_payHistory_state));
        assertEquals("退卡", text(payments, 3, R.id.tv_smart_car_payHistory_state));
        scrollToEnd(payments);
        TestBackend.until(() -> rows(payments) == 40);
        scrollToEnd(payments);
        // 46 is the 42 added payments plus 4 already present, reached after two scrolls.
        TestBackend.until(() -> rows(payments) == 46);
    }

    /**
     * Builds the launch intent for a card screen, carrying the card number under the extra key
     * "Cardno".
     */
    private static Intent card(Class<?> screen, String cardNo) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("Cardno", cardNo);
    }

    @Test
    public void topUpsOfOneCard() {
        for (int i = 0; i < 9; i++) {
            // The day is built by appending i + 1 to a fixed prefix, which gives a valid day only
            // while i + 1 is one digit, so this loop cannot go past nine rows as written.
            server.table("cardTopUps").add(rowOf("cardNo", "C001", "chargeMoney", "10", "chargeTime", "2024-01-0" + (i + 1) + " 10:00:00", "payWay", "支付宝"));
        }
        ChargeMoneyHistoryActivity activity = Robolectric.buildActivity(ChargeMoneyHistoryActivity.class, card(ChargeMoneyHistoryActivity.class, "C001")).setup().get();
        assertEquals("充值记录", title(activity));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Top-ups page 10 at a time; the 20元 first row is not one of the added 10元 rows.
        TestBackend.until(() -> rows(list) == 10);
        assertEquals("20元", text(list, 0, R.id.tv_record_name));
        scrollToEnd(list);
        TestBackend.until(() -> rows(list) == 12);
        // After 9 added plus 3 present rows, the second page is asked for with start 2, so start
        // counts pages, not rows.
        assertEquals("2", server.last("/smart/card/chargeMoneyHistory").param("start"));
    }

    @Test
    public void chargingHistoryOfOneCard() {
        for (int i = 0; i < 20; i++) {
            server.table("cardCharges").add(rowOf("cardNo", "C001", "deviceName", "2号充电桩", "startTime", "2024-01-01 20:00:00", "duration", "1小时", "money", "1"));
        }
        RechargeHistoryActivity activity = Robolectric.buildActivity(RechargeHistoryActivity.class, card(RechargeHistoryActivity.class, "C001")).setup().get();
        assertEquals("充电记录", title(activity));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestBackend.until(() -> rows(list) == 20);
        // The first row's time differs from every added row, so it comes from the backend's own
        // data.
        assertEquals("2024-05-03 20:00:00", text(list, 0, R.id.tv_record_time));
        scrollToEnd(list);
        // 23 is the 20 added charges plus 3 already present.
        TestBackend.until(() -> rows(list) == 23);

        // A card number the backend does not know is answered with the 卡号不存在 toast, and the list
        // stays empty.
        RechargeHistoryActivity refused = Robolectric.buildActivity(RechargeHistoryActivity.class, card(RechargeHistoryActivity.class, "C999")).setup().get();
        TestBackend.until(() -> "卡号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(refused.findViewById(R.id.recyclerView)));
    }
}
