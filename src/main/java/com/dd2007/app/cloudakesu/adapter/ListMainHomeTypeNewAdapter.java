/*
 * Binds the property-chosen grid entries to the same item_main_home_type cell as the fixed grid.
 * The name is set directly, but the icon comes from a remote address and is loaded with Glide.
 */
package com.dd2007.app.cloudakesu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.WyTopModelResponse;

import java.util.List;

/**
 * One page of the property grid a property chose: icon (from its address) and name per item.
 */
public class ListMainHomeTypeNewAdapter extends BaseQuickAdapter<WyTopModelResponse.DataBean.ChooseDataBean, BaseViewHolder> {

    public ListMainHomeTypeNewAdapter(List<WyTopModelResponse.DataBean.ChooseDataBean> data) {
        super(R.layout.item_main_home_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WyTopModelResponse.DataBean.ChooseDataBean item) {
        helper.setText(R.id.tv_type_name, item.getName());
        // mContext is filled by the base adapter when rows are created, so it is set here. Glide
        // loads the image asynchronously, and a new request on the same ImageView replaces an
        // earlier one on a recycled cell.
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.iv_type_icon));
    }
}
