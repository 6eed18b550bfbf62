/*
 * Binds each review string to the text of a listitem_store_evaluate row, in list order; no click
 * handling is wired here.
 */
package com.dd2007.app.cloudakesu.adapter.cos;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;

/**
 * The review rows of a shop: one text each.
 */
public class ListStoreEvaluateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ListStoreEvaluateAdapter() {
        super(R.layout.listitem_store_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_evaluate_content, item);
    }
}
