/*
 * Draws a single-selection category list in the layout passed in. Each row is coloured by whether
 * its layout position equals the stored selection and by the mode. Selection changes go through
 * setSelectedPosition, which redraws every row.
 */
package com.dd2007.app.cloudakesu.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopCategoryBean;

/**
 * A one-line category list with one selected row (the first until another is picked).
 */
public class SingleTextAdapter extends BaseQuickAdapter<ShopCategoryBean.DataBean, BaseViewHolder> {
    private final Context context;
    /**
     * Starts at 0, so the first row is selected until the owner picks another.
     */
    private int selectedPosition;
    /**
     * 0: selected green with white text; 1: selected white with green text, others grey.
     */
    private int mode;

    public SingleTextAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * Does not redraw, so set it before data arrives or follow it with setSelectedPosition.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCategoryBean.DataBean item) {
        helper.setText(R.id.tv_content, item.getCategory_name());
        boolean selected = helper.getLayoutPosition() == selectedPosition;
        // Any mode other than 1 colours like 0. Mode 1 gives green text on white when selected and
        // black on color_top_category_unselect_bg when not; mode 0 gives white on green when
        // selected and black on white when not.
        int text = selected ? (mode == 1 ? R.color.themeGreen : R.color.white) : R.color.black;
        int background = selected ? (mode == 1 ? R.color.white : R.color.themeGreen)
                : (mode == 1 ? R.color.color_top_category_unselect_bg : R.color.white);
        helper.setTextColor(R.id.tv_content, ContextCompat.getColor(context, text));
        helper.itemView.setBackgroundColor(ContextCompat.getColor(context, background));
    }
}
