/*
 * Binds one points task row: the name, the reward text, an icon loaded by Glide, and an action
 * button whose label, colour and enabled state follow the task state. Each bind first resets the
 * button to its enabled green look, and only state 2 turns it gray and disabled. Taps on the
 * button go to the adapter's child-click listener.
 */
package com.dd2007.app.cloudakesu.adapter.shopIntegral;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.IntehralTaskBean;

/**
 * 商城积分获取任务列表适配器
 */
public class IntegralTaskListAdapter extends BaseQuickAdapter<IntehralTaskBean.DataBean, BaseViewHolder> {

    public IntegralTaskListAdapter() {
        super(R.layout.integral_task_list_item);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, IntehralTaskBean.DataBean bean) {
        helper.setText(R.id.tv_task_name, bean.getRuleName())
                .setText(R.id.tv_task_award, bean.getExplain());

        ImageView taskImage = helper.getView(R.id.img_task_imgae);

        // Loading through the application context ties the image request to the app's lifecycle
        // rather than to a screen.
        Glide.with(BaseApplication.getContext())
                .load(bean.getRuleIconUrl())
                .into(taskImage);
        //任务状态
        int state = bean.getTaskState();
        TextView completeText = helper.getView(R.id.tv_to_complete);
        // A recycled row may come from a finished task: restore the active look first.
        completeText.setEnabled(true);
        completeText.setBackground(BaseApplication.getContext().getResources().getDrawable(R.drawable.shape_solid_green_radius4));
        completeText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.white));
        if (state == -1 || state == 0) { //-1、0 显示去完成类的按钮
            if (bean.getRuleType() == 3) {// 积分获取（去购物）
                completeText.setText("去购物");
            } else if (bean.getRuleType() == 7) {// 积分获取（去缴费）
                completeText.setText("去缴费");
            } else {
                completeText.setText("去完成");
            }
        } else if (state == 1) {  //1可领取
            // State 1 keeps the reset green, enabled look and changes only the label.
            completeText.setText("去领取");
        } else if (state == 2) { //2表示任务已完成
            // A state outside -1 to 2 keeps the label the reused view had.
            completeText.setEnabled(false);
            completeText.setBackground(BaseApplication.getContext().getResources().getDrawable(R.drawable.shape_solid_gray_radius4));
            completeText.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.grayC3));
            completeText.setText("已完成");
        }

        // This is registered on every bind. In state 2 the button is disabled, and a disabled
        // Android view does not deliver clicks, so the listener fires only for the other states.
        helper.addOnClickListener(R.id.tv_to_complete);
    }
}
