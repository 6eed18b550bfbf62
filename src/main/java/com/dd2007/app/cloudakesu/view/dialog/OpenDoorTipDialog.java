/*
 * Shows a modal tip for a door-opening attempt in one of three states (opening, opened, failed).
 * The nested builder's build call inflates the layout, shows the section for the chosen type, and
 * wires up the close and ad handlers. For the success type, a three-second RxJava timer closes the
 * dialog on the main thread unless the close button disposes it first. Closing through this
 * class's dismiss also finishes the owner activity when that activity is OpenDoor. A stored ad
 * JSON string, if present, supplies an image loaded with Glide; tapping it may report a
 * put-of-record to the server and then opens a product, shop, routed page or web page.
 */
package com.dd2007.app.cloudakesu.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observable;

import com.bumptech.glide.Glide;
import com.dd2007.app.cloudakesu.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoor;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.cloudakesu.tools.ActivityRouter;
import com.dd2007.app.cloudakesu.tools.JsonUtils;
import com.dd2007.app.cloudakesu.tools.SpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;

public class OpenDoorTipDialog extends Dialog {

    /**
     * Only an Activity context becomes the owner; with any other context getOwnerActivity stays
     * null and dismiss finishes nothing.
     */
    public OpenDoorTipDialog(Context context, int theme) {
        super(context, theme);
        //如果是activity的context，把owner activity保存起来
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    /**
     * 为true时经由本类的dismiss关闭（宿主为OpenDoor时一并关闭宿主），否则只关闭弹窗
     */
    public void dismissDialog(boolean finishOwner) {
        if (finishOwner) {
            dismiss();
        } else {
            super.dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The window closes first; the instanceof test is already false for a null owner, so only
        // an OpenDoor host is finished.
        super.dismiss();
        //如果宿主activity是OpenDoor，关闭弹窗后也把activity关闭
        if (getOwnerActivity() instanceof OpenDoor) {
            if (getOwnerActivity() != null) {
                getOwnerActivity().finish();
            }
        }

    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        // Only delegates to Dialog and adds no behavior.
        super.setOnCancelListener(listener);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class OpenDoorTipBuilder {
        private Context context;
        private int type; //0，开门中  1，开门成功  2，开门失败
        private String failMessage;
        private ImageView adImage;
        private TextView openingText,failedText;
        /**
         * Set by build and read later by the timer and close handlers, so each build call replaces
         * the dialog they act on.
         */
        private OpenDoorTipDialog dialog;

        private LinearLayout successLayout,failedLayout;

        public OpenDoorTipBuilder(Context context) {
            this.context = context;
        }

        public OpenDoorTipBuilder setType(int type){
            this.type = type;
            return this;
        }

        public OpenDoorTipBuilder setFailMessage(String failMessage){
            this.failMessage = failMessage;
            return this;
        }

        /**
         * Non-null only after build runs with type 1. The close handler nulls it after use, so a
         * second click skips that step.
         */
        private io.reactivex.disposables.Disposable closeDisposable;

        /**
         * Call setType, and for type 2 setFailMessage, before build, since both are read only
         * here. Type defaults to 0 (opening) as an unset int field, and a type outside 0 to 2
         * leaves every section at its layout default visibility.
         */
        public OpenDoorTipDialog build() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new OpenDoorTipDialog(context,
                    R.style.NPDialog);
            View layout = inflater.inflate(R.layout.open_door_tip_layout, null);
            // Touches outside the window do not close the tip.
            dialog.setCanceledOnTouchOutside(false);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout close = layout.findViewById(R.id.close);
            successLayout = layout.findViewById(R.id.openingSuccess);
            failedLayout = layout.findViewById(R.id.openingFailed);
            failedText = layout.findViewById(R.id.tv_openingFailed);
            openingText = layout.findViewById(R.id.openingLayout);
            adImage = layout.findViewById(R.id.dialogContent);
            if (type == 0){ //开门中
                openingText.setVisibility(View.VISIBLE);
                successLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.GONE);
            }else if (type == 1){ //开门成功
                openingText.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
                failedLayout.setVisibility(View.GONE);
                //开门成功3秒后关闭
                closeDisposable = Observable.timer(3L, TimeUnit.SECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.functions.Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // Observable.timer emits a single 0L after three seconds, so the
                                // cast to Long matches the emitted value.
                                closeDialog((Long) o);
                            }
                            public void closeDialog(Long time) throws Exception{
                                // Skips the close if the dialog is no longer showing;
                                // dismissDialog(true) goes through the overridden dismiss, so an
                                // OpenDoor host is finished along with it.
                                if (dialog != null && dialog.isShowing()
                                        && !dialog.getOwnerActivity().isDestroyed()){
                                    dialog.dismissDialog(true);
                                }
                            }
                        });
            }else if (type == 2){ //开门失败
                openingText.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                // A null or empty message keeps the failure text defined in the layout.
                if (!TextUtils.isEmpty(failMessage)){
                    failedText.setText(failMessage);
                }
            }

            //关闭
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (closeDisposable != null){
                        // Stops a pending success timer so it cannot fire after this manual close.
                        closeDisposable.dispose();
                        closeDisposable = null;
                    }
                    // Passing true routes through the overridden dismiss, so closing by hand also
                    // finishes an OpenDoor host.
                    dialog.dismissDialog(true);
                }
            });

            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // Only the gravity changes; the attributes are read and written back unchanged.
            window.setAttributes(lp);
            //设置广告图片
            if (!TextUtils.isEmpty(SpUtils.getAdsenseJson()) && !SpUtils.getAdsenseJson().equals("null")) {
                // The stored string is skipped when empty or equal to the literal text null;
                // otherwise it is parsed into a single ad item whose URL Glide loads into the
                // image.
                AdListResponse.DataBean.AdsenseItemBean adsenseItemBean =JsonUtils.getGson().fromJson(SpUtils.getAdsenseJson(), AdListResponse.DataBean.AdsenseItemBean.class);
                Glide.with(context).load(adsenseItemBean.getUrl()).into(adImage);
            }

            //点击广告图片
            adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(SpUtils.getAdsenseJson()) && !SpUtils.getAdsenseJson().equals("null")){
                        // The JSON is read and parsed again at tap time, so the tap follows
                        // whatever ad is stored at that moment.
                        AdListResponse.DataBean.AdsenseItemBean adsenseItemBean = JsonUtils.getGson().fromJson(SpUtils.getAdsenseJson(), AdListResponse.DataBean.AdsenseItemBean.class);
                        //广告位置为3且带有跳转目标时上报
                        if (adsenseItemBean.getAdsenseUpType() == 3){
                            // Either field is enough: an up type of 3 with a link address but an
                            // empty link data id still reports.
                            if (!TextUtils.isEmpty(adsenseItemBean.getLinkAddress()) || !TextUtils.isEmpty(adsenseItemBean.getLinkDataId())){
                                reportPutOfRecord(adsenseItemBean.getPutofrecord(),"3");
                            }
                        }
                        //按跳转类型打开商品详情、店铺或按id跳转，其余打开链接
                        if (adsenseItemBean.getLinkType() == 1){
                            Intent intent = new Intent(context, ShopDetailsActivity.class);
                            intent.putExtra("itemId",adsenseItemBean.getLinkDataId());
                            context.startActivity(intent);
                        }else if (adsenseItemBean.getLinkType() == 2){
                            Intent intent = new Intent(context, StoreInfoActivity.class);
                            intent.putExtra("shopId",adsenseItemBean.getLinkDataId());
                            context.startActivity(intent);
                        }else if (adsenseItemBean.getLinkType() == 3){
                            // Type 3 and the default branch do nothing when their id or address is
                            // empty, while types 1 and 2 start their activity even with an empty
                            // id.
                            if (!TextUtils.isEmpty(adsenseItemBean.getLinkDataId())){
                                ActivityRouter.openPage(context,adsenseItemBean.getLinkDataId());
                            }
                        }else {
                            if (!TextUtils.isEmpty(adsenseItemBean.getLinkAddress())){
                                Intent intent = new Intent(context, WebWYActivity.class);
                                intent.putExtra("wy_url",adsenseItemBean.getLinkAddress());
                                context.startActivity(intent);
                            }
                        }
                    }
                }
            });

            return dialog;
        }

        /**
         * 点击广告后上报投放记录
         */
        private void reportPutOfRecord(String putOfRecordId, String type){
            // Builds a form POST with the uid cookie. When a user is logged in, the mobile token
            // is sent under both the mobileToken and token headers.
            PostFormBuilder postFormBuilder = new PostFormBuilder();
            postFormBuilder.addHeader("Cookie", "uid=" + BaseApplication.getUid());
            if (BaseApplication.getUserBean() != null) {
                postFormBuilder.addHeader("mobileToken", BaseApplication.getUserBean().getMobileToken());
                postFormBuilder.addHeader("token", BaseApplication.getUserBean().getMobileToken());
            }
            UserHomeBean.DataBean dataBean = BaseApplication.getCurrentHome();

            // houseId comes from the current home, and the only caller in this file passes type
            // "3".
            postFormBuilder.url(ApiConfig.Endpoints.reportPutOfRecord)
                    .addParams("houseId", dataBean.getHouseId())
                    .addParams("putOfRecordId", putOfRecordId)
                    .addParams("type", type)
                    .build().execute(new StringCallback() {
                // Neither callback acts on the result, so the ad tap does not wait on or depend on
                // the report.
                @Override
                public void onError(Call call, Exception e, int i) {

                }
                @Override
                public void onResponse(String response, int i) {
                    handleResponse(response, i);
                }
                public void handleResponse(String jsonString, int i) {

                }
            });
        }
    }
}
