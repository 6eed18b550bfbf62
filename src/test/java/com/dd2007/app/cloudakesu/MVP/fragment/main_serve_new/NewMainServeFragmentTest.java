/*
 * Hosts the service tab in a bare FragmentActivity with a logged-in user. It checks the category
 * column, the shop page placed in fl_shop_home, the item rows on that page, and the search and
 * cart buttons. start() waits until both category rows and a child page exist. rows() then waits
 * until the shown page's first row has items, and item() reaches one item view through it. The
 * selected category shows in the text colour and in the type argument of the shown page.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_serve_new;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.MVP.activity.search.SearchActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.shopping_cart.ShoppingCartActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.cloudakesu.MVP.fragment.main_serve_shops.MainServeShopsFragment;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.TestBackend;
import com.dd2007.app.cloudakesu.adapter.ShopsSecondCategoryAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.dd2007.app.cloudakesu.ShopTestHelper.started;
import static com.dd2007.app.cloudakesu.ShopTestHelper.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewMainServeFragmentTest {
    /**
     * Set afresh in start() before each test, and categories is the top category list found on the
     * activity.
     */
    private BackendServer server;
    private FragmentActivity activity;
    private NewMainServeFragment fragment;
    private RecyclerView categories;

    @Before
    public void start() {
        server = TestBackend.fresh();
        TestBackend.login(server);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = NewMainServeFragment.newInstance("服务");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        categories = activity.findViewById(R.id.topCategory);
        // Categories and the first page load asynchronously, so setup waits for two category rows
        // and a shown page.
        TestBackend.until(() -> categories.getChildCount() == 2 && shown() != null);
    }

    private Fragment shown() {
        return fragment.getChildFragmentManager().findFragmentById(R.id.fl_shop_home);
    }

    private int color(int row) {
        return ((TextView) categories.getChildAt(row)).getCurrentTextColor();
    }

    /** The rows of the shown page, once each has its items. */
    private RecyclerView rows() {
        RecyclerView rows = shown().getView().findViewById(R.id.recyclerView);
        // Rows and their items arrive in separate replies, so both must be present before a row is
        // read.
        TestBackend.until(() -> rows.getChildCount() > 0
                && ((RecyclerView) rows.getChildAt(0).findViewById(R.id.rv_items)).getChildCount() > 0);
        return rows;
    }

    private View item(int row, int index) {
        return ((RecyclerView) rows().getChildAt(row).findViewById(R.id.rv_items)).getChildAt(index);
    }

    @Test
    public void browseCategories() {
        assertEquals("家政服务", text(categories.getChildAt(0)));
        assertEquals("维修服务", text(categories.getChildAt(1)));
        // The selected category is green and the others are black, and c1 is shown first.
        assertEquals(activity.getResources().getColor(R.color.themeGreen), color(0));
        assertEquals(activity.getResources().getColor(R.color.black), color(1));
        assertEquals("c1", shown().getArguments().getString("type"));

        // a pager marks its page visible before adding it
        MainServeShopsFragment page = MainServeShopsFragment.newInstance("c2");
        page.setUserVisibleHint(true);
        fragment.getChildFragmentManager().beginTransaction().replace(R.id.fl_shop_home, page).commitNow();
        assertEquals("五金电料", text(rows().getChildAt(0).findViewById(R.id.tv_category_name)));
    }

    @Test
    public void pickAnotherCategory() {
        // Tapping row 1 swaps the page to c2 and moves the green colour to that row.
        categories.getChildAt(1).performClick();
        TestBackend.until(() -> "c2".equals(shown().getArguments().getString("type")));
        assertEquals(activity.getResources().getColor(R.color.themeGreen), color(1));
        assertEquals(activity.getResources().getColor(R.color.black), color(0));
        assertEquals("五金电料", text(rows().getChildAt(0).findViewById(R.id.tv_category_name)));
    }

    @Test
    public void secondLevelRowsWithTheirFirstItems() {
        ShopsSecondCategoryAdapter rows = (ShopsSecondCategoryAdapter) rows().getAdapter();
        // The second row's items load on their own, so the wait covers its shops before its data
        // is read.
        TestBackend.until(() -> rows.getData().size() == 2 && rows.getData().get(1).getShopsBean() != null);
        assertEquals("日用百货", text(rows().getChildAt(0).findViewById(R.id.tv_category_name)));
        assertEquals(6, ((RecyclerView) rows().getChildAt(0).findViewById(R.id.rv_items)).getChildCount());
        assertEquals("矿泉水", text(item(0, 0).findViewById(R.id.tv_item_name)));
        assertEquals("休闲零食", rows.getData().get(1).getCategoryBean().getCategory_name());
        assertEquals("坚果", rows.getData().get(1).getShopsBean().getData().get(0).getItemSpuName());
        // Each row asks for six items, matching the six item views.
        assertEquals("6", server.last("cos/item/find").param("pageSize"));
    }

    @Test
    public void quickAddToCart() {
        item(0, 0).findViewById(R.id.addCart).performClick();
        // Item 0 is added to the cart directly, as one line with sku i1-1, quantity 1 and user
        // u1001.
        TestBackend.until(() -> server.table("shopCart").size() == 1);
        JsonObject line = server.table("shopCart").get(0).getAsJsonObject();
        assertEquals("i1-1", line.get("skuInfo").getAsString());
        assertEquals(1, line.get("itemNum").getAsInt());
        assertEquals("u1001", line.get("uid").getAsString());

        // Item 1 opens its details with isServer 1 instead of being added, and item 2 opens
        // group-buying details. The cart still holds its single line.
        item(0, 1).findViewById(R.id.addCart).performClick();
        Intent details = started(activity);
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("i2", details.getStringExtra("itemId"));
        assertEquals("1", details.getStringExtra("isServer"));

        item(0, 2).findViewById(R.id.addCart).performClick();
        Intent group = started(activity);
        assertEquals(GroupBookingDetailsActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("i3", group.getStringExtra("itemId"));
        assertEquals(1, server.table("shopCart").size());
    }

    @Test
    public void searchAndCartButtons() {
        activity.findViewById(R.id.search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // the debounced buttons take taps again
        activity.findViewById(R.id.shoppingCart).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
