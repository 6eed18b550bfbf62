/*
 * Shows one group's shops in a two-column grid that pages in six items at a time as the user
 * scrolls. The group id arrives as the "type" argument. initView sends page 1 through the
 * presenter, the load-more listener sends later pages, and showShops merges each response and
 * advances pageNum, the only paging state shared between requests and responses. Hiding the
 * fragment after it has been shown cancels its tagged requests, and a tapped shop opens either a
 * group-booking screen or a plain details screen.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_home_shops;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.ShopItemRecyclerAdapter;
import com.dd2007.app.cloudakesu.base.BaseFragment;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.cloudakesu.view.LoadMoreView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class MainHomeShopsFragment extends BaseFragment<ShopsPresenter> implements MainHomeShopsContract.ShopsView {
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    /**
     * Next page to request. It starts at 1 and grows by one only after a page that is not the last
     * one arrives.
     */
    private int pageNum=1;
    private String type;
    private View rootView;
    private Activity activity;
    private ShopItemRecyclerAdapter adapter;
    /**
     * True once the fragment has been made visible with a view in place, so hiding a fragment that
     * was never shown does not cancel anything.
     */
    private boolean loaded;

    @Override
    protected ShopsPresenter createPresenter() {
        return newPresenter();
    }
    /**
     * Stores the group id under "type"; initView reads it back after the view is created.
     */
    public static MainHomeShopsFragment newInstance(String type) {

        MainHomeShopsFragment fragment = new MainHomeShopsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before onCreateView, when there is no view yet; those calls are
        // ignored.
        if (rootView == null) {
            return;
        }

        if (isVisibleToUser) {
            toggleRequests(true);
            loaded = true;
        } else if (loaded) {
            toggleRequests(false);
            loaded = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_recyclerview,container,false);
        ButterKnife.bind(this,rootView);
        initView();
        initListener();
        return rootView;
    }

    protected ShopsPresenter newPresenter() {
        return new ShopsPresenter(tag+type);
    }
    // Cancels the requests tagged for this fragment once it is hidden
    private void toggleRequests(boolean visible) {
        if (!visible) {
            OkHttpUtils.getInstance().cancelTag( tag+type);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        adapter = new ShopItemRecyclerAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        // Shown whenever the adapter holds no data, for example when the first page contains no
        // shops.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_shop, null));
        adapter.setLoadMoreView(new LoadMoreView());
        recyclerView.setAdapter(adapter);
        pageNum = 1;
        // An empty or missing type skips the first request, leaving the list on its empty view.
        type = getArguments().getString("type");
        if (!TextUtils.isEmpty(type)) {
            Map<String, String> params = new HashMap<>();
            params.put("groupId", type);
            // The load-more listener uses the same page size of six, so page numbers mean the same
            // rows in both requests.
            params.put("pageSize","6");
            params.put("pageNum",pageNum+"");
            presenter.loadShops(params);
        }

    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hideLoading();
                ShopItem shopItem= (ShopItem) adapter.getData().get(position);
                Intent intent=new Intent(activity,ShopDetailsActivity.class);
                Intent groupBookingIntent=new Intent(activity,GroupBookingDetailsActivity.class);
                intent.putExtra("itemId",shopItem.getItemId());
                groupBookingIntent.putExtra("itemId",shopItem.getItemId());
                // activityType must be a numeric string or parseInt throws. The value 4 opens the
                // group-booking screen and any other value opens the shop details screen; both
                // intents carry the same itemId.
                if (Integer.parseInt(shopItem.getActivityType())==4){
                    activity.startActivity(groupBookingIntent);
                }else {
                    activity.startActivity(intent);
                }

            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reuses the current pageNum, which showShops has already advanced. After page 1
                // of a three-page result, this requests page 2.
                Map<String, String> params = new HashMap<>();
                params.put("groupId", type);
                params.put("pageSize","6");
                params.put("pageNum",pageNum+"");
                presenter.loadShops(params);
            }
        },recyclerView);

    }

    @Override
    public void showShops(ShopsBean shops) {
        // pageNum still holds the page just received: page 1 replaces the list and later pages are
        // appended.
        if (pageNum==1){
            adapter.setNewData(shops.getData());
            adapter.loadMoreComplete();
        }else {
            adapter.loadMoreComplete();
            adapter.addData(shops.getData());
        }

        // Example with pageCount 3: page 1 sets pageNum to 2, page 2 sets it to 3, and page 3 ends
        // loading instead of incrementing. A pageCount of 0 or 1 ends loading after the first
        // page.
        if (pageNum>=shops.getPageCount()){
            //显示加载到底的提示
            adapter.loadMoreEnd();
        }else {
            pageNum++;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for starting activities from item clicks; the cast assumes the host context is an
        // Activity.
        activity= (Activity) context;
    }
}
