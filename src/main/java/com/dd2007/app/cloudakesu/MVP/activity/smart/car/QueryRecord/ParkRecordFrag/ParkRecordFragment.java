/*
 * Shows parking records as a list that fills page by page. A request goes from the fragment to the
 * presenter's loadPage, which uses the model's HTTP call and returns parsed rows through
 * showRecords; these rows are appended to the records list the adapter displays. The first page is
 * requested only once the fragment is visible with an empty list, whether setUserVisibleHint
 * signals this or onViewCreated notices it. Later pages are requested when the adapter reports
 * that the end of the list was reached.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.car.QueryRecord.ParkRecordFrag;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseFragment;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartCarParkHistory;

import java.util.ArrayList;
import java.util.List;

public class ParkRecordFragment extends BaseFragment<ParkRecordPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, ParkRecordContract.ParkRecordView {

    private Activity activity;
    private View rootView;
    /**
     * Becomes true after a visibility-driven request check and is cleared when the fragment is
     * hidden again.
     */
    private boolean dataLoaded = false;
    /**
     * Set once setUserVisibleHint has run with a view present, so onViewCreated does not start a
     * second request.
     */
    private boolean visibleHintSeen;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ParkRecordAdapter adapter;
    private List<SmartCarParkHistory.DataBean> records;
    /**
     * The page number starts at 1 and is raised before each load-more request; showRecords also
     * uses pageSize to detect the last page.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    public ParkRecordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the context is not an Activity; the stored
        // activity later inflates the empty view.
        activity = (Activity) context;
    }

    public static ParkRecordFragment newInstance(String type) {
        ParkRecordFragment fragment = new ParkRecordFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetFlags();
    }

    private void resetFlags() {
        dataLoaded = false;
        visibleHintSeen = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView there is no adapter to fill, so the hint is ignored here and
        // onViewCreated handles a fragment that is already visible.
        if (rootView == null) {
            return;
        }
        visibleHintSeen = true;
        if (isVisibleToUser) {
            requestIfEmpty(true);
            dataLoaded = true;
        } else if (dataLoaded) {
            requestIfEmpty(false);
            dataLoaded = false;
        }
    }

    private void requestIfEmpty(boolean isVisibleToUser) {
        // Only an empty list triggers a request, so showing the tab again after rows have arrived
        // does not fetch again; the first showing calls loadPage(20, 1).
        if (isVisibleToUser && adapter != null && adapter.getData().size() == 0) {
            presenter.loadPage(pageSize, pageIndex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.template_rv_no_refresh, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        initListener();
        return rootView;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!visibleHintSeen && getUserVisibleHint()) {
            requestIfEmpty(true);
            dataLoaded = true;
        }
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ParkRecordAdapter();
        adapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.empty_data, null));
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        records = new ArrayList<>();
        // showRecords appends to this same list before refreshing the adapter.
        adapter.setNewData(records);
    }

    protected ParkRecordPresenter createPresenter() {
        return new ParkRecordPresenter(tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging stops here once showRecords has turned load-more off after a short page;
        // otherwise index 1 becomes 2 and rows 21 to 40 are requested.
        if (adapter.isLoadMoreEnable()) {
            pageIndex++;
            presenter.loadPage(pageSize, pageIndex);
        }
    }

    @Override
    public void showRecords(List<SmartCarParkHistory.DataBean> records) {
        if (records == null) {
            adapter.loadMoreEnd();
            return;
        }

        // A page smaller than pageSize, for example 13 of 20, is the last one; a full page keeps
        // paging on, and an empty next page then ends it.
        if (records.size() < pageSize) {
            adapter.setEnableLoadMore(false);
        }

        adapter.loadMoreComplete();
        this.records.addAll(records);
        adapter.replaceData(this.records);
    }
}
