/*
 * Shows each home activity module as an image; the list item itself is the drawable resource id.
 */
package com.dd2007.app.cloudakesu.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;

/**
 * The home page's activity modules: one picture (a drawable id) per module.
 */
public class ListMainHomeActivityModuleAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ListMainHomeActivityModuleAdapter(Context context) {
        super(R.layout.item_main_home_module);
        // Puts the given context into the base adapter's mContext, so it is set from construction
        // rather than only once rows are created.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_module, item);
    }
}
