/*
 * Exercises the app's popup windows with a signed-in user and a reset backend. It covers the
 * exchange spec popup's stock checks and SKU choice, the address popup's saved list and area-tree
 * walk, and the coupon, share, billing-rule, group and HTML popups. setUp resets the backend,
 * signs in and builds a bare TextActivity. show opens a popup at the bottom of that activity's
 * decor view and idles the looper. text finds a view by its exact text, and tapRow lays out a
 * popup's list so its rows exist, then clicks a row or a view inside it. json and list parse
 * single-quoted JSON into beans.
 */
package com.dd2007.app.cloudakesu.view;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.MVP.activity.TextActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.TestBackend;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.AreaDataBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.InGroupBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.PreferentialListBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.CouponWYResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.AccountingRulesResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.UserAddressResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.market.TbItemResponse;
import com.dd2007.app.cloudakesu.tools.JsonUtils;
import com.dd2007.app.cloudakesu.view.popup.AccountingRulesPopup;
import com.dd2007.app.cloudakesu.view.popup.AddressPopup;
import com.dd2007.app.cloudakesu.view.popup.CouponPopup;
import com.dd2007.app.cloudakesu.view.popup.DiscountPopup;
import com.dd2007.app.cloudakesu.view.popup.DiscountSharePopup;
import com.dd2007.app.cloudakesu.view.popup.ExchangeSpecPopup;
import com.dd2007.app.cloudakesu.view.popup.HtmlPopupWindow;
import com.dd2007.app.cloudakesu.view.popup.InGroupPopup;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PopupsTest {
    private Activity activity;
    private BackendServer server;

    @Before
    public void setUp() {
        // fresh runs before the activity is built, so requests from an earlier test cannot answer
        // into this one.
        server = TestBackend.fresh();
        TestBackend.login(server);
        activity = Robolectric.buildActivity(TextActivity.class).setup().get();
    }

    private static <T> T json(String json, java.lang.reflect.Type type) {
        // Single quotes become double quotes, so test values cannot contain an apostrophe.
        return JsonUtils.getGson().fromJson(json.replace('\'', '"'), type);
    }

    private static <T> List<T> list(String json, Class<T> type) {
        return json(json, TypeToken.getParameterized(List.class, type).getType());
    }

    private View show(PopupWindow popup) {
        // The decor view serves as the attached anchor the popup needs. The idle runs the layout
        // and posts the popup makes when shown.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return popup.getContentView();
    }

    /** The view showing exactly this text, or null. */
    private static View text(View root, String text) {
        // Depth-first: returns the first match in child order, checking a view before its
        // children.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String areaName(RecyclerView areas, int position) {
        // Casts to the raw BaseQuickAdapter to read the bound AreaDataBean at that position.
        return ((AreaDataBean) ((com.chad.library.adapter.base.BaseQuickAdapter) areas.getAdapter()).getItem(position)).getAreaName();
    }

    private static void tapRow(View root, int recyclerId, int position, int viewId) {
        RecyclerView rv = root.findViewById(recyclerId);
        // Measures and lays out the list by hand, exactly 1080 wide and at most 1920 tall, so view
        // holders exist for its rows. findViewHolderForAdapterPosition returns null for a row with
        // no holder, and the next line would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One spec with two values, each its own SKU: sku-red costs 100 points plus 9.9 and sku-blue
     * costs 120 points plus 5. distributionType lists two delivery modes separated by a comma.
     */
    private static final String ITEM = "{'imagePath':'i.png','exchangeIntegral':'100','activityPrice':'9.9','distributionType':'快递,自提',"
            + "'specList':[{'specName':'颜色','specValues':['红','蓝']}],'specSku':["
            + "{'skuInfo':'sku-red','stock':'有库存','exchangeIntegral':'100','activityPrice':'9.9','spec':[{'key':'颜色','value':'红'}]},"
            + "{'skuInfo':'sku-blue','stock':'有库存','exchangeIntegral':'120','activityPrice':'5','spec':[{'key':'颜色','value':'蓝'}]}]}";

    @Test
    public void exchangeSpecChecksEachSkuAndConfirmsTheChosenOne() {
        ShopDetailsBean.DataBean item = json(ITEM, ShopDetailsBean.DataBean.class);
        // The arguments are the item, a count of 1, a location whose parts are joined by '-', and
        // a street address.
        ExchangeSpecPopup popup = new ExchangeSpecPopup(activity, item, 1, "江苏省-苏州市-姑苏区", "人民路1号");
        List<ShopDetailsBean.DataBean.SpecSkuBean> confirmed = new ArrayList<>();
        popup.setOnSelectListener((sku, count, code) -> confirmed.add(sku));
        View root = show(popup);
        TextView confirm = root.findViewById(R.id.tv_confirm_exchange);
        // The popup asks for a checkout as soon as it opens. Confirm is waited on because it is
        // enabled only after that answer.
        TestBackend.until(() -> server.last("/cos/order/checkout") != null && confirm.isEnabled());
        Req check = server.last("/cos/order/checkout");
        // A three-part location is split into province, city and county. The checkout is also
        // tagged with appType QCB.
        assertEquals("江苏省|苏州市|姑苏区|人民路1号|QCB", String.join("|", check.param("province"), check.param("city"),
                check.param("county"), check.param("address"), check.param("appType")));
        // The first SKU is preselected and sent with count 1 and the first delivery mode in the
        // list.
        assertEquals("[{\"itemId\":\"sku-red\",\"itemNum\":\"1\",\"distributionType\":\"快递\"}]", check.param("itemNums"));

        // Picking the other value sends a checkout for sku-blue. The backend answers with the
        // out-of-stock hint, confirm is disabled, and the price switches to sku-blue's 120 points
        // plus 5.
        text(root, "蓝").performClick();
        TextView hint = root.findViewById(R.id.tv_shop_hint);
        TestBackend.until(() -> "库存不足".equals(hint.getText().toString()));
        assertFalse(confirm.isEnabled());
        assertEquals("120积分+¥5", ((TextView) root.findViewById(R.id.shopPrice)).getText().toString());

        // Going back to sku-red passes the check again, which enables confirm and hides the hint.
        text(root, "红").performClick();
        TestBackend.until(confirm::isEnabled);
        assertEquals(View.GONE, hint.getVisibility());
        // Row 1 of the delivery list picks the second mode, which the confirmed SKU then carries.
        tapRow(root, R.id.rv_select_distribution, 1, 0);
        confirm.performClick();
        assertEquals("sku-red", confirmed.get(0).getSkuInfo());
        assertEquals("自提", confirmed.get(0).getSelectDistribution());
        assertFalse(popup.isShowing());
    }

    @Test
    public void exchangeSpecWithTwoPartLocationSendsItAsAddress() {
        // Building the popup alone sends the checkout, before any show. A two-part location goes
        // whole into address, with no province.
        ExchangeSpecPopup popup = new ExchangeSpecPopup(activity, json(ITEM, ShopDetailsBean.DataBean.class), 1, "江苏省-苏州市", "人民路1号");
        TestBackend.until(() -> server.last("/cos/order/checkout") != null);
        assertEquals("江苏省-苏州市", server.last("/cos/order/checkout").param("address"));
        assertNull(server.last("/cos/order/checkout").param("province"));
        popup.dismiss();
        // The number of checkouts so far, so the loop below can prove that none are added.
        long asked = checkouts();

        // without a usable location no checkout is asked, for the preselected SKU or a picked one
        for (String none : new String[]{null, "无法获取定位"}) {
            // Tries both a null location and the no-location text, each time picking sku-blue
            // after the popup opens.
            text(show(new ExchangeSpecPopup(activity, json(ITEM, ShopDetailsBean.DataBean.class), 1, none, "人民路1号")), "蓝").performClick();
            // A condition that always holds still makes until wait for every request to drain.
            TestBackend.until(() -> true);
            assertEquals(asked, checkouts());
        }
    }

    private long checkouts() {
        // Counts every logged request to that path since the last reset.
        return server.requests().stream().filter(r -> r.path.equals("/cos/order/checkout")).count();
    }

    @Test
    public void addressPopupPicksSavedAddressOrWalksTheAreaTree() {
        // detialAddress is the bean's own field name. Both saved addresses have ids so the current
        // one can be told apart.
        List<UserAddressResponse.DataBean> saved = list("[{'id':'a1','detialAddress':'人民路1号'},{'id':'a2','detialAddress':'干将路2号'}]",
                UserAddressResponse.DataBean.class);
        List<Object> picked = new ArrayList<>();
        AddressPopup.AddressSelectListener listener = new AddressPopup.AddressSelectListener() {
            @Override
            public void onAreaSelected(AreaDataBean area) {
                picked.add(area.getFullName());
            }

            @Override
            public void onAddressSelected(UserAddressResponse.DataBean address) {
                picked.add(address.getDetialAddress());
            }
        };
        // The third argument is the current address. The list shows the single other saved
        // address, which row 0's tap reports.
        AddressPopup first = new AddressPopup(activity, saved, saved.get(0));
        first.setListener(listener);
        View root = show(first);
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.addressRecycleView)).getAdapter().getItemCount());
        tapRow(root, R.id.addressRecycleView, 0, 0);
        assertFalse(first.isShowing());

        AddressPopup second = new AddressPopup(activity, saved, (AreaDataBean) null);
        second.setListener(listener);
        root = show(second);
        RecyclerView areas = root.findViewById(R.id.recycler_view);
        TabLayout tabs = root.findViewById(R.id.tab_main_hw);
        // otherAddress switches to the area tree and loads its top level, which has two entries in
        // the seed data.
        root.findViewById(R.id.otherAddress).performClick();
        TestBackend.until(() -> areas.getAdapter().getItemCount() == 2);
        // Each row tap at one level loads the next and adds a tab. After province and city there
        // are three tabs.
        tapRow(root, R.id.recycler_view, 0, 0);
        TestBackend.until(() -> tabs.getTabCount() == 2);
        tapRow(root, R.id.recycler_view, 0, 0);
        TestBackend.until(() -> tabs.getTabCount() == 3);
        assertEquals("苏州市", tabs.getTabAt(1).getText().toString());
        ((View) tabs.getTabAt(1).view).performClick();
        TestBackend.until(() -> tabs.getTabCount() == 2 && server.last("/cos/area/list").param("areaId").equals("32"));
        TestBackend.until(() -> "苏州市".equals(areaName(areas, 0)));
        // City and then district are chosen again. The last level's tap reports the full name
        // joined with '-' and closes the popup.
        tapRow(root, R.id.recycler_view, 0, 0);
        TestBackend.until(() -> tabs.getTabCount() == 3);
        tapRow(root, R.id.recycler_view, 0, 0);
        TestBackend.until(() -> picked.size() == 2);
        assertEquals(Arrays.asList("干将路2号", "江苏省-苏州市-姑苏区"), picked);
        assertFalse(second.isShowing());

        // Back drops the chosen areas with the tabs: picking again starts from the top level.
        root = show(new AddressPopup(activity, saved, (AreaDataBean) null));
        RecyclerView again = root.findViewById(R.id.recycler_view);
        TabLayout againTabs = root.findViewById(R.id.tab_main_hw);
        root.findViewById(R.id.otherAddress).performClick();
        TestBackend.until(() -> again.getAdapter().getItemCount() == 2);
        tapRow(root, R.id.recycler_view, 0, 0);
        TestBackend.until(() -> againTabs.getTabCount() == 2);
        // Back and then otherAddress again must show the top level, with only the newly chosen
        // province kept.
        root.findViewById(R.id.iv_back).performClick();
        root.findViewById(R.id.otherAddress).performClick();
        TestBackend.until(() -> "江苏省".equals(areaName(again, 0)));
        tapRow(root, R.id.recycler_view, 0, 0);
        TestBackend.until(() -> "苏州市".equals(areaName(again, 0)));
        assertEquals(2, againTabs.getTabCount());
        assertEquals("江苏省", againTabs.getTabAt(0).getText().toString());
        // After one pick, the tabs are the chosen province followed by the placeholder tab for the
        // next level.
        assertEquals("请选择", againTabs.getTabAt(1).getText().toString());
    }

    @Test
    public void discountsReportTheChosenCouponAndFeeCouponsClose() {
        // The first coupon has an empty id and stands for not using one; c1 is a real coupon.
        List<PreferentialListBean> coupons = list("[{'id':'','preferentialName':'不使用优惠券'},{'id':'c1','preferentialName':'满50减5'}]",
                PreferentialListBean.class);
        List<String> chosen = new ArrayList<>();
        DiscountPopup claim = new DiscountPopup(activity, coupons);
        claim.setListener(bean -> chosen.add(bean == null ? null : bean.getId()));
        // The two-argument constructor shows a claim button per row. Tapping row 1's button
        // reports c1.
        tapRow(show(claim), R.id.discounts, 1, R.id.tv_item_action);
        claim.dismiss();

        // The constructor with false and 1 opens the popup in selection mode. The claim tap and
        // these three taps together must report c1, c1 and null in that order, so one of the three
        // taps reports nothing.
        DiscountPopup select = new DiscountPopup(activity, coupons, false, 1);
        select.setListener(bean -> chosen.add(bean == null ? null : bean.getId()));
        View root = show(select);
        root.findViewById(R.id.tv_noUse).performClick();
        tapRow(root, R.id.discounts, 0, 0);
        root.findViewById(R.id.tv_noUse).performClick();
        assertEquals(Arrays.asList("c1", "c1", null), chosen);

        CouponPopup fee = new CouponPopup(activity, list("[{'couponName':'物业费券','couponMoney':'10'}]", CouponWYResponse.DataBean.class));
        // Tapping a fee coupon row closes the popup.
        tapRow(show(fee), R.id.recyclerView, 0, 0);
        assertFalse(fee.isShowing());
    }

    @Test
    public void shareRowsReportTheirMedium() {
        TbItemResponse.DataBean item = json("{'itemTitle':'保温杯','couponState':1,'itemFinalPrice':'39','couponMoney':'10','itemPrice':'49'}",
                TbItemResponse.DataBean.class);
        DiscountSharePopup popup = new DiscountSharePopup(activity, item, "");
        List<String> media = new ArrayList<>();
        popup.setShareListener(media::add);
        View root = show(popup);
        // The price line prefixes itemFinalPrice with ¥, and the coupon line appends a currency
        // suffix to couponMoney.
        assertEquals("¥39", ((TextView) root.findViewById(R.id.tv_reserve_price)).getText().toString());
        assertEquals("10元券", ((TextView) root.findViewById(R.id.tv_couponInfo)).getText().toString());
        // Each share row reports its own medium name, in the order tapped.
        for (int id : new int[]{R.id.ll_copy_url, R.id.ll_wx_share, R.id.ll_qq_share}) {
            root.findViewById(id).performClick();
        }
        assertEquals(Arrays.asList("copy_url", "wx_share", "qq_share"), media);
    }

    @Test
    public void accountingRulesListEachTierThenTheDegreePrice() {
        // Each tier is rendered as start~end W with its hours per unit. groupEnd 500.5 shows as
        // 500W, and the last line gives the per-degree price above that bound.
        AccountingRulesResponse rules = json("{'moneyDegree':'1.2','degreePrices':[{'groupStart':0,'groupEnd':200,'groupHour':4},"
                + "{'groupStart':200,'groupEnd':500.5,'groupHour':2}]}", AccountingRulesResponse.class);
        View root = show(new AccountingRulesPopup(activity, rules));
        assertEquals("功率区间\n0W~200W 4小时/元\n200W~500W 2小时/元\n超过500W后按电度计费：1.2元/度",
                ((TextView) root.findViewById(R.id.tv_billing_list)).getText().toString());
    }

    @Test
    public void inGroupReportsTheJoinedGroup() {
        InGroupPopup popup = new InGroupPopup(activity, list("[{'id':'g1','userName':'张三','surplusNum':1},{'id':'g2','userName':'李四','surplusNum':2}]",
                InGroupBean.DataBean.class));
        List<String> joined = new ArrayList<>();
        popup.setListener(group -> joined.add(group.getId()));
        // Row 1's action button reports that group's id, g2.
        tapRow(show(popup), R.id.inGroup_recyclerView, 1, R.id.tv_item_action);
        assertEquals(Arrays.asList("g2"), joined);
    }

    @Test
    public void htmlPopupLoadsTheHtml() {
        View root = show(new HtmlPopupWindow(activity, "<p>材质：不锈钢</p>"));
        // The HTML reaches loadDataWithBaseURL unchanged.
        assertEquals("<p>材质：不锈钢</p>", shadowOf((WebView) root.findViewById(R.id.parameterView)).getLastLoadDataWithBaseURL().data);
    }
}
