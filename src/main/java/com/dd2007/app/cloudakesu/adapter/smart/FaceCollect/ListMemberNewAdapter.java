/*
 * Binds household members to listitem_member_new rows and registers the row button as a child
 * click. The owner decides what the button does from whether the member already has a face file
 * path.
 */
package com.dd2007.app.cloudakesu.adapter.smart.FaceCollect;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.FaceCollectHomeBean;

/**
 * A household member: name, mobile, owner or tenant, and a button that views the face or
 * collects one.
 */
public class ListMemberNewAdapter extends BaseQuickAdapter<FaceCollectHomeBean, BaseViewHolder> {

    public ListMemberNewAdapter() {
        // Null data makes the base adapter start from an empty list.
        super(R.layout.listitem_member_new, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceCollectHomeBean item) {
        // Any sign other than "tenantMember", including null, shows 业主. An empty or null file path
        // labels the button 采集人脸; any other path labels it 查看详情.
        helper.setText(R.id.tv_member_name, item.getName())
                .setText(R.id.tv_member_mobile, item.getMobile())
                .setText(R.id.tv_member_sign, "tenantMember".equals(item.getSign()) ? "租户" : "业主")
                .setText(R.id.tv_member_btn, TextUtils.isEmpty(item.getFilepath()) ? "采集人脸" : "查看详情")
                .addOnClickListener(R.id.tv_member_btn);
    }
}
