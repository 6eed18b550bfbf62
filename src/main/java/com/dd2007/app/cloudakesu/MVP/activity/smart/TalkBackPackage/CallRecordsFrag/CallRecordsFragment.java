/*
 * Shows a paged list of talkback call records for one room. A host hands over a room with
 * setRoomAndLoad, which restarts at page 1 and asks the presenter for records. The presenter's
 * callback passes the parsed answer to showCallRecords, which replaces or appends rows, moves
 * pageIndex on, and ends or completes load-more. Scrolling to the list's end fires the adapter's
 * load-more listener, which asks for the next page of the same room. Rooms of type 0 send no
 * request, and neither does anything before a room is set.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.CallRecordsFrag;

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
import com.dd2007.app.cloudakesu.adapter.smart.talkback.CallRecordZZWAdapter;
import com.dd2007.app.cloudakesu.base.BaseFragment;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.TalkbackRoomBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.CallRecordsResponse;

import java.util.ArrayList;

/**
 *  @desc : 对讲 - 呼叫记录
 */
public class CallRecordsFragment extends BaseFragment implements CallRecordsContract.CallRecordsView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private View rootView;

    private CallRecordZZWAdapter callRecordsAdapter;
    /**
     * Next page to request; it counts from 1 and advances only when a response reaches
     * showCallRecords, so a failed request leaves it unchanged.
     */
    private int pageIndex = 1;

    /**
     * Room whose records are shown; it is null until setRoomAndLoad, and its getZzwRoom() value
     * supplies the propertyId sent with each request.
     */
    private TalkbackRoomBean roomBean;

    public static CallRecordsFragment newInstance() {
        Bundle args = new Bundle();
        CallRecordsFragment fragment = new CallRecordsFragment();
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
        assert getArguments() != null;

        initView();
        initListener();

    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        callRecordsAdapter = new CallRecordZZWAdapter();
        // The empty view appears whenever the adapter holds no rows, including after a type 0 room
        // or a false server state clears the list.
        callRecordsAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_data, null));
        recyclerView.setAdapter(callRecordsAdapter);
    }

    @Override
    protected void initListener() {
        callRecordsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadCallRecords();
            }
        }, recyclerView);
    }

    /**
     * The base class's tag becomes the token that the model's BaseModel is built with.
     */
    protected CallRecordsPresenter createPresenter() {
        return new CallRecordsPresenter(tag);
    }

    private void loadCallRecords() {
        // Guards both the first load and every load-more: with no room, or a room of type 0,
        // nothing is requested and pageIndex stays as it is.
        if (roomBean == null || roomBean.getRoomType() == 0) {
            return;
        }

        String propertyId = roomBean.getZzwRoom().getPropertyId();
        ((CallRecordsPresenter) presenter).loadCallRecords(propertyId, pageIndex);
    }

    /**
     * Must be called after the view is created, because it uses the adapter set up in initView and
     * the presenter.
     */
    public void setRoomAndLoad(TalkbackRoomBean roomBean) {
        this.roomBean = roomBean;

        // 请求呼叫记录数据
        pageIndex = 1;
        // A room that never loads shows no records, not the previous room's.
        if (roomBean.getRoomType() == 0) {
            callRecordsAdapter.setNewData(new ArrayList<>());
        }
        loadCallRecords();
    }

    @Override
    public void showCallRecords(CallRecordsResponse recordsResponse) {
        if (recordsResponse == null) {
            callRecordsAdapter.setNewData(new ArrayList<>());
            return;
        }
        CallRecordsResponse.ParmsBean parmsBean = recordsResponse.getParms();

        // When pageIndex is still 1, this answers the first request for the room, so the rows
        // replace the earlier list and load-more is turned back on after any previous end.
        if (pageIndex == 1) {
            callRecordsAdapter.setNewData(recordsResponse.getData());
            callRecordsAdapter.setEnableLoadMore(true);
        } else {
            callRecordsAdapter.addData(recordsResponse.getData());
        }
        pageIndex++;

        // The end is judged from the server's page fields, not from pageIndex. For example,
        // pageCount 3 with a returned pageIndex 3 ends load-more and hides the footer, while a
        // returned pageIndex 2 only completes it, so the next scroll asks for more.
        if (parmsBean.getPageCount() == parmsBean.getPageIndex()) {
            callRecordsAdapter.loadMoreEnd(true);
        } else {
            callRecordsAdapter.loadMoreComplete();
        }
    }
}
