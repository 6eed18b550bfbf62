/*
 * Renders a two-level shop list: each outer row shows a second-level category and hosts a nested
 * ShopItemRecyclerAdapter holding its goods. A tap on an item's add button travels from the inner
 * adapter's child click to the shared view's selectItem, carrying the tapped ShopItem.
 */
package com.dd2007.app.cloudakesu.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.MVP.fragment.main_serve_shops.ShopsContract;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopsListBean;

/**
 * One row per second-level category: its name and its items; an item's add button goes to the
 * view's selectItem.
 */
public class ShopsSecondCategoryAdapter extends BaseQuickAdapter<ShopsListBean, BaseViewHolder> {
    private final ShopsContract.ServeShopsView shopsView;

    public ShopsSecondCategoryAdapter(ShopsContract.ServeShopsView shopsView) {
        super(R.layout.listitem_shop_second_category);
        this.shopsView = shopsView;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopsListBean item) {
        // getCategoryBean must be non-null for every row, because its name is read without a
        // check.
        helper.setText(R.id.tv_category_name, item.getCategoryBean().getCategory_name());
        RecyclerView items = helper.getView(R.id.rv_items);
        // A fresh inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous category's goods.
        ShopItemRecyclerAdapter adapter = new ShopItemRecyclerAdapter();
        items.setLayoutManager(new LinearLayoutManager(mContext));
        items.setAdapter(adapter);
        // With no shops bean, the new inner adapter stays empty and the category shows its name
        // with no items.
        if (item.getShopsBean() != null) {
            adapter.setNewData(item.getShopsBean().getData());
        }
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Here the parameter adapter is the inner adapter that raised the click, so
                // position indexes that category's goods; position 2 selects its third item.
                shopsView.selectItem((ShopItem) adapter.getData().get(position));
            }
        });
    }
}
