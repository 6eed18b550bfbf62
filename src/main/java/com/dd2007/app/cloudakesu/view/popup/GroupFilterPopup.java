/*
 * A full-width dropdown listing goods groups in a RecyclerView through SingleGroupTextAdapter. A
 * tap marks that row in the adapter, passes the row's group to the sort view and closes the popup.
 */
package com.dd2007.app.cloudakesu.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.MVP.fragment.cos.storeGoodsSort.StoreGoodsSortContract;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.cos.SingleGroupTextAdapter;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.CosMainItemsGroupResponse;

import java.util.List;

/**
 * Dropdown list of a shop's goods groups ("全部" first); a pick is marked, handed to the view's
 * onGroupSelected, and closes the popup.
 */
public class GroupFilterPopup extends PopupWindow {

    public GroupFilterPopup(Context context, List<CosMainItemsGroupResponse.DataBean> groups,
                            final StoreGoodsSortContract.StoreGoodsSortView listener) {
        // The last argument makes the popup focusable, so it takes touches and the back key;
        // together with setOutsideTouchable, a touch outside closes it.
        super(LayoutInflater.from(context).inflate(R.layout.popup_group_filter, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // A background drawable, here fully transparent, is needed for a PopupWindow to react to
        // outside touches and back on older Android versions.
        setBackgroundDrawable(new ColorDrawable(0));
        RecyclerView list = getContentView().findViewById(R.id.rv_group_filter);
        list.setLayoutManager(new LinearLayoutManager(context));
        final SingleGroupTextAdapter adapter = new SingleGroupTextAdapter(context, true);
        list.setAdapter(adapter);
        adapter.setNewData(groups);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Marks the row before dismissing, so the choice is still highlighted if this same
                // popup is shown again.
                adapter.setSelectedPosition(position);
                listener.onGroupSelected(adapter.getData().get(position));
                dismiss();
            }
        });
    }
}
