/*
 * Shows the door-open records for one room in a vertical list. newInstance packs the room id into
 * the fragment's arguments. onCreateView inflates a layout holding a single RecyclerView and binds
 * it, and onViewCreated reads the id back before setting up the list. QueryRecordActivity creates
 * this fragment with the house id of the stored room, or with an empty string when the user has no
 * rooms.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.TalkBackPackage.OpenRecordsFrag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseFragment;

public class OpenRecordsFragment extends BaseFragment implements OpenRecordsContract.OpenRecordsView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String roomId;
    private View rootView;

    /**
     * Stores the room id under "roomId".
     */
    public static OpenRecordsFragment newInstance(String roomId) {
        OpenRecordsFragment fragment = new OpenRecordsFragment();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.recyclerview_single, container, false);
        // Binding here, before onViewCreated runs, makes recyclerView non-null by the time
        // initView sets its layout manager.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a fragment made through newInstance carries arguments; one created any other way
        // has none, and this read cannot succeed.
        roomId = getArguments().getString("roomId");
        initView();
        loadData();
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initAdapter();

    }

    protected void loadData() {

    }
     private void initAdapter() {

    }

    @Override
    protected OpenRecordsPresenter createPresenter() {
        return new OpenRecordsPresenter(tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
