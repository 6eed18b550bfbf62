/*
 * Binds one points-exchange item: the name and cost text depend on the activity type, and the item
 * image is loaded with Glide.
 */
package com.dd2007.app.cloudakesu.adapter.shopIntegral;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.IntegralAueryItemsPreferentialBean;

/**
 * 商城积分兑换商品列表适配器
 */
public class IntegralGoodsListAdapter extends BaseQuickAdapter<IntegralAueryItemsPreferentialBean.DataBean, BaseViewHolder> {

    public IntegralGoodsListAdapter() {
        super(R.layout.integral_goods_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralAueryItemsPreferentialBean.DataBean bean) {
       //兑换类型7 兑换券  6 商品
        //兑换类型7 兑换券
        if (bean.getActivityType() == 7) {
            helper.setText(R.id.tv_goods_name, bean.getPreferentialName())
                    .setText(R.id.tv_goods_award, bean.getExchangeIntegrals() + "积分");
        //兑换类型6 商品
        }else if(bean.getActivityType()==6){
            // Here exchangeIntegrals 100 and activityPrices 9.9 give "100积分+￥9.9", while type 7
            // would show only "100积分".
            helper.setText(R.id.tv_goods_name, bean.getItemSpuName())
                    .setText(R.id.tv_goods_award, bean.getExchangeIntegrals() + "积分+￥" + bean.getActivityPrices());
        }
        // The image loads for every activity type, while the name and cost views are written only
        // for types 6 and 7.
        ImageView goodsimgae = helper.getView(R.id.img_goods_imgae);

        Glide.with(BaseApplication.getContext())
                .load(bean.getImagePath())
                .into(goodsimgae);
    }
}
