/*
 * Shows the second-level categories under one top-level category, each as a row that later
 * receives its shops. The type argument holds the parent category id, and the presenter loads
 * level 2 categories for it. showCategories builds one row per category and asks for each row's
 * shops by index, and showShops fills the matching row. When an item in a row is chosen, its
 * details are fetched, and the item is either added straight to the cart or opened in a details
 * screen.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_serve_shops;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dd2007.app.cloudakesu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.ShopsSecondCategoryAdapter;
import com.dd2007.app.cloudakesu.base.BaseFragment;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopCategoryBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopsListBean;

import java.util.ArrayList;
import java.util.List;

public class MainServeShopsFragment extends BaseFragment<ShopsPresenter> implements ShopsContract.ServeShopsView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Activity activity;
    private ShopsSecondCategoryAdapter adapter;
    /**
     * Parent category id, read from the arguments in onCreateView.
     */
    private String type;
    /**
     * Makes setUserVisibleHint request categories only the first time the page becomes visible
     * after its view exists.
     */
    boolean needLoad = true;
    private ShopItem selectedItem;
    public static MainServeShopsFragment newInstance(String type) {
        MainServeShopsFragment fragment = new MainServeShopsFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // rootView is null until onCreateView, so a visibility change before that loads nothing
        // and leaves needLoad set.
        if (!isVisibleToUser || !needLoad || rootView == null) return;
        needLoad = false;
        presenter.loadCategories(type, 2);
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before initView, which passes it to the presenter.
        type = getArguments().getString("type");
        rootView = inflater.inflate(R.layout.activity_recyclerview, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        initListener();
        return rootView;
    }

    @Override
    protected void initView() {
        adapter = new ShopsSecondCategoryAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        //二级菜单 根据一级菜单id
        presenter.loadCategories(type, 2);
    }

    @Override
    protected void initListener() {

    }

    protected ShopsPresenter createPresenter() {
        // The presenter tag includes the category id, so each page's requests carry a different
        // tag.
        return new ShopsPresenter(tag + getArguments().getString("type"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void showCategories(ShopCategoryBean bean) {
        List<ShopCategoryBean.DataBean> data = bean.getData();
        List<ShopsListBean> list = new ArrayList<>();
        // A null or empty list leaves the adapter unchanged and loads no shops.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ShopsListBean item = new ShopsListBean();
                item.setCategoryBean(data.get(i));
                list.add(item);
            }

            // Rows are set before the shop requests go out, so showShops can find the row at each
            // index.
            adapter.setNewData(list);
            //逐个加载每个二级菜单对应的内容
            for (int j = 0; j < data.size(); j++) {
                // The loop index j is passed along and comes back as position in showShops.
                presenter.loadShops(data.get(j).getCategory_id(), j);
            }
        }
    }

    @Override
    public void showShops(ShopsBean bean, int position) {
        // position is a row index from showCategories. The row is updated in place and the whole
        // list is redrawn.
        ShopsListBean item = (ShopsListBean) adapter.getData().get(position);
        item.setShopsBean(bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void selectItem(ShopItem item) {
        // Kept so that showShopDetails can read the item id after the details arrive.
        selectedItem = item;
        presenter.loadShopDetails(selectedItem.getItemId());
    }

    @Override
    public void showShopDetails(ShopDetailsBean.DataBean bean) {
        //只有一个类型的东西 不用选了
        if (bean.getSpecSku().size() == 1) {
            // One unit is added, and that SKU's skuInfo value is sent as the item id.
            AddOrderItemsBean data = new AddOrderItemsBean();
            data.setItemNum("1");
            data.setItemId(bean.getSpecSku().get(0).getSkuInfo());
            presenter.addToCart(data);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("itemId", selectedItem.getItemId());
            // activityType 4 opens the group booking screen, and any other value opens the item
            // details with isServer set to 1.
            if (bean.getActivityType() == 4) {
                openActivity(GroupBookingDetailsActivity.class, bundle);
            } else {
                bundle.putString("isServer", "1");
                openActivity(ShopDetailsActivity.class, bundle);
            }
        }
    }
}
