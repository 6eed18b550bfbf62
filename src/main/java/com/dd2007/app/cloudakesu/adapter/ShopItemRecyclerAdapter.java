/*
 * Shows one category's goods, with name and price, inside a nested list. Only addCart is
 * registered, so a tap elsewhere on a row raises no child click.
 */
package com.dd2007.app.cloudakesu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopItem;

/**
 * The items of one serve-tab row; the add button is a child click.
 */
public class ShopItemRecyclerAdapter extends BaseQuickAdapter<ShopItem, BaseViewHolder> {

    public ShopItemRecyclerAdapter() {
        super(R.layout.listitem_shop_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopItem item) {
        // The owning category adapter installs the child click listener that maps this position
        // back to its ShopItem.
        helper.setText(R.id.tv_item_name, item.getItemSpuName())
                .setText(R.id.tv_item_price, "￥" + item.getPrice())
                .addOnClickListener(R.id.addCart);
    }
}
