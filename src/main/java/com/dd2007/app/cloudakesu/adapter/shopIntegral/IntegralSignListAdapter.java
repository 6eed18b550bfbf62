/*
 * Binds one day of a sign-in strip and shows exactly one of three sub-layouts: an empty
 * placeholder, a finished marker, or a day cell with a sign icon and a connecting line to its
 * right.
 */
package com.dd2007.app.cloudakesu.adapter.shopIntegral;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.IntegralSignInBean;

/**
 * 积分签到适配器
 */
public class IntegralSignListAdapter extends BaseQuickAdapter<IntegralSignInBean.DataBean.DataListBean, BaseViewHolder> {

    public IntegralSignListAdapter() {
        super(R.layout.integral_sign_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralSignInBean.DataBean.DataListBean bean) {
        //左边布局
        LinearLayout llLeftLayout = helper.getView(R.id.ll_sign_left);
        //中间空状态布局
        LinearLayout llCentreLayout = helper.getView(R.id.ll_sign_centre);
        //右边完成布局
        LinearLayout llRightLayout = helper.getView(R.id.ll_sign_right);
        //签到日期为空  显示中间空状态布局  签到状态为-1  显示右边完成布局   其他显示左边布局
        llLeftLayout.setVisibility(View.GONE);
        // All three start hidden on each bind, so a reused row that showed another layout before
        // ends up with only the one chosen below.
        llCentreLayout.setVisibility(View.GONE);
        llRightLayout.setVisibility(View.GONE);
        // An empty date is checked first, so a blank entry shows the placeholder even when its
        // state is -1.
        if (TextUtils.isEmpty(bean.getDate())) {
            llCentreLayout.setVisibility(View.VISIBLE);
        } else if (bean.getState() == -1) {
            llRightLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_sign_finish_text, bean.getDate());
        } else {
            llLeftLayout.setVisibility(View.VISIBLE);
            ImageView signState = helper.getView(R.id.iv_sign);
            helper.setText(R.id.tv_sign_time_text, bean.getDate());
            ImageView lineImgae = helper.getView(R.id.iv_line_right);
            // State 1 gets the complete icon and a green line, and any other state, such as 0,
            // gets the undone icon and a gray line.
            if (bean.getState() == 1) {
                signState.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_sign_complete));
                lineImgae.setBackgroundColor(mContext.getResources().getColor(R.color.themeGreen));
            } else {
                lineImgae.setBackgroundColor(mContext.getResources().getColor(R.color.grayEC));
                signState.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_sign_undone_l));
            }
            //位置为4的条目 线颜色为灰色
            if(helper.getAdapterPosition()==4){
                // This runs after the state check, so at adapter position 4 the line stays gray
                // even for state 1.
                lineImgae.setBackgroundColor(mContext.getResources().getColor(R.color.grayEC));
            }
        }
    }
}
