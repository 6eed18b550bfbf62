/*
 * Shows store evaluations as a vertical RecyclerView list inflated from fragment_store_evaluate.
 * onCreateView binds the views, then runs initView and initListener in that order. initView gives
 * the adapter three empty strings, so three rows appear with no data behind them. The presenter it
 * creates has empty result callbacks, so no request result changes the screen.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.cos.storeEvaluate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.cos.ListStoreEvaluateAdapter;
import com.dd2007.app.cloudakesu.base.BaseFragment;
import com.dd2007.app.cloudakesu.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class StoreEvaluateFragment extends BaseFragment implements StoreEvaluateContract.StoreEvaluateView{

    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.frag_eavluate_recy)
    RecyclerView fragEavluateRecy;
    private ListStoreEvaluateAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_store_evaluate, container, false);
        // Binding has to come before initView, because initRecyclerView uses the bound
        // fragEavluateRecy field.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initListener();
        return rootView;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        fragEavluateRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ListStoreEvaluateAdapter();
        fragEavluateRecy.setAdapter(adapter);
        //占位数据
        List<String> list = new ArrayList<>();
        // Each of the three entries becomes one adapter row whose item is an empty string.
        list.add("");
        list.add("");
        list.add("");
        adapter.setNewData(list);

    }

    @Override
    protected void initListener() {

    }

    protected StoreEvaluatePresenter newPresenter() {
        return new StoreEvaluatePresenter(tag); }

    @Override
public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound field; the Unbinder throws if it is called a second time for the same
        // binding.
        unbinder.unbind();
    }

}
