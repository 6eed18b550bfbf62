/*
 * Binds a caller-supplied list of grid entries, each carrying a drawable id and a name, to
 * item_main_home_type cells in list order.
 */
package com.dd2007.app.cloudakesu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.MainHomeTypeBean;

import java.util.List;

/**
 * The home page's fixed property grid: icon and name per item.
 */
public class ListMainHomeTypeAdapter extends BaseQuickAdapter<MainHomeTypeBean, BaseViewHolder> {
    private String biaoshi;

    public ListMainHomeTypeAdapter(List<MainHomeTypeBean> data) {
        // The list given here is the initial data shown.
        super(R.layout.item_main_home_type, data);
    }

    /**
     * The house type of the current house ("2018": the property web system).
     */
    public void setBiaoshi(String biaoshi) {
        this.biaoshi = biaoshi;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainHomeTypeBean item) {
        // getIcon is used as a local drawable resource id, where the property-chosen grid loads
        // its icons from an address.
        helper.setImageResource(R.id.iv_type_icon, item.getIcon())
                .setText(R.id.tv_type_name, item.getName());
    }
}
