/*
 * Exercises the home tab hosted in a bare FragmentActivity against the test backend, with a user
 * logged in before every test. open() builds the fragment, commits it and waits until the shop
 * pager and both banners have adapters, since their data arrives asynchronously. Tests then tap
 * grid rows, banner pages, popups and tabs, and read what was started with next(), which consumes
 * the activity's next started intent and checks its class. clickRow and clickBanner reach views
 * that have not been laid out or that a ViewPager keeps off screen, and idle() drains the main
 * looper after each tap. House switching is checked through the cached homes, SpUtils and a
 * counted SelectHomeEvent.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_home_new;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.MVP.activity.WebOrder.WebActivity;
import com.dd2007.app.cloudakesu.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.cloudakesu.MVP.activity.main_home.complain_repairs.ComplainRepairsActivity;
import com.dd2007.app.cloudakesu.MVP.activity.main_home.vote.VoteActivity;
import com.dd2007.app.cloudakesu.MVP.activity.main_home.wyevent.WYEventActivity;
import com.dd2007.app.cloudakesu.MVP.activity.main_home.wynotice.WYNoticeActivity;
import com.dd2007.app.cloudakesu.MVP.activity.scan.ScanActivity;
import com.dd2007.app.cloudakesu.MVP.activity.search.SearchActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.housekeeping.HousekeepingActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.local_Live.LocalLiveActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shopMarket.NewExclusive.NewExclusiveActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shopMarket.discountHome.DiscountHomeActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shopMarket.groupBooking.GroupBookingActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shopMarket.vieBuying.VieBuyingActivity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.MyKeysShare.MyKeysShareActivity;
import com.dd2007.app.cloudakesu.MVP.fragment.main_home_shops.MainHomeShopsFragment;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.TestBackend;
import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.eventbus.SelectHomeEvent;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.MyLocksResponse;
import com.dd2007.app.cloudakesu.tools.HomeDataUtils;
import com.dd2007.app.cloudakesu.tools.JsonUtils;
import com.dd2007.app.cloudakesu.tools.SpUtils;
import com.dd2007.app.cloudakesu.view.dialog.PhoneDialog;
import com.dd2007.app.cloudakesu.view.popup.HouseSelectPopup;
import com.dd2007.app.cloudakesu.view.popup.tip.TipPopup;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import backend.BackendServer;
import backend.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab from NewMainHomeFragment.newInstance("首页") in a plain FragmentActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMainHomeFragmentTest {
    /**
     * Per-test state: server comes from setUp, activity is set by host(), and home is set only by
     * open().
     */
    private BackendServer server;
    private FragmentActivity activity;
    private NewMainHomeFragment home;

    public static class Events {
        int selected;

        @Subscribe
        public void on(SelectHomeEvent event) {
            selected++;
        }
    }

    @Before
    public void setUp() {
        // Every test starts from a fresh backend with the user logged in, so open() shows the same
        // starting house each time.
        server = TestBackend.fresh();
        TestBackend.login(server);
    }

    private FragmentActivity host(Fragment fragment) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the fragment's creation synchronously, so its views exist when host()
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    private void open() {
        home = NewMainHomeFragment.newInstance("首页");
        host(home);
        // The shop tabs and both banners are filled from backend replies, so open() polls until
        // all three adapters are set.
        TestBackend.until(() -> home.shopsViewPage.getAdapter() != null && pager(home.banner).getAdapter() != null
                && pager(home.banner2).getAdapter() != null);
    }

    private static ViewPager pager(Banner banner) {
        // The cast holds because the Banner's first child is its ViewPager, and every banner
        // helper goes through this.
        return (ViewPager) banner.getChildAt(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out when it has no rows yet, then taps the row. */
    private static void clickRow(RecyclerView list, int position) {
        // Layout runs only when the row has no holder yet. A list never measured, even one left
        // GONE like typeRecyclerview on the starting house, gets an exact width of 1000 and up to
        // 4000 in height so its rows are created and can be tapped.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1000, list.getMeasuredHeight());
        }
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void clickBanner(Banner banner, int position) {
        ViewPager pager = pager(banner);
        // Jumps without animation so the page settles at once.
        pager.setCurrentItem(position, false);
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // ViewPager keeps neighbouring pages as children too, and the one whose left edge
            // equals the scroll offset is the page on screen.
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no page " + position);
    }

    private Intent next(Class<?> expected) {
        // The intent is consumed, so two next() calls in a row check two separate starts.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static UserHomeBean.DataBean home2018(String id, String houseId, String propertyId) {
        // Builds a home from JSON with biaoshi set to 2018. The tests make it the current home to
        // reach the other branch of the grid and call actions.
        return JsonUtils.getGson().fromJson("{\"id\":\"" + id + "\",\"houseId\":\"" + houseId + "\",\"propertyId\":\""
                + propertyId + "\",\"houseName\":\"x\",\"biaoshi\":\"2018\"}", UserHomeBean.DataBean.class);
    }

    @Test
    public void opensWithHouseGridBannersAndShopTabs() {
        open();
        // The grid pager is filled after the banners, so the test waits for it separately.
        TestBackend.until(() -> home.typeViewpager.getAdapter() != null);
        assertEquals("幸福小区1栋101", home.tvLoginHouse.getText().toString());
        // On this house the grid shows as a two-page pager while the list form stays hidden.
        assertEquals(View.GONE, home.typeRecyclerview.getVisibility());
        assertEquals(2, home.typeViewpager.getAdapter().getCount());
        assertEquals(4, pager(home.banner).getAdapter().getCount());
        assertEquals(4, pager(home.banner2).getAdapter().getCount());
        Req report = server.last("home/adsense/putOfRecord");
        // Loading reports the shown ads with type 2, while a banner tap later reports a single ad
        // with type 3.
        assertEquals("ad1,ad3", report.param("putOfRecordId"));
        assertEquals("2", report.param("type"));
        assertEquals(2, home.shopsViewPage.getAdapter().getCount());
        assertEquals("日用", home.shopsViewPage.getAdapter().getPageTitle(1));
    }

    @Test
    public void bannerTapsOpenTheirLinks() {
        open();
        clickBanner(home.banner, 0);
        assertEquals("item9", next(ShopDetailsActivity.class).getStringExtra("itemId"));
        // The tap's report is sent asynchronously, so the test waits for a type 3 record before
        // checking its ad id.
        TestBackend.until(() -> "3".equals(server.last("home/adsense/putOfRecord").param("type")));
        assertEquals("ad1", server.last("home/adsense/putOfRecord").param("putOfRecordId"));
        clickBanner(home.banner, 1);
        assertEquals("shop7", next(StoreInfoActivity.class).getStringExtra("shopId"));
        clickBanner(home.banner, 2);
        next(NewExclusiveActivity.class);
        clickBanner(home.banner, 3);
        assertEquals("https://www.example.com/ad4.html", next(WebWYActivity.class).getStringExtra("wy_url"));
        clickBanner(home.banner2, 2);
        next(DiscountHomeActivity.class);
    }

    @Test
    public void switchingTheHouseReloadsForIt() {
        Events events = new Events();
        // Registered before open() so every selection during the test is counted, and removed in
        // finally so the default bus keeps no leftover subscriber.
        EventBus.getDefault().register(events);
        try {
            open();
            TestBackend.until(() -> home.typeViewpager.getVisibility() == View.VISIBLE);
            home.shopsClassification.getTitleView(1).performClick(); // the new house has one shop group only
            home.mRlLoginHouse.performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup instanceof HouseSelectPopup && popup.isShowing());
            // Row 1 of the house popup is the second cached home, h2.
            clickRow(popup.getContentView().findViewById(R.id.rv_popup_houses), 1);
            // Reloading has finished when the shop tabs start with the recommended tab and the
            // list form of the grid is visible.
            TestBackend.until(() -> "首页推荐".equals(home.shopsViewPage.getAdapter().getPageTitle(0))
                    && home.typeRecyclerview.getVisibility() == View.VISIBLE);
            assertEquals("h2", SpUtils.getHomeId());
            assertEquals("H202", SpUtils.getString("house_id"));
            assertEquals("阳光花园2栋202", home.tvLoginHouse.getText().toString());
            assertEquals("H202", server.last("home/adsense/list").param("houseId"));
            assertEquals(View.GONE, home.typeViewpager.getVisibility());
            // Exactly one SelectHomeEvent is posted for the switch.
            assertEquals(1, events.selected);
            // no cached homes: they are fetched instead of showing the popup
            HomeDataUtils.getDb().deleteAll(UserHomeBean.DataBean.class);
            idle();
            home.mRlLoginHouse.performClick();
            // With the cache emptied, the tap fetches the homes again. Two cached homes mean the
            // fetch finished, and the earlier popup is no longer showing.
            TestBackend.until(() -> HomeDataUtils.getUserHomes().size() == 2);
            assertTrue(!popup.isShowing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void gridItemsOpenTheirScreens() {
        open();
        // Indexed by grid position. The null at 3 skips the call action, which has its own tests.
        Class<?>[] screens = {WYNoticeActivity.class, ComplainRepairsActivity.class, ComplainRepairsActivity.class, null,
                WebActivity.class, WYEventActivity.class, WebActivity.class, VoteActivity.class, WebActivity.class};
        String[] urls = {null, null, null, null, ApiConfig.HomeApi.FEE_PAGE, null, ApiConfig.HomeApi.COMMUNITY_NEWS_PAGE,
                null, ApiConfig.HomeApi.SURVEY_PAGE};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] == null) continue;
            clickRow(home.typeRecyclerview, i);
            Intent intent = next(screens[i]);
            // Web pages get their base URL plus a query string, hence the check for the prefix
            // followed by ?.
            if (urls[i] != null) assertTrue(intent.getStringExtra("play_url").startsWith(urls[i] + "?"));
            // Positions 1 and 2 pass ROOMID as 10001 plus the position, so 10002 and 10003.
            if (i == 1 || i == 2) assertEquals(10001 + i, intent.getIntExtra("ROOMID", 0));
        }
        // With a 2018-style current home, position 0 opens WebWYActivity with a URL carrying user
        // 1001 and property P1.
        BaseApplication.setCurrentHome(home2018("h1", "H101", "P1"));
        clickRow(home.typeRecyclerview, 0);
        assertTrue(next(WebWYActivity.class).getStringExtra("wy_url")
                .startsWith(ApiConfig.WY_BASE_URL + "wxOrApp/index.do?userId=1001&type=2&pid=P1&moduleType=4"));
        // With no cached homes and no current home, the same tap shows a TipPopup and starts
        // nothing.
        HomeDataUtils.getDb().deleteAll(UserHomeBean.DataBean.class);
        BaseApplication.setCurrentHome(null);
        clickRow(home.typeRecyclerview, 0);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof TipPopup);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void callingThePropertyShowsItsContacts() {
        open();
        // Position 3 fetches the contacts and shows them in a dialog, and tapping the property
        // number starts ACTION_DIAL with a tel: URI.
        clickRow(home.typeRecyclerview, 3);
        TestBackend.until(() -> ShadowDialog.getLatestDialog() != null);
        TextView mobile = ShadowDialog.getLatestDialog().findViewById(R.id.tv_property_mobile);
        assertTrue(mobile.getText().toString().endsWith("0871-6000001"));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_house_mobile)).getText().toString()
                .endsWith("13900000001"));
        mobile.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0871-6000001", dial.getDataString());
        // The dialog record is cleared so the wait below sees only the dialog opened from the
        // pager grid.
        ShadowDialog.reset();
        TestBackend.until(() -> home.typeViewpager.getAdapter() != null);
        clickRow(topGrid(), 3);
        TestBackend.until(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private RecyclerView topGrid() {
        // instantiateItem plus finishUpdate commits page 0's fragment, and idle() lets its view
        // attach. This gives the pager grid, whose positions match typeRecyclerview.
        Fragment page = (Fragment) home.typeViewpager.getAdapter().instantiateItem(home.typeViewpager, 0);
        home.typeViewpager.getAdapter().finishUpdate(home.typeViewpager);
        idle();
        return page.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void callPropertyWithoutContactsOrOnAPropertyWebHouse() {
        // House h2 has no property contacts, so position 3 only shows a toast.
        SpUtils.saveHomeId("h2");
        open();
        clickRow(home.typeRecyclerview, 3);
        TestBackend.until(() -> "物业暂未设置".equals(ShadowToast.getTextOfLatestToast()));
        // Switching to a 2018-style home sends the same tap to a PhoneDialog in the child fragment
        // manager.
        BaseApplication.setCurrentHome(home2018("h2", "H202", "P2"));
        clickRow(home.typeRecyclerview, 3);
        TestBackend.until(() -> home.getChildFragmentManager().findFragmentByTag("DDIALOG") != null);
        PhoneDialog dialog = (PhoneDialog) home.getChildFragmentManager().findFragmentByTag("DDIALOG");
        // The dialog's view is bound only after a looper pass.
        idle();
        assertEquals("0871-6000002", ((TextView) dialog.getView().findViewById(R.id.tv_phone)).getText().toString());
        dialog.getView().findViewById(R.id.tv_dial).performClick();
        assertEquals("tel:0871-6000002", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void visitorInviteNeedsACloudDoor() {
        open();
        clickRow(home.typeRecyclerview, 9);
        // The cloud-door check answers asynchronously. peek waits without consuming the intent,
        // which next() then reads.
        TestBackend.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        next(MyKeysShareActivity.class);
        TestBackend.until(() -> home.typeViewpager.getAdapter() != null);
        clickRow(topGrid(), 9);
        TestBackend.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        next(MyKeysShareActivity.class);
    }

    @Test
    public void visitorInviteWithoutCloudDoorShowsTheBackendMessage() {
        SpUtils.saveHomeId("h2");
        open();
        clickRow(home.typeRecyclerview, 9);
        // For house h2 the backend's message is shown as a toast and nothing starts.
        TestBackend.until(() -> "该小区未开通云门禁".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void activityModulesScanAndSearchOpenTheirScreens() {
        open();
        Class<?>[] modules = {VieBuyingActivity.class, NewExclusiveActivity.class, GroupBookingActivity.class,
                DiscountHomeActivity.class, HousekeepingActivity.class, LocalLiveActivity.class};
        for (int i = 0; i < modules.length; i++) {
            // The six activity module rows open these screens in order.
            clickRow(home.activityModule, i);
            next(modules[i]);
        }
        home.mIvScan.performClick();
        next(ScanActivity.class);
        idle();
        // The location set just before tapping search is passed on as latitude and longitude
        // string extras.
        BaseApplication.getInstance().setLatLng("25.04", "102.71");
        home.mIvSearch.performClick();
        Intent search = next(SearchActivity.class);
        assertEquals("25.04", search.getStringExtra("latitude"));
        assertEquals("102.71", search.getStringExtra("longitude"));
    }

    @Test
    public void shopGroupPagesSixAtATimeAndOpensItems() {
        // Shop group g1 is hosted on its own so its paging can be checked without the home tab.
        MainHomeShopsFragment shops = MainHomeShopsFragment.newInstance("g1");
        host(shops);
        RecyclerView list = shops.getView().findViewById(R.id.recyclerView);
        TestBackend.until(() -> list.getAdapter().getItemCount() >= 6);
        // Scrolling to the last of the first six items asks for the next page. Eight items and
        // pageNum 2 show that a second page of two arrived.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestBackend.until(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size() == 8);
        assertEquals("2", server.last("home/shop/items").param("pageNum"));
        // Row 1 opens the group-buying details screen, while row 0 opens the plain item details.
        clickRow(list, 1);
        assertEquals("it2", next(GroupBookingDetailsActivity.class).getStringExtra("itemId"));
        clickRow(list, 0);
        assertEquals("it1", next(ShopDetailsActivity.class).getStringExtra("itemId"));
    }

    @Test
    public void unauthenticatedHouseDropsCachedHomesAndLocks() {
        HomeDataUtils.getDb().save(MyLocksResponse.DataBean.class, Collections.singletonList(new MyLocksResponse.DataBean()));
        open();
        while (server.table("homes").size() > 0) server.table("homes").remove(0);
        home.refreshData();
        // With no homes, the house label asks for a room to be verified, and both the cached homes
        // and the lock saved at the start are removed.
        TestBackend.until(() -> "请认证房间".equals(home.tvLoginHouse.getText().toString()));
        assertTrue(HomeDataUtils.getUserHomes().isEmpty());
        assertTrue(HomeDataUtils.getDb().list(MyLocksResponse.DataBean.class).isEmpty());
    }

    @Test
    public void hidingStopsBannersAndAChangedHomeReloads() {
        open();
        ViewPager banner = pager(home.banner);
        activity.getSupportFragmentManager().beginTransaction().hide(home).commitNow();
        // While hidden, the banner must not advance in five seconds, and once shown again it must.
        int shown = banner.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(shown, banner.getCurrentItem());
        activity.getSupportFragmentManager().beginTransaction().show(home).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotEquals(shown, banner.getCurrentItem());
        activity.getSupportFragmentManager().beginTransaction().hide(home).commitNow();
        // The home is changed while the tab is hidden, so showing it again triggers the reload for
        // h2.
        SpUtils.saveHomeId("h2");
        BaseApplication.setCurrentHome(HomeDataUtils.getUserHomes().get(1));
        activity.getSupportFragmentManager().beginTransaction().show(home).commitNow();
        TestBackend.until(() -> "首页推荐".equals(home.shopsViewPage.getAdapter().getPageTitle(0))
                && home.typeRecyclerview.getVisibility() == View.VISIBLE);
        assertEquals("阳光花园2栋202", home.tvLoginHouse.getText().toString());
    }
}
