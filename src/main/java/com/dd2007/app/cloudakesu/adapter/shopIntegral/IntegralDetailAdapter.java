/*
 * Binds one points-history row: the rule name, the time and a signed point amount whose sign and
 * colour are chosen by the rule type.
 */
package com.dd2007.app.cloudakesu.adapter.shopIntegral;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.IntegralDetailListBean;

/**
 * 商城积分详情列表适配器
 */
public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralDetailListBean.DataBean, BaseViewHolder> {

    public IntegralDetailAdapter() {
        super(R.layout.integral_detail_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailListBean.DataBean bean) {
        // Rule types below 8 get a plus sign in themeRed, and 8 and above get a minus sign in
        // gray. For example, integral 20 shows "+20" for type 3 and "-20" for type 9.
        if(bean.getRuleType()<8){
            helper.setText(R.id.tv_detail_text, bean.getRuleName())
                    .setText(R.id.tv_detail_time, bean.getCreateTime())
                    .setText(R.id.tv_detail_number, "+"+bean.getIntegral());
            // The colour is set on every bind in both branches, so a reused row never keeps the
            // other branch's colour.
            TextView detailNum = helper.getView(R.id.tv_detail_number);
            detailNum.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.themeRed));
        }else{
            helper.setText(R.id.tv_detail_text, bean.getRuleName())
                    .setText(R.id.tv_detail_time, bean.getCreateTime())
                    .setText(R.id.tv_detail_number, "-"+bean.getIntegral());
            TextView detailNum = helper.getView(R.id.tv_detail_number);
            detailNum.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.gray_999999));
        }
    }

}
