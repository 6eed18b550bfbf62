/*
 * Shows the recharge history of one card as a paged list inside a SmartRefreshLayout. The card
 * number comes from the intent extra "Cardno". initView sets up the refresh layout and the list,
 * then requests page 1 through RechargeHistoryPresenter. The adapter's load-more listener fetches
 * the later pages. Replies come back through showHistory or showMessage, and pageIndex is the page
 * the next request asks for; only showHistory advances it.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.smartRechargeNew.recharge_history;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.smart.recharge.ListRechargeHistoryAdapter;
import com.dd2007.app.cloudakesu.base.BaseActivity;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.RechargeHistoryResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RechargeHistoryActivity extends BaseActivity implements RechargeHistoryContract.RechargeHistoryView {

    /**
     * Holds the loaded rows and runs the load-more footer used for paging.
     */
    private ListRechargeHistoryAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Blocks load-more requests until a first page with rows has arrived, so the request sent from
     * initView is not repeated.
     */
    boolean firstLoad = true;

    private String cardNo;
    /**
     * Page to request next, starting at 1; showHistory increments it on every call, including
     * empty pages.
     */
    private int pageIndex = 1;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recharge_history);
    }

    protected RechargeHistoryPresenter newPresenter() {
        return new RechargeHistoryPresenter(tag);
    }

    @Override
    protected void initView() {
        setTitle("充电记录");
        attachView(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        // The refresh layout is configured before the list is built.
        initRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListRechargeHistoryAdapter();
        // The empty layout shows while the adapter has no rows.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_data, null));
        recyclerView.setAdapter(adapter);

        // A missing extra gives null here, and that null is sent as the card number.
        cardNo = getIntent().getStringExtra("Cardno");
        ((RechargeHistoryPresenter) presenter).requestHistory(cardNo, pageIndex);
    }

    /**
     * Load-more on the refresh layout is switched off, which leaves the adapter's load-more as the
     * only source of page requests.
     */
    private void initRefresh()
    {
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setRefreshHeader(new com.scwang.smartrefresh.layout.header.ClassicsHeader(this));
    }

    @Override
    protected void initListener() {
        // The listener is tied to recyclerView so that reaching the end of the list calls it; it
        // requests the current pageIndex.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!firstLoad) {
                    ((RechargeHistoryPresenter) presenter).requestHistory(cardNo, pageIndex);
                }
            }
        }, recyclerView);
    }

    /**
     * Also reached when the server returns a false state. The base handling runs before the
     * refresh layout call; a page asked for by load-more then ends it.
     */
    @Override
    public void showMessage(String error) {
        super.showMessage(error);
        mSmartRefresh.finishRefresh();
        adapter.loadMoreEnd();
    }

    /**
     * Example: page 1 with 20 rows replaces the data, clears firstLoad and sets pageIndex to 2.
     * Page 2 with 5 rows is appended after loadMoreComplete. An empty page 3 calls loadMoreEnd and
     * still moves pageIndex to 4.
     */
    @Override
    public void showHistory(RechargeHistoryResponse response) {
        if (response.getData() == null || response.getData().isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            if (pageIndex == 1) {
                adapter.setNewData(response.getData());
                firstLoad = false;
            } else {
                adapter.loadMoreComplete();
                adapter.addData(response.getData());
            }
        }
        pageIndex++;
    }

}
