/*
 * Shows the share-records tab by inflating a single-RecyclerView layout without attaching it to
 * the container. Nothing here fills the list.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.ShareRecordsFrag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseFragment;

/**
 * The share (invitation) records tab: an empty list.
 */
public class ShareRecordsFragment extends BaseFragment {

    /**
     * Use this factory instead of the constructor, because values stored with setArguments survive
     * when the fragment is recreated.
     */
    public static ShareRecordsFragment newInstance(String type) {
        ShareRecordsFragment fragment = new ShareRecordsFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recyclerview_single, container, false);
    }
}
