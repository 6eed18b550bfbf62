/*
 * Checks that the four points-shop adapters turn JSON rows into the right texts, colours,
 * visibility and enabled state. bind puts a RecyclerView with a LinearLayoutManager into a bare
 * TextActivity and hands the rows to rebind. rebind parses the JSON, replaces the adapter data and
 * idles the main looper so the rows get laid out. text reads a view from a laid-out row by child
 * index. The last rebind checks that a reused row view is reset when its task state changes.
 */
package com.dd2007.app.cloudakesu.adapter;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.MVP.activity.TextActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.shopIntegral.IntegralDetailAdapter;
import com.dd2007.app.cloudakesu.adapter.shopIntegral.IntegralGoodsListAdapter;
import com.dd2007.app.cloudakesu.adapter.shopIntegral.IntegralSignListAdapter;
import com.dd2007.app.cloudakesu.adapter.shopIntegral.IntegralTaskListAdapter;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.IntegralAueryItemsPreferentialBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.IntegralDetailListBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.IntegralSignInBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.IntehralTaskBean;
import com.dd2007.app.cloudakesu.tools.JsonUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntegralAdaptersTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own freshly set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(TextActivity.class).setup().get();

    /** Binds the rows of the JSON list through the adapter in a laid-out list. */
    @SuppressWarnings("unchecked")
    private <T> RecyclerView bind(BaseQuickAdapter<T, ?> adapter, Class<T> type, String json) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        // The list must be in the activity's view tree to be measured and laid out into child
        // views that getChildAt can return.
        activity.setContentView(rv);
        rebind(adapter, type, json);
        return rv;
    }

    private <T> void rebind(BaseQuickAdapter<T, ?> adapter, Class<T> type, String json) {
        // The test JSON is written with single quotes, which are swapped for double quotes here,
        // so no row value can contain an apostrophe.
        List<T> rows = JsonUtils.getGson().fromJson(json.replace('\'', '"'), TypeToken.getParameterized(List.class, type).getType());
        adapter.setNewData(rows);
        adapter.notifyDataSetChanged();
        // The idle runs the layout pass that notifyDataSetChanged requested, which creates and
        // binds the row views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView text(RecyclerView rv, int row, int id) {
        // A child index matches the adapter position only while every row fits on screen, which
        // these short lists do.
        return rv.getChildAt(row).findViewById(id);
    }

    @Test
    public void pointsRowsBindByTypeAndState() {
        // ruleType 2 (with integral 20) should show as a credit, "+20" in themeRed. ruleType 9
        // (with integral 100) should show as a debit, "-100".
        RecyclerView rv = bind(new IntegralDetailAdapter(), IntegralDetailListBean.DataBean.class,
                "[{'ruleType':2,'ruleName':'签到','integral':'20'},{'ruleType':9,'ruleName':'兑换','integral':'100'}]");
        assertEquals("+20", text(rv, 0, R.id.tv_detail_number).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.themeRed), text(rv, 0, R.id.tv_detail_number).getCurrentTextColor());
        assertEquals("-100", text(rv, 1, R.id.tv_detail_number).getText().toString());

        // activityType 7 rows show the coupon name and points only. activityType 6 rows show the
        // item name and points plus the activity price, for example 80 points and 9.9.
        rv = bind(new IntegralGoodsListAdapter(), IntegralAueryItemsPreferentialBean.DataBean.class,
                "[{'activityType':7,'preferentialName':'5元券','exchangeIntegrals':'50'},"
                        + "{'activityType':6,'itemSpuName':'水杯','exchangeIntegrals':'80','activityPrices':'9.9'}]");
        assertEquals("5元券|50积分", text(rv, 0, R.id.tv_goods_name).getText() + "|" + text(rv, 0, R.id.tv_goods_award).getText());
        assertEquals("水杯|80积分+￥9.9", text(rv, 1, R.id.tv_goods_name).getText() + "|" + text(rv, 1, R.id.tv_goods_award).getText());

        // A row with an empty date shows ll_sign_centre. A date with state -1 puts the date text
        // in tv_sign_finish_text. State 1 shows ll_sign_left.
        rv = bind(new IntegralSignListAdapter(), IntegralSignInBean.DataBean.DataListBean.class,
                "[{'date':''},{'date':'第7天','state':-1},{'date':'05.01','state':1}]");
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.ll_sign_centre).getVisibility());
        assertEquals("第7天", text(rv, 1, R.id.tv_sign_finish_text).getText().toString());
        assertEquals(View.VISIBLE, rv.getChildAt(2).findViewById(R.id.ll_sign_left).getVisibility());

        IntegralTaskListAdapter tasks = new IntegralTaskListAdapter();
        // taskState 2 gives a disabled finished label and taskState 1 gives the claim label. For
        // taskState 0 the label depends on ruleType, so ruleType 7 and, below, ruleType 3 give
        // different actions.
        rv = bind(tasks, IntehralTaskBean.DataBean.class, "[{'taskState':2},{'taskState':0,'ruleType':7},{'taskState':1}]");
        assertEquals("已完成", text(rv, 0, R.id.tv_to_complete).getText().toString());
        assertFalse(text(rv, 0, R.id.tv_to_complete).isEnabled());
        assertEquals("去缴费", text(rv, 1, R.id.tv_to_complete).getText().toString());
        assertEquals("去领取", text(rv, 2, R.id.tv_to_complete).getText().toString());

        // the finished row's view is reused for a task still to do
        rebind(tasks, IntehralTaskBean.DataBean.class, "[{'taskState':0,'ruleType':3}]");
        assertEquals("去购物", text(rv, 0, R.id.tv_to_complete).getText().toString());
        // Row 0's view last showed the disabled taskState 2 state, so this passes only if binding
        // sets enabled back for a task still to do.
        assertTrue(text(rv, 0, R.id.tv_to_complete).isEnabled());
    }
}
