/*
 * Shows the groups passed in as a list, and reports a tapped group to the listener, if one is set,
 * without closing the popup. Only the close image and the close button dismiss it.
 */
package com.dd2007.app.cloudakesu.view.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.Marketing.InGroupAdapter;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.InGroupBean;

import java.util.List;

public class InGroupPopup extends BasePopupWindow {

    private InGroupAdapter adapter;
    private GroupSelectListener listener;
    private List<InGroupBean.DataBean> groupList;

    public void setListener(GroupSelectListener l) {
        listener = l;
    }

    /**
     * The list is handed to the adapter as given when the views are built, so it must be ready
     * before construction.
     */
    public InGroupPopup(Context context,  List<InGroupBean.DataBean> groupList) {
        super(context);
        this.groupList = groupList;
        setupViews();
    }

    public void setupViews() {

        super.initLayout(R.layout.layout_popup_ingroup);


        ImageView closeImage = contentView.findViewById(R.id.inGroup_closeImage);
        TextView closeButton = contentView.findViewById(R.id.inGroup_closeButton);
        RecyclerView inGroupRecyclerView = contentView.findViewById(R.id.inGroup_recyclerView);


        inGroupRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new InGroupAdapter();
        inGroupRecyclerView.setAdapter(adapter);
        adapter.setNewData(groupList);

        closeImage.setOnClickListener(v -> { dismiss();});


        // The adapter's own group-click callback is forwarded. Calling setListener later still
        // works, because the listener field is read at tap time.
        adapter.setOnGroupClickListener(new InGroupAdapter.OnGroupClickListener() {
            @Override
            public void onGroupClick(InGroupBean.DataBean dataBean) {
                if (listener != null) {
                    listener.onGroupSelected(dataBean);
                }

            }
        });


        closeButton.setOnClickListener(v -> { dismiss();});
    }

    public interface GroupSelectListener {
        void onGroupSelected(InGroupBean.DataBean dataBean);
    }
}
