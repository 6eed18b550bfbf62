/*
 * Tests MessageActivity's two list pages, the message page and the activity-notice page, each
 * against a fresh BackendServer. The helpers share one activity: page() builds it on first use and
 * finds the fragment by class, adapter() and row() reach into that page's m_recycler_view, and
 * count() tallies the requests the server has recorded for a path. The tests check paging
 * parameters, a refresh going back to page 1, the empty-list row, read marks and the screens that
 * taps open. They also cover a goods row's binding and a load refused when no user is logged in.
 */
package com.dd2007.app.cloudakesu.MVP.activity.message;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.cloudakesu.MVP.activity.message.activity_inform.activityInformGoods.ActivityInformGoodsActivity;
import com.dd2007.app.cloudakesu.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.cloudakesu.MVP.fragment.message.MessageTypeFragment;
import com.dd2007.app.cloudakesu.MVP.fragment.message.activity_inform.ActivityInformFragment;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.TestBackend;
import com.dd2007.app.cloudakesu.adapter.smart.ActivityInformGoodsAdapter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ActivityInformGoodsBean;
import com.dd2007.app.cloudakesu.tools.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    private BackendServer server;
    /**
     * Null until page() is first called; JUnit makes a new test instance for each test, so every
     * test builds its own activity.
     */
    private MessageActivity activity;

    @Before
    public void setUp() {
        server = TestBackend.fresh();
    }

    /**
     * Throws an AssertionError naming the fragment class when no attached fragment matches.
     */
    private View page(Class<? extends Fragment> cls) {
        if (activity == null) activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError(cls.getSimpleName());
    }

    /**
     * The cast assumes the page's list is driven by a BaseQuickAdapter.
     */
    private static BaseQuickAdapter<?, ?> adapter(View page) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.m_recycler_view)).getAdapter();
    }

    /** Scrolls to the end until the list holds n rows and its load-more has ended. */
    private static void scrollUntil(View page, int n) {
        RecyclerView rv = page.findViewById(R.id.m_recycler_view);
        TestBackend.until(() -> {
            // The scroll is repeated on every poll because each loaded page grows the item count
            // and moves the last position, which is what asks for the next page.
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            // A load-more view count of 0 means the footer is gone, so no further page is pending;
            // for example, 13 rows means a page of 10 and then a short page of 3.
            return adapter(page).getData().size() == n && adapter(page).getLoadMoreViewCount() == 0;
        });
    }

    /**
     * findViewHolderForAdapterPosition gives null for rows that are not laid out, so callers pass
     * only positions on screen.
     */
    private static View row(View page, int i) {
        return ((RecyclerView) page.findViewById(R.id.m_recycler_view)).findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Counts over every request recorded since fresh(), including those from earlier steps of the
     * same test.
     */
    private long count(String path) {
        return server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void readsMessagesPageByPage() {
        TestBackend.login(server);
        View page = page(MessageTypeFragment.class);
        TestBackend.until(() -> adapter(page).getData().size() == 10);
        assertEquals("3", server.last("/message/list").param("messageType"));
        scrollUntil(page, 13);
        assertEquals("2", server.last("/message/list").param("pageIndex"));
        // Exactly two requests proves that the short second page ended paging without a third
        // call.
        assertEquals(2, count("/message/list"));

        ((RecyclerView) page.findViewById(R.id.m_recycler_view)).scrollToPosition(0);
        ((SmartRefreshLayout) page.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // The refresh is the third request, and it replaces the 13 rows with a first page of 10.
        TestBackend.until(() -> count("/message/list") == 3 && adapter(page).getData().size() == 10);
        assertEquals("1", server.last("/message/list").param("pageIndex"));

        // With every stored message moved to type "1", the type-"3" query returns nothing.
        server.table("messages").getAsJsonArray().forEach(m -> m.getAsJsonObject().addProperty("messageType", "1"));
        ((SmartRefreshLayout) page.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        TestBackend.until(() -> adapter(page).getData().isEmpty());
        // The empty state is shown as a row at position 0, and its first child holds the
        // placeholder text.
        assertEquals("暂无数据", ((TextView) ((android.view.ViewGroup) row(page, 0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void openingMessagesMarksThemReadAndFollowsTheirJump() {
        TestBackend.login(server);
        View page = page(MessageTypeFragment.class);
        TestBackend.until(() -> adapter(page).getData().size() == 10);
        assertEquals(View.VISIBLE, row(page, 0).findViewById(R.id.v_unread).getVisibility());

        // The launch is checked at once, so opening the screen does not wait for the backend; only
        // the read mark is awaited.
        row(page, 0).performClick();
        assertEquals(MyHouseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestBackend.until(() -> server.find("messages", "id", "m1").get("readState").getAsInt() == 1);
        assertEquals(View.GONE, row(page, 0).findViewById(R.id.v_unread).getVisibility());

        row(page, 1).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebWYActivity.class.getName(), web.getComponent().getClassName());
        // The web address is built by ApiConfig.getWyUrl from the notice's path and id.
        assertEquals(ApiConfig.getWyUrl("pages/notice/detail?id=2"), web.getStringExtra("wy_url"));

        row(page, 2).performClick();
        Intent routed = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityInformGoodsActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals("夏日特惠", routed.getStringExtra("title"));
        TestBackend.until(() -> server.find("messages", "id", "m3").get("readState").getAsInt() == 1);
    }

    @Test
    public void noticesPageAndOpenTheirGoods() {
        TestBackend.login(server);
        View page = page(ActivityInformFragment.class);
        TestBackend.until(() -> adapter(page).getData().size() == 10);
        scrollUntil(page, 12);
        // The notice page sends its page number as pageNum, not pageIndex; 12 rows means 10 and
        // then 2.
        assertEquals("2", server.last("/message/activityInform").param("pageNum"));

        ((RecyclerView) page.findViewById(R.id.m_recycler_view)).scrollToPosition(0);
        // Idling the main looper lays out row 0 again after the scroll, so its view holder exists.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        row(page, 0).performClick();
        TestBackend.until(() -> server.find("activity_informs", "id", "a1").get("readState").getAsInt() == 1);
        // The started activity is read only after the read mark has been stored.
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityInformGoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("精彩活动1", goods.getStringExtra("title"));
        assertEquals("t1", goods.getStringExtra("id"));
    }

    @Test
    public void goodsRowShowsNamePricesAndImage() {
        ActivityInformGoodsActivity host = Robolectric.buildActivity(ActivityInformGoodsActivity.class,
                new Intent().putExtra("title", "精彩活动1")).setup().get();
        // A bare RecyclerView is used; the host activity only supplies the context.
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        ActivityInformGoodsAdapter goods = new ActivityInformGoodsAdapter();
        rv.setAdapter(goods);
        goods.setNewData(Collections.singletonList(JsonUtils.getGson().fromJson(
                "{itemSpuName:'苹果',marketPrice:'39',price:'29',imagePath:''}", ActivityInformGoodsBean.DataBean.class)));
        // An explicit measure and layout make the adapter bind row 0 without attaching the list to
        // a window.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        View row = rv.getChildAt(0);
        assertEquals("苹果", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        TextView price = row.findViewById(R.id.tv_price);
        assertEquals("￥29", price.getText().toString());
        // The selling price has no strike-through, while the market price below must have one.
        assertEquals(0, price.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        TextView market = row.findViewById(R.id.tv_price2);
        assertEquals("￥39", market.getText().toString());
        assertNotEquals(0, market.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Test
    public void refusedPageEndsTheRefreshAndShowsItsMsg() {
        // No login is done here, so the first load is refused and the test waits for the backend's
        // message as a toast.
        View page = page(MessageTypeFragment.class);
        TestBackend.until(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        SmartRefreshLayout refresh = page.findViewById(R.id.smartRefreshLayout);
        // autoRefresh returns true only when no refresh is still running, so this shows the
        // refused first load ended it.
        assertTrue(refresh.autoRefresh());
        // Two list requests are the first load and this refresh; at least two toasts means the
        // refused refresh showed its message too.
        TestBackend.until(() -> count("/message/list") == 2 && ShadowToast.shownToastCount() >= 2);
        // A second true shows that the refused refresh was also ended.
        assertTrue(refresh.autoRefresh());
        assertTrue(adapter(page).getData().isEmpty());
    }
}
