/*
 * Tests OrdersActivity's order list against a fresh backend, with a logged-in user whose seven
 * seeded orders come in pages of 3. setUp builds the activity and waits for the first page, and
 * every test shares its controller, activity and list. loadAll scrolls until all orders are in,
 * child scrolls and idles so that a row's view holder exists, state reads an order's stored
 * orderState, and next checks and takes off the queue the next launched screen. The tests cover
 * paging, a rebuilt view, refresh, the empty list and each row button: cancel, confirm, buy again,
 * pay, delivery, consumer code and chat.
 */
package com.dd2007.app.cloudakesu.MVP.activity.shop;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.cloudakesu.MVP.activity.im.chat.ChatActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.consumerCode.ConsumerCodeActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.details_orders.OrderDetailsActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.logisticsInfoNew.LogisticsInfoNewActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.shopping_cart.ShoppingCartActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.TestBackend;
import com.dd2007.app.cloudakesu.adapter.cos.ListOrderNewAdapter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.CustomMessageData;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.CosOrderListResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrdersActivityTest {
    private BackendServer server;
    private ActivityController<OrdersActivity> controller;
    private OrdersActivity activity;
    private RecyclerView rv;

    @Before
    public void setUp() {
        server = TestBackend.fresh();
        TestBackend.login(server);
        controller = Robolectric.buildActivity(OrdersActivity.class).setup();
        activity = controller.get();
        rv = activity.findViewById(R.id.recyclerView);
        // At least 3 rows means the first page of size 3 has arrived.
        TestBackend.until(() -> adapter().getData().size() >= 3);
    }

    private ListOrderNewAdapter adapter() {
        return (ListOrderNewAdapter) rv.getAdapter();
    }

    private void loadAll() {
        TestBackend.until(() -> {
            rv.scrollToPosition(adapter().getItemCount() - 1);
            // Seven orders at 3 per page come as 3, 3 and 1, so loading all of them takes three
            // requests and ends on pageNum 3.
            return adapter().getData().size() == 7 && adapter().getLoadMoreViewCount() == 0;
        });
    }

    /**
     * An id of 0 returns the whole row instead of a child view.
     */
    private View child(int position, int id) {
        rv.scrollToPosition(position);
        // Idling after the scroll lays the row out; without it findViewHolderForAdapterPosition
        // can return null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    private int state(String mainId) {
        return server.find("orders", "mainId", mainId).get("orderState").getAsInt();
    }

    /**
     * Each call takes one launch off the queue, so calls in a row check launches in order; with no
     * launch pending, the call throws instead of failing an assertion.
     */
    private Intent next(Class<?> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private long listRequests() {
        return server.requests().stream().filter(r -> r.path.equals("/cos/order/list")).count();
    }

    /**
     * Collects every order object posted on the default EventBus, in posting order.
     */
    public static class Bus {
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void on(CosOrderListResponse.DataBean order) {
            posted.add(order);
        }
    }

    @Test
    public void browsesOrdersPageByPage() {
        assertEquals("3", server.last("/cos/order/list").param("pageSize"));
        // The first load sends an empty orderState.
        assertEquals("", server.last("/cos/order/list").param("orderState"));
        loadAll();
        assertEquals(3, listRequests());
        assertEquals("3", server.last("/cos/order/list").param("pageNum"));

        // the view made again starts from the first page
        Fragment orders = activity.getSupportFragmentManager().findFragmentById(R.id.fl_orders);
        // commitNow applies the detach and the attach at once, so the rebuilt view's request can
        // be awaited right away as the fourth, after the three from loadAll.
        activity.getSupportFragmentManager().beginTransaction().detach(orders).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(orders).commitNow();
        TestBackend.until(() -> listRequests() == 4);
        assertEquals("1", server.last("/cos/order/list").param("pageNum"));

        rv.scrollToPosition(0);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefresh);
        refresh.autoRefresh();
        // The refresh replaces the seven rows with the first page of 3.
        TestBackend.until(() -> adapter().getData().size() == 3);
        assertEquals("1", server.last("/cos/order/list").param("pageNum"));

        // Giving every stored order to another user leaves the logged-in user with no orders.
        server.table("orders").getAsJsonArray().forEach(o -> o.getAsJsonObject().addProperty("userId", "other"));
        refresh.autoRefresh();
        TestBackend.until(() -> adapter().getData().isEmpty());
        // The empty state is a row at position 0, and its first child holds the placeholder text.
        assertEquals("暂无订单", ((TextView) ((android.view.ViewGroup) child(0, 0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void tappingAnOrderOpensItsDetails() {
        child(1, 0).performClick();
        CosOrderListResponse.DataBean order = (CosOrderListResponse.DataBean)
                next(OrderDetailsActivity.class).getSerializableExtra("orderInfoBean");
        // Position 1 holds M2, so rows follow the order of the seeded orders.
        assertEquals("M2", order.getMainId());
    }

    @Test
    public void cancelSendsTheReasonReloadsAndPostsTheOrder() {
        Bus bus = new Bus();
        EventBus.getDefault().register(bus);
        try {
            child(0, R.id.tv_quxiao).performClick();
            View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.rg_reasons);
            ((RadioButton) ((RadioGroup) dialog).getChildAt(0)).setChecked(true);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            // The wait covers both the stored state 5 and the reloaded row showing the cancelled
            // label.
            TestBackend.until(() -> state("M1") == 5 && ((TextView) child(0, R.id.tv_order_state)).getText().toString().equals("已取消"));
            assertEquals("不想买了", server.last("/cos/order/cancel").param("cancelCause"));
            assertEquals("M1", ((CosOrderListResponse.DataBean) bus.posted.get(0)).getMainId());
        } finally {
            // Unregistering in finally keeps the subscriber off the default bus even when an
            // assertion fails.
            EventBus.getDefault().unregister(bus);
        }
    }

    /** Until the backend and the reloaded list no longer show the order in its old state. */
    private void untilChanged(String mainId, int from, int to) {
        // noneMatch also holds when the order is absent from the reloaded list, which can happen
        // once the reload goes back to the first page.
        TestBackend.until(() -> state(mainId) == to
                && adapter().getData().stream().noneMatch(o -> o.getMainId().equals(mainId) && o.getOrderState() == from));
    }

    @Test
    public void confirmReceiptAndCompleteReload() {
        loadAll();
        // Row 3 is M4; confirming its receipt moves it from state 2 to 4.
        child(3, R.id.tv_shouhuo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        untilChanged("M4", 2, 4);
        // The reload after the change may show only the first page, so all pages are loaded again
        // before row 3 is read.
        loadAll();
        assertEquals("已完成", ((TextView) child(3, R.id.tv_order_state)).getText().toString());
        // Row 4 is M5; this button with its dialog moves it from state 3 to 4, and the request
        // carries its orderNo N5.
        child(4, R.id.tv_dingdan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        untilChanged("M5", 3, 4);
        assertEquals("N5", server.last("/cos/order/confirm").param("orderNo"));
    }

    @Test
    public void buyAgainFillsTheCartAndOpensIt() {
        loadAll();
        child(5, R.id.tv_again_buy).performClick();
        // The cart opens only after the backend answers, so the test peeks until the launch
        // appears.
        TestBackend.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        next(ShoppingCartActivity.class);
        assertEquals("i6-1", server.find("shopCart", "uid", "u1001").get("skuInfo").getAsString());
    }

    @Test
    public void payOpensThePaymentUnlessTheGroupHasEnded() {
        // Paying row 0 opens the payment screen at once, with no backend call, and the order's
        // stored state stays 0.
        child(0, R.id.tv_fukuan).performClick();
        Intent pay = next(AppPayAndPayTypePortalActivity.class);
        PayMapBean map = (PayMapBean) pay.getSerializableExtra("map_bean");
        assertEquals(ApiConfig.ApiUrls.APP_PAY, map.getUrl());
        assertEquals("M1", map.getMap().get("mainIds"));
        assertEquals("H101", map.getMap().get("houseId"));
        assertEquals("0", map.getMap().get("userType"));
        assertEquals("4.00", pay.getStringExtra("payMoney"));
        assertEquals("payShopCost", pay.getStringExtra("payState"));
        assertEquals(0, state("M1"));

        // Row 1 belongs to a group purchase; the app asks judgeGroupFinish with its assembleId,
        // and when the backend reports the group ended it shows a toast and launches nothing.
        child(1, R.id.tv_fukuan).performClick();
        TestBackend.until(() -> "该拼团已结束，无法付款".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("A1", server.last("/cos/order/judgeGroupFinish").param("assembleId"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        long before = listRequests();
        // A successful pay-result event followed by a resume must reload the list exactly once.
        EventBus.getDefault().post(new AppPayResultEvent(true));
        controller.pause().resume();
        TestBackend.until(() -> listRequests() == before + 1);
    }

    @Test
    public void deliveryAndConsumerCodeOpenTheirScreens() {
        loadAll();
        child(3, R.id.tv_wuliu).performClick();
        // Row 3's delivery button passes only its orderNo; row 4's consumer-code button also
        // passes its code.
        assertEquals("N4", next(LogisticsInfoNewActivity.class).getStringExtra("orderNo"));
        child(4, R.id.tv_xiaofeima).performClick();
        Intent code = next(ConsumerCodeActivity.class);
        assertEquals("C0005", code.getStringExtra("consumerCode"));
        assertEquals("N5", code.getStringExtra("orderNo"));
    }

    @Test
    public void chatWithTheShop() {
        // The chat opens only after the shop's IM account lookup returns, so the test waits for
        // the launch before checking that request's parameters.
        child(2, R.id.tv_kefu).performClick();
        TestBackend.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("QCB", server.last("/cos/shop/imAccount").param("source"));
        assertEquals("1001", server.last("/cos/shop/imAccount").param("userId"));
        Intent chat = next(ChatActivity.class);
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chatInfo");
        assertEquals("im_shop_s2", info.getId());
        assertEquals(TIMConversationType.C2C, info.getType());
        assertEquals("s2", chat.getStringExtra("shopId"));
        assertEquals("N3", ((CustomMessageData) chat.getSerializableExtra("OrderInfo")).orderNo);
    }
}
