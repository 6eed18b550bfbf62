/*
 * Shows the charge-money history of one card as a list that pages in as the user scrolls. The card
 * number comes from the intent extra "Cardno". initView builds the list and requests page 1
 * through ChargeMoneyHistoryPresenter, and the adapter's load-more listener requests later pages
 * with the same card number. The presenter answers through showHistory or showMessage. The shared
 * pageIndex field is the page the next request asks for, and only showHistory advances it.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.smartRechargeNew.chargemoney_history;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.smart.recharge.ListChargeMoneyHistoryAdapter;
import com.dd2007.app.cloudakesu.base.BaseActivity;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.ChargeMoneyHistoryResponse;

public class ChargeMoneyHistoryActivity extends BaseActivity implements ChargeMoneyHistoryContract.ChargeMoneyHistoryView {


    /**
     * Holds the rows shown so far and drives the load-more footer; showHistory replaces or appends
     * its data.
     */
    private ListChargeMoneyHistoryAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stays true until a first page with rows arrives, so load-more callbacks before then send no
     * request and cannot duplicate the request made in initView.
     */
    boolean firstLoad = true;

    private String cardNo;
    /**
     * Page to request next, starting at 1; showHistory adds one after every call, including calls
     * with an empty page.
     */
    private int pageIndex = 1;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_chargemoney_history);
    }

    /**
     * newPresenter's return type matches the casts in initView and initListener, which treat the
     * inherited presenter as a ChargeMoneyHistoryPresenter.
     */
    protected ChargeMoneyHistoryPresenter newPresenter() {
        return new ChargeMoneyHistoryPresenter(tag);
    }

    @Override
    protected void initView() {
        setTitle("充值记录");
        // The view is attached before the request at the end of initView, because the presenter
        // answers through getView.
        attachView(this);
        setLeftButtonImage(R.mipmap.ic_back_black);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getDrawable(R.drawable.shape_divider));
        recyclerView.addItemDecoration(divider);
        adapter = new ListChargeMoneyHistoryAdapter();
        // The empty layout appears while the adapter holds no rows, for example when page 1 comes
        // back empty or never arrives.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_data, null));
        recyclerView.setAdapter(adapter);

        // getStringExtra gives null when the extra is absent, and that null is passed on unchanged
        // as the card number.
        cardNo = getIntent().getStringExtra("Cardno");
        ((ChargeMoneyHistoryPresenter) presenter).requestHistory(cardNo, pageIndex);
    }

    @Override
    protected void initListener() {
        // Binding to recyclerView lets the adapter call back when the list is scrolled to its end;
        // that callback then asks for the current pageIndex.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!firstLoad) {
                    ((ChargeMoneyHistoryPresenter) presenter).requestHistory(cardNo, pageIndex);
                }
            }
        }, recyclerView);
    }

    /**
     * Reached when the server returns a false state; a page asked for by load-more then ends it.
     */
    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
        adapter.loadMoreEnd();
    }

    /**
     * Example: page 1 brings 10 rows, so the data is replaced, firstLoad is cleared and pageIndex
     * becomes 2. Scrolling to the end requests page 2, which is appended. An empty page 3 ends
     * load-more, and pageIndex becomes 4.
     */
    @Override
    public void showHistory(ChargeMoneyHistoryResponse response) {
        if (response.getData() == null || response.getData().isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            // Page 1 replaces the adapter's data. Later pages first close the running load-more
            // and then append.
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
