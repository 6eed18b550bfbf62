/*
 * Shows a vertical list of top-level shop categories and a page for the selected one. On view
 * creation it binds the views, sets up the list and asks the presenter for level 1 categories with
 * an empty parent id. The presenter later calls showCategories, which fills the list, builds one
 * MainServeShopsFragment per category and shows the first. Tapping a category records an analytics
 * event and swaps the child container to the page at the same index. The search and cart buttons
 * open their activities through onViewClicked.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_serve_new;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.MVP.activity.search.SearchActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.shopping_cart.ShoppingCartActivity;
import com.dd2007.app.cloudakesu.MVP.fragment.main_serve_shops.MainServeShopsFragment;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.SingleTextAdapter;
import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.base.BaseFragment;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopCategoryBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.cloudakesu.tools.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMainServeFragment extends BaseFragment<NewMainServePresenter> implements NewMainServeContract.NewMainServeView {
    @BindView(R.id.shoppingCart)
    LinearLayout shoppingCart;
    @BindView(R.id.topCategory)
    RecyclerView topCategory;
    @BindView(R.id.search)
    LinearLayout searchLayout;
    /**
     * Set in onAttach and passed to applyStatusBarHeight when the view is built.
     */
    private Activity activity;
    private SingleTextAdapter categoryAdapter;
    /**
     * Index of the shown category. It is also the index into shopFragments, which is built in the
     * same order as the adapter data.
     */
    private int selectedIndex = 0;
    FragmentManager childFragmentManager;
    FragmentTransaction fragmentTransaction;
    List<MainServeShopsFragment> shopFragments = new ArrayList<>();
    Handler handler = new Handler();

    public static NewMainServeFragment newInstance(String type) {
        NewMainServeFragment fragment = new NewMainServeFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching and then bound, so the bound fields are set
        // before initView uses topCategory.
        rootView = inflater.inflate(R.layout.fragment_new_main_server, container, false);
        ButterKnife.bind(this, rootView);
        // activity comes from onAttach, which the framework calls before onCreateView.
        applyStatusBarHeight(rootView, activity);
        initView();
        initListener();
        return rootView;
    }

    @Override
    protected void initView() {
        categoryAdapter = new SingleTextAdapter(R.layout.shop_top_category_layout, getContext());
        topCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryAdapter.setMode(1);
        topCategory.setAdapter(categoryAdapter);

        // Pages are managed by the child manager, so they belong to this fragment rather than to
        // the activity.
        childFragmentManager = getChildFragmentManager();

        //类别
        presenter.loadCategories("", 1);
    }

    @Override
    protected void initListener() {
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's category is read from the adapter data at the tapped position, and the
                // same position later indexes shopFragments.
                ShopCategoryBean.DataBean item = (ShopCategoryBean.DataBean) categoryAdapter.getData().get(position);
                // getUserBean() must not return null here, or the next line throws.
                UserBean user = BaseApplication.getUserBean();

                Map<String, Object> param = new HashMap<>();
                param.put("userId", user.getUserId());
                param.put("type", item.getId());

                // The user id and category id go to analytics as one JSON string under the key
                // param.
                String paramStr = JsonUtils.getInstance().toJson(param);

                Map<String, Object> eventMap = new HashMap<>();
                eventMap.put("param", paramStr);

                MobclickAgent.onEventObject(getContext(), "1edzuseh900p102hn4n6312nadzt", eventMap);

                // The selection is stored before the swap, so the highlighted row and the shown
                // page stay at the same index.
                selectedIndex = position;
                categoryAdapter.setSelectedPosition(position);
                // 切换到所选分类对应的页面
                fragmentTransaction = childFragmentManager.beginTransaction();
                // Rows exist only after showCategories has filled both the adapter and
                // shopFragments, so the position is in range.
                fragmentTransaction.replace(R.id.fl_shop_home, shopFragments.get(selectedIndex));
                fragmentTransaction.commit();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected NewMainServePresenter createPresenter() {
        // Requests are sent with tag and without the loading indicator.
        return new NewMainServePresenter(tag, false);
    }


    @OnClick({R.id.search, R.id.shoppingCart})
    public void onViewClicked(View view) {

        // Both bound views route here. Search logs the user id to analytics before opening
        // SearchActivity, while the cart opens directly.
        switch (view.getId()) {
            case R.id.search:
                UserBean user = BaseApplication.getUserBean();
                Map<String, Object> map = new HashMap<>();
                map.put("userId", user.getUserId());
                MobclickAgent.onEventObject(getContext(), "1edzuseh900m102hn4n6312wd5fa", map);
                openActivity(SearchActivity.class);
                break;
            case R.id.shoppingCart:
                openActivity(ShoppingCartActivity.class);
                break;
        }
    }

    @Override
    public void showCategories(ShopCategoryBean bean, int level) {
        // Only level 1 responses are handled here, and any other level is ignored.
        List<ShopCategoryBean.DataBean> data = bean.getData();
        if (level == 1) {
            // The first category is logged as if it were selected, matching the page shown by
            // default below.
            if (data != null && !data.isEmpty()) {
                UserBean user = BaseApplication.getUserBean();

                Map<String, Object> param = new HashMap<>();
                param.put("userId", user.getUserId());
                param.put("type", data.get(0).getId());

                String paramStr = JsonUtils.getInstance().toJson(param);

                Map<String, Object> eventMap = new HashMap<>();
                eventMap.put("param", paramStr);

                MobclickAgent.onEventObject(getContext(), "1edzuseh900p102hn4n6312nadzt", eventMap);
            }
            // The adapter gets the new data before the empty check, so an empty response still
            // updates the list, but no pages are created.
            categoryAdapter.setNewData(data);
            if (data == null || data.isEmpty()) {
                return;
            }
            // All pages go through one transaction: each is added to fl_shop_home in category
            // order and appended to shopFragments, so page i matches row i.
            fragmentTransaction = childFragmentManager.beginTransaction();
            for (int i = 0; i < data.size(); i++) {
                // Each page gets the category_id as its type argument, not the id that is logged
                // to analytics.
                MainServeShopsFragment fragment = MainServeShopsFragment.newInstance(data.get(i).getCategory_id());
                shopFragments.add(fragment);
                fragmentTransaction.add(R.id.fl_shop_home, fragment);
            }
            // 默认显示第一个分类
            // The first category is shown by default, matching the initial selectedIndex of 0.
            fragmentTransaction.replace(R.id.fl_shop_home, shopFragments.get(0));
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept as an Activity, so attaching to a context that is not an Activity
        // throws ClassCastException.
        activity = (Activity) context;
    }
}
