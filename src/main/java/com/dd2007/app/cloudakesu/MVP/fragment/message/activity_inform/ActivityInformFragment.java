/*
 * Shows a paged, refreshable list of activity notices. It asks ActivityInformPresenter for 10
 * items per page and gets each page back in showActivities. The field pageIndex is shared by the
 * first load, load-more, refresh and showActivities, and it decides whether a reply replaces the
 * list or is appended. Tapping an item sends a mark-read request and opens
 * ActivityInformGoodsActivity for that activity.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.message.activity_inform;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.MVP.activity.message.activity_inform.activityInformGoods.ActivityInformGoodsActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.ActivityInformAdapter;
import com.dd2007.app.cloudakesu.base.BaseFragment;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ActivityInformBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ActivityInformFragment extends BaseFragment implements
        ActivityInformContract.ActivityInformView, com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    private View rootView;
    private ActivityInformAdapter adapter;
    /**
     * One-based page number of the latest request; the value 1 makes the next reply replace the
     * list.
     */
    private int pageIndex = 1;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_my_money, container, false);
        ButterKnife.bind(this, rootView);
        // Setup runs once the views are bound, because initView uses the bound recycler view and
        // refresh layout.
        initView();
        initData();

        return rootView;
    }

    @Override
    protected void initView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ActivityInformAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_data, null));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter advances before the request, so the reply is appended rather than
                // replacing the list.
                pageIndex++;
                ((ActivityInformPresenter)presenter).requestActivities(pageIndex+""
                        ,"10");
            }
        },mRecyclerView);
        ((ActivityInformPresenter)presenter).requestActivities(pageIndex+"","10");
        // Pull-to-refresh only; load-more comes from the adapter listener above, and the first
        // page (1, size "10") has just been requested.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The fragment's own adapter field is used for typed data, because the listener's
                // parameter named adapter shadows it.
                ActivityInformBean.DataBean dataBean = ActivityInformFragment.this.adapter.getData().get(position);
                ((ActivityInformPresenter)presenter).markRead(dataBean.getId());
                // The item is redrawn, but no local field is changed first.
                adapter.notifyItemChanged(position);
                Bundle bundle = new Bundle();
                bundle.putString("title",dataBean.getActivityName());
                // The "id" extra holds the activity type id, not the item id that was marked read.
                bundle.putString("id",dataBean.getActivityTypeId());
                openActivity(ActivityInformGoodsActivity.class,bundle);
            }
        });
    }

    protected void initData() {
    }

    protected ActivityInformPresenter newPresenter() {
        // Unlike MessageTypeFragment, the tag is passed on unchanged.
        return new ActivityInformPresenter(tag);
    }

    @Override
    public void showActivities(ActivityInformBean bean) {
        hideLoading();

        mSmartRefreshLayout.finishRefresh();
        int size = bean.getData() == null ? 0 : bean.getData().size();
        if (bean != null) {
            // Page 1 replaces the data and re-enables load-more, which onRefresh turned off.
            if (pageIndex == 1) {
                adapter.setNewData(bean.getData());
                adapter.setEnableLoadMore(true);
            } else {
                adapter.addData(bean.getData());
            }
            adapter.loadMoreComplete();
            // Against a page size of 10: 0 items calls loadMoreEnd(false), 4 items calls
            // loadMoreEnd(true), and 10 items leaves load-more open.
            if (size == 0) {
                adapter.loadMoreEnd(false);
            } else if (size < 10) {
                adapter.loadMoreEnd(true);
            }
        } else {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void finishRefresh() {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Returns to page 1 and stops load-more until the refreshed first page arrives.
        pageIndex = 1;
        adapter.setEnableLoadMore(false);
        ((ActivityInformPresenter)presenter).requestActivities(pageIndex+"","10");
    }
}
