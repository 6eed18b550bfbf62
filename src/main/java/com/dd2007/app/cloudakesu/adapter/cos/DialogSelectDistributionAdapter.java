/*
 * Lists delivery type names in item_popup_option rows and marks one of them through the text
 * view's selected state.
 */
package com.dd2007.app.cloudakesu.adapter.cos;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;

/**
 * The delivery types of an item; the selected one is highlighted.
 */
public class DialogSelectDistributionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is marked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public DialogSelectDistributionAdapter() {
        super(R.layout.item_popup_option);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redraws every row, so the old mark is cleared while the new one is set.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_text, item);
        helper.getView(R.id.tv_item_text).setSelected(helper.getAdapterPosition() == selectedPosition);
    }
}
