/*
 * Lets the user pick a product specification (SKU) and a delivery type for a points-exchange item,
 * then reports the choice through SpecConfirmListener. The constructor stores the product data,
 * mode, location and address, then builds everything in initView. bindSkuView may preselect a SKU.
 * Each selection with a usable location triggers requestCheckout, whose answer enables or disables
 * the confirm button and shows any error in the hint text. selectedSku, selectedDistribution and
 * selectedMode are shared by the listeners and decide what onConfirm receives.
 */
package com.dd2007.app.cloudakesu.view.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.MVP.activity.ImageShow.ImageShowActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.cos.DialogSelectDistributionAdapter;
import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.base.BaseResponse;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.cloudakesu.tools.JsonUtils;
import com.dd2007.app.cloudakesu.tools.ui.LoadingUtils;
import com.dd2007.app.cloudakesu.view.sku_view.bean.SkuAttribute;
import com.dd2007.app.cloudakesu.view.sku_view.view.SkuSelectListener;
import com.dd2007.app.cloudakesu.view.sku_view.view.SkuSelectScrollView;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/*************
 * 积分兑换商城---商品规格选择
 *************/

public class ExchangeSpecPopup extends BasePopupWindow {


    /*** SKU选择监听 */
    private SpecConfirmListener listener;
    private TextView hintText;
    private TextView confirmButton;
    /**
     * Sent unchanged as the newPeople parameter of every checkout request.
     */
    private String newPeople = "6";
    /**
     * Passed as the code argument of onConfirm on a confirmed exchange, and reset to 0 when the
     * checkout check fails. Close and background taps always pass 0 instead.
     */
    private int selectedMode = 0;
    /**
     * Stays empty until the user taps a delivery option, and confirm refuses to proceed while it
     * is empty.
     */
    private String selectedDistribution = "";
    /**
     * Sent as the address parameter only when location splits into at least three parts.
     */
    String address = "";

    /**
     * Receives the chosen SKU, a count that this class always passes as 1, and a code.
     */
    public interface SpecConfirmListener {
        void onConfirm(ShopDetailsBean.DataBean.SpecSkuBean skuBean, int count, int code);
    }

