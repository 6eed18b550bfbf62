/*
 * Lists open group-buy groups in item_popup_action rows. A tap on a row's action label is
 * forwarded, with that row's group, to the single listener the owner sets.
 */
package com.dd2007.app.cloudakesu.adapter.Marketing;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.InGroupBean;

/**
 * Open groups: who opened it, how many are missing, and a join button.
 */
public class InGroupAdapter extends BaseQuickAdapter<InGroupBean.DataBean, BaseViewHolder> {
    private OnGroupClickListener onGroupClickListener;

    public interface OnGroupClickListener {
        void onGroupClick(InGroupBean.DataBean dataBean);
    }

    public InGroupAdapter() {
        super(R.layout.item_popup_action);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        onGroupClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InGroupBean.DataBean item) {
        // Builds the line from the opener's name and the missing count, so user A with surplusNum
        // 2 reads "A 还差2人".
        helper.setText(R.id.tv_item_text, item.getUserName() + " 还差" + item.getSurplusNum() + "人")
                .setText(R.id.tv_item_action, "去参团");
        // Rebinding a recycled row replaces its click handler, so a tap reports the group now
        // displayed; while no listener is set the tap is a no-op.
        helper.getView(R.id.tv_item_action).setOnClickListener(v -> {
            if (onGroupClickListener != null) {
                onGroupClickListener.onGroupClick(item);
            }
        });
    }
}
