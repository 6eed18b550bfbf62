/*
 * Binds goods to listitem_shop_item rows with name and price. Three child views are registered so
 * that their taps reach the adapter's item child click listener with the row position.
 */
package com.dd2007.app.cloudakesu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopItem;

/**
 * A shop's goods list: the row and its image open the item, the add button adds it to the cart.
 */
public class ShopItemListAdapter extends BaseQuickAdapter<ShopItem, BaseViewHolder> {

    public ShopItemListAdapter() {
        super(R.layout.listitem_shop_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopItem item) {
        // The price gets a ￥ prefix by concatenation; the owner tells ll_click_home, shopImage and
        // addCart apart by the id of the clicked view.
        helper.setText(R.id.tv_item_name, item.getItemSpuName())
                .setText(R.id.tv_item_price, "￥" + item.getPrice())
                .addOnClickListener(R.id.ll_click_home, R.id.shopImage, R.id.addCart);
    }
}
