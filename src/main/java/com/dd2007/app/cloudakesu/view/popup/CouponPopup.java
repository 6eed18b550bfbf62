/*
 * Shows a list of property-fee coupons in a popup that is 80% of the display width and half its
 * height. The constructor inflates the layout and fills a RecyclerView adapter with the given
 * coupons. It then wires two taps, the rl_home layout and any list item, and both of them dismiss
 * the popup.
 */
package com.dd2007.app.cloudakesu.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.ListFeePayCouponAdapter;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.CouponWYResponse;

import java.util.List;

//物业费缴纳优惠券选择弹窗
public class CouponPopup extends PopupWindow {
    private View contentView;

    public CouponPopup(Context context, List<CouponWYResponse.DataBean> coupons) {
        super(context);
        bindCoupons(context, coupons);
    }

    /**
     * The context is cast to Activity to read the display, so it must be one.
     */
    private void bindCoupons(final Context context, List<CouponWYResponse.DataBean> coupons) {
        contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popup_wyfee_pay_coupon, null);
        RelativeLayout rlHome = contentView.findViewById(R.id.rl_home);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ListFeePayCouponAdapter feePayCouponAdapter = new ListFeePayCouponAdapter();
        recyclerView.setAdapter(feePayCouponAdapter);
        // The coupon list goes straight to the adapter, so an empty list shows no rows.
        feePayCouponAdapter.setNewData(coupons);

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        setContentView(contentView);
        setWidth((int) (display.getWidth() * 0.8));
        // For example, a 1080x1920 display gives an 864x960 popup.
        setHeight((int) (display.getHeight() * 0.5));
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00));

        rlHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Item taps dismiss without reading the position, so no coupon choice is passed out of
        // this class.
        feePayCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                dismiss();
            }
        });
    }

}
