package com.dd2007.app.cloudakesu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopItem;

/**
 * Shop items in a grid: picture, name and price.
 */
public class ShopItemRecyclerAdapter extends BaseQuickAdapter<ShopItem, BaseViewHolder> {

    public ShopItemRecyclerAdapter() {
        super(R.layout.item_shop_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopItem item) {
        helper.setText(R.id.tv_item_name, item.getItemName())
                .setText(R.id.tv_item_price, "¥" + item.getItemPrice());
        Glide.with(mContext).load(item.getImagePath()).into((ImageView) helper.getView(R.id.iv_item_image));
    }
}