    public void setOnSelectListener(SpecConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Null until a SKU is preselected or picked, and set back to null when an attribute is
     * unselected.
     */
    private ShopDetailsBean.DataBean.SpecSkuBean selectedSku;
    /**
     * Holds a "-" separated region text. When it is null or the no-location text, no checkout
     * request is made.
     */
    private String location;
    private ShopDetailsBean.DataBean shopData;

    /**
     * mode becomes the initial selectedMode. initView runs last, so every field it reads is
     * already set.
     */
    public ExchangeSpecPopup(Context context, ShopDetailsBean.DataBean bean, int mode, String location, String address) {
        super(context);
        this.shopData = bean;
        this.location = location;
        this.selectedMode = mode;
        this.address = address;
        initView();
    }

    @SuppressLint("SetTextI18n")
    public void initView() {
        // contentView and context are inherited. contentView is read only after initLayout, so
        // that call must come first.
        super.initLayout(R.layout.popup_integral_specifications);

        confirmButton = contentView.findViewById(R.id.tv_confirm_exchange);
        hintText = contentView.findViewById(R.id.tv_shop_hint);

        ImageView closeImage = contentView.findViewById(R.id.closeImage);
        ImageView shopImage = contentView.findViewById(R.id.shop_pic);
        TextView shopPrice = contentView.findViewById(R.id.shopPrice);
        TextView shopRemain = contentView.findViewById(R.id.shopRemain);

        /**
         * sku
         */
        SkuSelectScrollView skuList = contentView.findViewById(R.id.skuList);
        // Must run before the check below, because it may preselect selectedSku. That decides
        // which image and price are shown and whether checkout runs immediately.
        bindSkuView(skuList);

        RecyclerView rvSelectDistribution = contentView.findViewById(R.id.rv_select_distribution);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSelectDistribution.setLayoutManager(linearLayoutManager);
        DialogSelectDistributionAdapter selectDistributionAdapter = new DialogSelectDistributionAdapter();
        rvSelectDistribution.setAdapter(selectDistributionAdapter);
        // Delivery options come from a comma-separated string, so "a,b" gives two choices. None is
        // preselected, so selectedDistribution stays empty until a tap.
        List<String> distributions = Arrays.asList(shopData.getDistributionType().split(","));
        selectDistributionAdapter.setNewData(distributions);

        selectDistributionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedDistribution = distributions.get(position);
                selectDistributionAdapter.setSelectedPosition(position);
            }
        });

        // With no preselected SKU, the product's own image and price are shown and no checkout
        // request runs yet.
        if (selectedSku == null) {
            Glide.with(context).load(shopData.getImagePath()).into(shopImage);
            shopPrice.setText(shopData.getExchangeIntegral() + "积分+¥" + shopData.getActivityPrice());
        } else {
            Glide.with(context).load(selectedSku.getImagePath()).into(shopImage);
            shopPrice.setText(selectedSku.getExchangeIntegral() + "积分+¥" + selectedSku.getActivityPrice());
            //数量默认为1
            selectedSku.setItemNum(1);
            // A null location, or one equal to the "无法获取定位" text, means there is no usable
            // location, so no checkout is requested.
            if (location != null && !TextUtils.equals("无法获取定位", location)) {
                requestCheckout(location, selectedSku);
            }
        }


        // Opens the image viewer with the current SKU image, or the product image when nothing is
        // selected.
        shopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageShowActivity.class);
                if (selectedSku == null) {
                    intent.putExtra("imageUrl", shopData.getImagePath());
                } else {
                    intent.putExtra("imageUrl", selectedSku.getImagePath());
                }
                context.startActivity(intent);
            }
        });

        skuList.setListener(new SkuSelectListener() {
            @Override
            public void onAttributeUnselected(SkuAttribute skuAttribute) {
                // After selectedSku is cleared, confirm shows the choose-spec toast, and close or
                // background taps report nothing.
                ToastUtils.showShort("请选择");
                selectedSku = null;
            }

            @Override
            public void onSkuSelected(ShopDetailsBean.DataBean.SpecSkuBean specSkuBean) {
                // Each new SKU restarts the flow: the count goes back to 1, a fresh checkout check
                // runs when the location is usable, and then the price and image are redrawn.
                selectedSku = specSkuBean;
                //数量默认为1
                selectedSku.setItemNum(1);
                //region 校验能否兑换
                if (location != null && !TextUtils.equals("无法获取定位", location)) {
                    requestCheckout(location, selectedSku);
                }
                //endregion

                shopPrice.setText(selectedSku.getExchangeIntegral() + "积分+¥" + selectedSku.getActivityPrice());
                Glide.with(context).load(selectedSku.getImagePath()).into(shopImage);
            }

            @Override
            public void onAttributeSelected(SkuAttribute skuAttribute) {
            }
        });


        //关闭时若已选规格则回传所选规格
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing still reports a selected SKU, with count 1 and code 0, so the caller can
                // keep the choice. Nothing is reported without a SKU.
                if (listener != null && selectedSku != null) {
                    listener.onConfirm(selectedSku, 1, 0);
                }
                dismiss();
            }
        });


        // A tap on rl_bg behaves exactly like the close icon.
        contentView.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && selectedSku != null) {
                    listener.onConfirm(selectedSku, 1, 0);
                }
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm needs a listener and a SKU, and then a delivery type. The SKU is tagged
                // with that type, and the popup is dismissed before onConfirm receives
                // selectedMode.
                if (listener != null && selectedSku != null) {
                    if (TextUtils.isEmpty(selectedDistribution)) {
                        ToastUtils.showShort("请选择配送方式");
                        return;
                    }
                    selectedSku.setSelectDistribution(selectedDistribution);
                    dismiss();
                    listener.onConfirm(selectedSku, 1, selectedMode);
                } else {
                    ToastUtils.showShort("请选择规格");
                }


            }
        });

        // Skipped when there is no usable location. A preselected SKU also gets its count reset
        // to 1 here.
        if (location != null && selectedSku != null && !TextUtils.equals("无法获取定位", location)) {
            //数量默认为1
            selectedSku.setItemNum(1);

            //region 校验能否兑换
            requestCheckout(location, selectedSku);
            //endregion
        }

    }

    //region SKU选择控件初始化
    private void bindSkuView(SkuSelectScrollView skuView) {
        // The view gets all SKUs and the spec list first, so setSelectedSku below refers to loaded
        // data.
        skuView.setSkuData(shopData.getSpecSku(), shopData.getSpecList());
        if (shopData.getSpecSku() != null && !shopData.getSpecSku().isEmpty()) {
            ShopDetailsBean.DataBean.SpecSkuBean selected = null;
            // A SKU already chosen in the product data wins. Otherwise the first SKU is taken only
            // when it has exactly one spec value.
            if (shopData.getSelectSku() != null) {
                selected = shopData.getSelectSku();
            } else if (shopData.getSpecSku().get(0).getSpec().size() == 1) {
                selected = shopData.getSpecSku().get(0);
            }
            // A candidate is kept only if its spec count equals the spec list size, for example a
            // one-value SKU against a one-entry spec list. It becomes selectedSku even when out of
            // stock, but the view highlights it only when its stock text equals the in-stock text.
            if (selected != null && selected.getSpec().size() == shopData.getSpecList().size()) {
                selectedSku = selected;
                if (selectedSku.getStock().equalsIgnoreCase("有库存"))
                    skuView.setSelectedSku(selectedSku);
            }
        }
    }


    /**
     * Asks the server whether this SKU can be exchanged at the given location. The itemNums
     * parameter is a JSON list holding one order item, built from the SKU's count and its skuInfo
     * id.
     */
    private void requestCheckout(String location, ShopDetailsBean.DataBean.SpecSkuBean skuBean) {
        AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
        addOrderItemsBean.setItemNum("" + skuBean.getItemNum());
        addOrderItemsBean.setItemId(skuBean.getSkuInfo());
        // The item always carries the first listed delivery type, not the one the user picked.
        addOrderItemsBean.setDistributionType(shopData.getDistributionType().split(",")[0]);
        List<AddOrderItemsBean> orderItemsList = new ArrayList<>();
        orderItemsList.add(addOrderItemsBean);

        // The loading indicator is closed in both onResponse and onError.
        LoadingUtils.showLoading(context);
        GetBuilder builder = new GetBuilder();
        builder.addHeader("Cookie", "uid=" + BaseApplication.getUid());

        // Without a user bean only the uid cookie is sent. Otherwise the same mobile token goes
        // into both the mobileToken and token headers.
        if (BaseApplication.getUserBean() != null) {
            builder.addHeader("mobileToken", BaseApplication.getUserBean().getMobileToken());
            builder.addHeader("token", BaseApplication.getUserBean().getMobileToken());
        }
        builder.url(ApiConfig.ApiUrls.CHECKOUT);
        // The "-" separated parts map to province, city, county and an optional town, e.g.
        // "A-B-C-D" sends four parts plus address. Text with fewer than three parts is sent as the address itself.
        String[] split = location.split("-");
        if (split.length > 2) {
            builder.addParams("province", split[0]).addParams("city", split[1]).addParams("county", split[2]);
            if (split.length == 4) {
                builder.addParams("town", split[3]);
            }
            builder.addParams("address", address);
        } else {
            builder.addParams("address", location);
        }
        builder
                .addParams("itemNums", JsonUtils.getInstance().toJson(orderItemsList))
                .addParams("appType", "QCB")
                .addParams("newPeople", newPeople)
                .build()
                .execute(new StringCallback() {
                    @Override
                    @SuppressLint("ResourceAsColor")
                    public void onResponse(String response, int id) {
                        // A response that cannot be parsed leaves the button and the hint as they
                        // were.
                        LoadingUtils.dismissLoading();
                        BaseResponse result = BaseResponse.parseToT(response, BaseResponse.class);
                        if (result == null) {
                            return;
                        }
                        // The server's state flag directly enables or disables confirm. On
                        // failure, its message is shown and selectedMode falls back to 0, so a
                        // later confirm reports code 0.
                        confirmButton.setEnabled(result.isState());
                        if (result.isState()) {
                            hintText.setVisibility(View.GONE);
                        } else {
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(result.getMsg());
                            selectedMode = 0;
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure disables confirm until a later request succeeds.
                        LoadingUtils.dismissLoading();
                        hintText.setVisibility(View.VISIBLE);
                        hintText.setText("网络异常");
                        confirmButton.setEnabled(false);
                    }
                });
    }
    //endregion
}
