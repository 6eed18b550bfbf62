/*
 * Shows coupons in item_popup_option rows and keeps one selected position. The owner reads it back
 * through getSelectedPosition to find the chosen coupon in the data.
 */
package com.dd2007.app.cloudakesu.adapter.cos;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.PreferentialListBean;

/**
 * Coupons to choose one from; the selected one is highlighted.
 */
public class ListSelectDiscountsAdapter extends BaseQuickAdapter<PreferentialListBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first coupon is marked as chosen before the user picks one.
     */
    private int selectedPosition;

    public ListSelectDiscountsAdapter() {
        super(R.layout.item_popup_option);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferentialListBean item) {
        helper.setText(R.id.tv_item_text, item.getPreferentialName());
        // Compared with the adapter position, so the mark stays with the right row after
        // recycling.
        helper.getView(R.id.tv_item_text).setSelected(helper.getAdapterPosition() == selectedPosition);
    }
}
