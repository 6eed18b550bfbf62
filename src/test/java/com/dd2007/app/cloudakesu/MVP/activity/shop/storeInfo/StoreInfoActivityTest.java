/*
 * Tests StoreInfoActivity, a shop's goods page. open() makes a fresh backend, logs in, starts the
 * activity for a shopId and waits for the first goods row to be bound; since it resets server,
 * activity and goods, one test can open two shops in a row. reload() taps a view, waits for any
 * new request and returns the latest cos/shop/items request, and icon() reads which mipmap an
 * ImageView was inflated from. The tests cover paging, filtering by group through a popup (shop
 * s1) or a side list (shop s2), the sort toggles, item taps, adding to the cart and the reviews
 * tab.
 */
package com.dd2007.app.cloudakesu.MVP.activity.shop.storeInfo;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dd2007.app.cloudakesu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Req;

import static com.dd2007.app.cloudakesu.ShopTestHelper.started;
import static com.dd2007.app.cloudakesu.ShopTestHelper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreInfoActivityTest {
    private BackendServer server;
    private StoreInfoActivity activity;
    private RecyclerView goods;

    /** Opens the shop's page and waits for its first goods page. */
    private void open(String shopId) {
        server = TestBackend.fresh();
        TestBackend.login(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreInfoActivity.class).putExtra("shopId", shopId);
        activity = Robolectric.buildActivity(StoreInfoActivity.class, intent).setup().get();
        goods = activity.findViewById(R.id.recyclerView);
        // A child count alone is not enough: the wait also needs the first child to contain
        // tv_item_name, which shows a goods row has been bound.
        TestBackend.until(() -> goods.getChildCount() > 0 && goods.getChildAt(0).findViewById(R.id.tv_item_name) != null);
    }

    private String name(int row) {
        return text(goods.getChildAt(row).findViewById(R.id.tv_item_name));
    }

    /** Taps a view and returns the goods request it sent (callers wait for the answer). */
    private Req reload(View view) {
        // Any new request counts as the reply to the tap; the method then returns the latest goods
        // request, whichever one the tap sent.
        int before = server.requests().size();
        view.performClick();
        TestBackend.until(() -> server.requests().size() > before);
        return server.last("cos/shop/items");
    }

    private int icon(int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons can be
        // compared with R.mipmap ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void storeGoodsPageByPage() {
        open("s1");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_grouping).getVisibility());
        // The adapter holds one more item than there are goods, so 7 items mean 6 goods.
        assertEquals(6, goods.getAdapter().getItemCount() - 1);
        assertEquals("矿泉水", name(0));
        goods.scrollToPosition(6);
        // Scrolling to position 6 loads the second page, which raises the count from 7 to 9.
        TestBackend.until(() -> goods.getAdapter().getItemCount() == 9);
        assertEquals("2", server.last("cos/shop/items").param("pageNum"));
    }

    @Test
    public void filterByGroup() {
        open("s1");
        activity.findViewById(R.id.ll_grouping).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView groups = popup.getContentView().findViewById(R.id.rv_group_filter);
        // Three entries: the first is the "all" choice, followed by two groups.
        TestBackend.until(() -> groups.getChildCount() == 3);
        assertEquals("全部", text(groups.getChildAt(0)));
        // The group at index 2 sends groupId g2; the popup then closes and the label shows that
        // group.
        assertEquals("g2", reload(groups.getChildAt(2)).param("groupId"));
        assertFalse(popup.isShowing());
        assertEquals("零食", text(activity.findViewById(R.id.tv_grouping)));
        // Five items mean 4 goods plus the extra item.
        TestBackend.until(() -> goods.getAdapter().getItemCount() == 5 && "薯片".equals(name(0)));

        // Shop s2 hides the group popup and lists its groups in a side list instead; its first
        // load sends an empty groupId.
        open("s2");
        RecyclerView side = activity.findViewById(R.id.goods_sort_recy);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_grouping).getVisibility());
        TestBackend.until(() -> side.getChildCount() == 5);
        assertEquals("", server.last("cos/shop/items").param("groupId"));
        assertEquals("g6", reload(side.getChildAt(4)).param("groupId"));
        TestBackend.until(() -> "灯泡".equals(name(0)) && goods.getAdapter().getItemCount() == 2);
        // The chosen side entry turns themeGreen, while the others stay black.
        assertEquals(activity.getResources().getColor(R.color.themeGreen), ((android.widget.TextView) side.getChildAt(4)).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.black), ((android.widget.TextView) side.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void sortByPriceThenSales() {
        open("s1");
        // The first tap on price sends price=1 and shows the descending icon; a second tap sends 0
        // and shows the ascending one.
        assertEquals("1", reload(activity.findViewById(R.id.ll_price)).param("price"));
        TestBackend.until(() -> "坚果".equals(name(0)));
        assertEquals(R.mipmap.ic_price_sort_des, icon(R.id.iv_price));

        assertEquals("0", reload(activity.findViewById(R.id.ll_price)).param("price"));
        TestBackend.until(() -> "矿泉水".equals(name(0)));
        assertEquals(R.mipmap.ic_price_sort_asc, icon(R.id.iv_price));

        // Sorting by sales drops the price parameter and resets the price icon to neutral.
        Req sales = reload(activity.findViewById(R.id.ll_sales));
        assertEquals("1", sales.param("sales"));
        assertNull(sales.param("price"));
        TestBackend.until(() -> "可乐".equals(name(0)));
        assertEquals(R.mipmap.ic_price_sort_des, icon(R.id.iv_sales));
        assertEquals(R.mipmap.ic_price_sort, icon(R.id.iv_price));

        // Sorting by stock in the same way drops the sales parameter.
        Req stock = reload(activity.findViewById(R.id.ll_inventory));
        assertEquals("1", stock.param("inventory"));
        assertNull(stock.param("sales"));
    }

    @Test
    public void openAnItem() {
        open("s1");
        // On row 0 the item area opens ShopDetailsActivity, while the image on row 2 opens
        // GroupBookingDetailsActivity, each with its own itemId.
        goods.getChildAt(0).findViewById(R.id.ll_click_home).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("i1", details.getStringExtra("itemId"));
        goods.getChildAt(2).findViewById(R.id.shopImage).performClick();
        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupBookingDetailsActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("i3", group.getStringExtra("itemId"));
    }

    @Test
    public void addToCart() {
        open("s1");
        // Row 0 is added straight to the cart as one unit of SKU i1-1, whereas row 1 opens its
        // details screen and leaves the cart at one line.
        goods.getChildAt(0).findViewById(R.id.addCart).performClick();
        TestBackend.until(() -> server.table("shopCart").size() == 1);
        JsonObject line = server.table("shopCart").get(0).getAsJsonObject();
        assertEquals("i1-1", line.get("skuInfo").getAsString());
        assertEquals(1, line.get("itemNum").getAsInt());

        goods.getChildAt(1).findViewById(R.id.addCart).performClick();
        Intent details = started(activity);
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("i2", details.getStringExtra("itemId"));
        assertEquals(1, server.table("shopCart").size());
    }

    @Test
    public void reviewsTab() {
        open("s1");
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("评价", tabs.getTabAt(1).getText().toString());
        // Selecting tab 1 must move the ViewPager to page 1 and show a reviews list of three rows.
        tabs.getTabAt(1).select();
        RecyclerView reviews = activity.findViewById(R.id.frag_eavluate_recy);
        TestBackend.until(() -> reviews.getChildCount() == 3);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(reviews.isShown());
    }
}
