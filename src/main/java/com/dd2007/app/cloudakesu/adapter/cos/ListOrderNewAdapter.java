/*
 * Turns each order into a listitem_order_new row showing its first shop, that shop's first item,
 * the state name and the paid price. The order state decides which action buttons are visible.
 * Every button's tap goes to the adapter's item child click listener, where the owner acts by view
 * id.
 */
package com.dd2007.app.cloudakesu.adapter.cos;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.CosOrderListResponse;

/**
 * 订单列表适配器: the first shop and item of an order, its state and price, and the buttons its
 * state allows (their clicks go to the item child click listener).
 */
public class ListOrderNewAdapter extends BaseQuickAdapter<CosOrderListResponse.DataBean, BaseViewHolder> {

    public ListOrderNewAdapter() {
        super(R.layout.listitem_order_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, CosOrderListResponse.DataBean item) {
        // Requires at least one shop per order, since get(0) throws on an empty shop list.
        CosOrderInfoBean shop = item.getShopList().get(0);
        int state = item.getOrderState();
        // State names are taken from order_state_names by index; a state outside the array, such
        // as -1, gets an empty label.
        String[] stateNames = mContext.getResources().getStringArray(R.array.order_state_names);
        // Buttons by state: 0 shows tv_quxiao and tv_fukuan, 2 shows tv_wuliu and tv_shouhuo, 3
        // shows tv_xiaofeima and tv_dingdan, 4 or 5 shows tv_again_buy, and state 1 hides them
        // all. The visibility of tv_kefu is left as is, but its taps are still registered.
        helper.setText(R.id.tv_shop_name, shop.getShopName())
                .setText(R.id.tv_order_state, state >= 0 && state < stateNames.length ? stateNames[state] : "")
                .setText(R.id.tv_item_info, shop.getItems().isEmpty() ? "" : shop.getItems().get(0).getItemInfo())
                .setText(R.id.tv_price, "￥" + item.getRecordPayPrice())
                .setGone(R.id.tv_quxiao, state == 0)
                .setGone(R.id.tv_fukuan, state == 0)
                .setGone(R.id.tv_wuliu, state == 2)
                .setGone(R.id.tv_shouhuo, state == 2)
                .setGone(R.id.tv_xiaofeima, state == 3)
                .setGone(R.id.tv_dingdan, state == 3)
                .setGone(R.id.tv_again_buy, state == 4 || state == 5)
                .addOnClickListener(R.id.tv_again_buy, R.id.tv_dingdan, R.id.tv_quxiao, R.id.tv_shouhuo,
                        R.id.tv_fukuan, R.id.tv_wuliu, R.id.tv_xiaofeima, R.id.tv_kefu);
    }
}
