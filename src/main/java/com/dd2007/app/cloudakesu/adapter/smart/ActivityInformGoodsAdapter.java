/*
 * Binds one goods row of an activity notice: the name, the current price, the struck-through
 * market price and a Glide-loaded image.
 */
package com.dd2007.app.cloudakesu.adapter.smart;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ActivityInformGoodsBean;

/**
 * 精彩活动通知商品列表适配器
 */
public class ActivityInformGoodsAdapter extends BaseQuickAdapter<ActivityInformGoodsBean.DataBean, BaseViewHolder> {

    public ActivityInformGoodsAdapter() {
        super(R.layout.listitem_activity_inform_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityInformGoodsBean.DataBean bean) {

        // tv_price shows the price and tv_price2 the struck market price, so 29 and 39 give "￥29"
        // and "￥39".
        helper.setText(R.id.tv_name, bean.getItemSpuName())
                .setText(R.id.tv_price, "￥" + bean.getPrice())
                .setText(R.id.tv_price2, "￥" + bean.getMarketPrice());

        TextView priceView = helper.getView(R.id.tv_price2);
        // Paint.setFlags replaces the whole flag set with the strike-through flag instead of
        // adding to it, and it is applied on each bind.
        priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        ImageView goodsimgae = helper.getView(R.id.img_goods);

        // Glide.with(view) ties the load to the lifecycle of the screen that holds the image view.
        Glide.with(goodsimgae)
                .load(bean.getImagePath())
                .into(goodsimgae);
    }
}
