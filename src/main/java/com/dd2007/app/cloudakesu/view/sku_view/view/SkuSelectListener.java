/*
 * Callbacks a SKU picker invokes when a value is picked or unpicked, and with the full SKU once
 * every spec group has a value.
 */
package com.dd2007.app.cloudakesu.view.sku_view.view;

import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.cloudakesu.view.sku_view.bean.SkuAttribute;

/**
 * What the SKU view reports as values are tapped.
 */
public interface SkuSelectListener {
    void onAttributeUnselected(SkuAttribute skuAttribute);

    void onSkuSelected(ShopDetailsBean.DataBean.SpecSkuBean specSkuBean);

    void onAttributeSelected(SkuAttribute skuAttribute);
}
