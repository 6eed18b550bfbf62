/*
 * Fills one item_popup_text row per area with the area's name; the owner supplies the areas and
 * handles taps.
 */
package com.dd2007.app.cloudakesu.adapter.cos;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.AreaDataBean;

/**
 * The areas of one level, by name.
 */
public class SelectAreaDataAdapter extends BaseQuickAdapter<AreaDataBean, BaseViewHolder> {

    public SelectAreaDataAdapter() {
        super(R.layout.item_popup_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaDataBean item) {
        // Only the name is shown; other fields stay in the bean, and the owner reads them by
        // position.
        helper.setText(R.id.tv_item_text, item.getAreaName());
    }
}
