/*
 * Shows a share card for one item: title, price, an optional coupon label and a large image loaded
 * with Glide. A tap on one of three share rows passes a fixed key ("copy_url", "wx_share" or
 * "qq_share") to the ShareListener. The background tap and the dismiss icon close the card.
 */
package com.dd2007.app.cloudakesu.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.market.TbItemResponse;
import com.dd2007.app.cloudakesu.tools.ActivityRouter;

public class DiscountSharePopup extends BasePopupWindow {

    private ShareListener listener;

    /**
     * The layout is built inside bindData during construction. vipver_share is accepted but not
     * read in the code shown.
     */
    public DiscountSharePopup(Context context , TbItemResponse.DataBean bean , String vipver_share) {
        super(context);
        bindData(bean ,vipver_share  );
    }


    public void bindData(TbItemResponse.DataBean dataBean ,String vipver_share ) {

        super.initLayout(R.layout.layout_popup_discount_share);

        ActivityRouter.attach(context);
        setContentView(contentView);
        ImageView iv_dismiss = contentView.findViewById(R.id.iv_popup_dissmiss);

        ImageView iv_pict_url = contentView.findViewById(R.id.iv_pict_url);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_couponInfo = contentView.findViewById(R.id.tv_couponInfo);
        TextView tv_reserve_price = contentView.findViewById(R.id.tv_reserve_price);

        tv_title.setText(dataBean.getItemTitle());

        // Only when couponState equals 1 does the price show the final after-coupon price,
        // together with a label of the coupon amount. Any other value shows the plain item price
        // and hides the label.
        if(dataBean.getCouponState()==1){
            tv_couponInfo.setVisibility(View.VISIBLE);
            tv_reserve_price.setText("¥" + dataBean.getItemFinalPrice());
            tv_couponInfo.setText(dataBean.getCouponMoney() + "元券");

        }else{
            tv_couponInfo.setVisibility(View.GONE);
            tv_reserve_price.setText("¥" + dataBean.getItemPrice());
        }



        Glide.with(context).load(dataBean.getItemLargeImgUrl()).into(iv_pict_url);



        iv_dismiss.setOnClickListener(v ->
        {
            dismiss();
        });
        contentView.findViewById(R.id.rl_bg).setOnClickListener( (v->
        {
            dismiss();
        }));

        // Swallow clicks on the popup body so they don't reach the dismissing background
        contentView.findViewById(R.id.ll_popup).setOnClickListener( (v -> { } ));

        // The listener is called without a null check, so setShareListener must be called before
        // these rows can be tapped.
        contentView.findViewById(R.id.ll_copy_url).setOnClickListener( v -> { listener.onShare("copy_url"); });
        contentView.findViewById(R.id.ll_wx_share).setOnClickListener( v -> { listener.onShare("wx_share"); });
        contentView.findViewById(R.id.ll_qq_share).setOnClickListener( v -> { listener.onShare("qq_share"); });

    }


    public interface ShareListener {
        public void onShare(String shareMedia);
    }

    public void setShareListener(ShareListener l){
        listener = l;
    }

}
