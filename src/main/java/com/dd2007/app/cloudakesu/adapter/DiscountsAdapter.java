/*
 * Binds coupons to item_popup_action rows whose action label and click meaning are fixed by the
 * claimMode chosen at construction. Each bind wires the action view to hand its coupon to one
 * optional listener, which the owner supplies through setOnDiscountClickListener.
 */
package com.dd2007.app.cloudakesu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.PreferentialListBean;

/**
 * Coupons with a button each; in claim mode the button claims the coupon, else it uses it.
 */
public class DiscountsAdapter extends BaseQuickAdapter<PreferentialListBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime: true labels every button 领取, false labels it 使用.
     */
    private final boolean claimMode;
    private OnDiscountClickListener onDiscountClickListener;

    public interface OnDiscountClickListener {
        void onDiscountClick(PreferentialListBean bean);
    }

    public DiscountsAdapter(boolean claimMode) {
        super(R.layout.item_popup_action);
        this.claimMode = claimMode;
    }

    public void setOnDiscountClickListener(OnDiscountClickListener listener) {
        onDiscountClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PreferentialListBean item) {
        helper.setText(R.id.tv_item_text, item.getPreferentialName())
                .setText(R.id.tv_item_action, claimMode ? "领取" : "使用");
        // The click handler is reinstalled on every bind and replaces the one a recycled row
        // carried, so a tap reports the coupon the row now shows. The listener is read at tap
        // time, so it may be set after binding; while it is null the tap does nothing.
        helper.getView(R.id.tv_item_action).setOnClickListener(v -> {
            if (onDiscountClickListener != null) {
                onDiscountClickListener.onDiscountClick(item);
            }
        });
    }
}
