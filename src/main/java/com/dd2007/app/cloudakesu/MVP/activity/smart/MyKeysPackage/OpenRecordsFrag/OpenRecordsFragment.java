/*
 * Shows one paged list of records whose kind is fixed by the "type" argument. setupRecyclerView
 * requests page 1 through the presenter and installs the matching adapter, and
 * setLoadMoreListeners then hooks that adapter's load-more callback to request pageIndex again.
 * Results come back through showOpenRecords or showSuperOpenRecords, which replace or append rows
 * and advance pageIndex, while showLoadError ends load-more on whichever adapter exists.
 * pageIndex, firstLoad and the single non-null adapter are the state these methods share.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.smart.MyKeys.OpenRecordAdapter;
import com.dd2007.app.cloudakesu.adapter.smart.MyKeys.OpenSuperRecordAdapter;
import com.dd2007.app.cloudakesu.base.BaseFragment;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.DoorOpenRecordResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;

import java.util.List;

public class OpenRecordsFragment extends BaseFragment implements OpenRecordsContract.OpenRecordsView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private View rootView;

    private OpenRecordAdapter openRecordAdapter;
    private OpenSuperRecordAdapter superOpenRecordAdapter;
    /**
     * Read again by the super-screen load-more listener to choose between the two endpoints that
     * share OpenSuperRecordAdapter.
     */
    String openType;
    /**
     * Next page to request, 1-based; only the show methods advance it, so a failed request leaves
     * it unchanged.
     */
    private int pageIndex = 1;
    /**
     * Holds back the door-record load-more listener until page 1 is shown; the super-screen
     * listener does not check it.
     */
    private boolean firstLoad = true;

    /**
     * Every presenter call here casts to OpenRecordsPresenter, so newPresenter must keep returning
     * that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Stores type under "type". setupRecyclerView reads it to pick both the endpoint and the
     * adapter.
     */
    public static OpenRecordsFragment newInstance(String type) {
        OpenRecordsFragment fragment = new OpenRecordsFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.recyclerview_single, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupRecyclerView must run first, because setLoadMoreListeners attaches only to adapters
        // that are already non-null.
        setupRecyclerView();
        setLoadMoreListeners();
    }

    protected void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Needs a non-null "type" argument, as newInstance supplies; otherwise equals throws
        // NullPointerException.
        openType = getArguments().getString("type");
        // The super-screen and intercom types both use OpenSuperRecordAdapter and differ only in
        // the request sent; any other string falls through to door records and OpenRecordAdapter.
        if (openType.equals("超级屏开门记录")) {
            ((OpenRecordsPresenter) presenter).loadSuperOpenRecords(pageIndex);
            superOpenRecordAdapter = new OpenSuperRecordAdapter();
            superOpenRecordAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_data, null));
            recyclerView.setAdapter(superOpenRecordAdapter);
        } else if (openType.equals("对讲记录")) {
            ((OpenRecordsPresenter) presenter).loadIntercomRecords(pageIndex);
            superOpenRecordAdapter = new OpenSuperRecordAdapter();
            superOpenRecordAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_data, null));
            recyclerView.setAdapter(superOpenRecordAdapter);
        } else {
            ((OpenRecordsPresenter) presenter).loadOpenRecords(pageIndex);
            openRecordAdapter = new OpenRecordAdapter();
            openRecordAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_data, null));
            recyclerView.setAdapter(openRecordAdapter);
        }
    }

    protected void setLoadMoreListeners() {
        if (openRecordAdapter != null) {
            openRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (!firstLoad) {
                        ((OpenRecordsPresenter) presenter).loadOpenRecords(pageIndex);
                    }
                }
            }, recyclerView);
        }

        if (superOpenRecordAdapter != null) {
            superOpenRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (openType.equals("超级屏开门记录")) {
                        ((OpenRecordsPresenter) presenter).loadSuperOpenRecords(pageIndex);
                    } else if (openType.equals("对讲记录")) {
                        ((OpenRecordsPresenter) presenter).loadIntercomRecords(pageIndex);
                    }
                }
            }, recyclerView);
        }
    }

    protected OpenRecordsPresenter newPresenter() {
        return new OpenRecordsPresenter(tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showOpenRecords(DoorOpenRecordResponse response) {
        List<DoorOpenRecordResponse.DataBean> data = response.getData();
        // Page 1 replaces the list and clears firstLoad; later pages finish the pending load-more
        // and append.
        if (pageIndex == 1) {
            openRecordAdapter.setNewData(data);
            firstLoad = false;
        } else {
            openRecordAdapter.loadMoreComplete();
            openRecordAdapter.addData(data);
        }
        // Example: with pageCount 3, showing page 3 makes pageIndex 4, which is greater than 3, so
        // loadMoreEnd stops further requests; with pageCount 0 the first page already ends
        // loading.
        pageIndex++;
        if (pageIndex > response.getParms().getPageCount()) {
            openRecordAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showSuperOpenRecords(SuperOpenRecordResponse response) {
        List<SuperOpenRecordResponse.DataBean> data = response.getData();
        if (pageIndex == 1) {
            superOpenRecordAdapter.setNewData(data);
            firstLoad = false;
        } else {
            superOpenRecordAdapter.loadMoreComplete();
            superOpenRecordAdapter.addData(data);
        }
        pageIndex++;
        // Same paging rule, but here pageCount is read from the response itself rather than from
        // its parms object.
        if (pageIndex > response.getPageCount()) {
            superOpenRecordAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showLoadError() {
        // After an error the list stops asking for pages and pageIndex stays where it was.
        if (openRecordAdapter != null) {
            openRecordAdapter.loadMoreEnd();
        }

        if (superOpenRecordAdapter != null) {
            superOpenRecordAdapter.loadMoreEnd();
        }
    }
}
