/*
 * setSkuData builds one title and one row of value buttons per spec group, and tags each button
 * with its SkuAttribute. The selected map, keyed by group name, holds at most one value per group,
 * and refresh recomputes every button's selected state from it. Taps go through onValueClick,
 * which toggles the map, refreshes, and informs the listener. selectedSku then looks for a SKU
 * whose specs all match the map. setSkuData has to run first, since the buttons and lists come
 * from it.
 */
package com.dd2007.app.cloudakesu.view.sku_view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.cloudakesu.view.sku_view.bean.SkuAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows each spec group with its values. A tap selects a value of its group (a second tap
 * unselects it); once every group has a value, the SKU having all of them is reported.
 */
public class SkuSelectScrollView extends ScrollView {
    private final LinearLayout container;
    /**
     * Maps group name to chosen value; keying by group means picking a second value in a group
     * replaces the first.
     */
    private final Map<String, String> selected = new HashMap<>();
    /**
     * Holds every value button across all groups, so refresh can restyle them without walking the
     * view tree.
     */
    private final List<TextView> valueViews = new ArrayList<>();
    private List<ShopDetailsBean.DataBean.SpecSkuBean> skuList;
    private List<ShopDetailsBean.DataBean.SpecListBean> specList;
    private SkuSelectListener listener;

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setListener(SkuSelectListener listener) {
        this.listener = listener;
    }

    public void setSkuData(List<ShopDetailsBean.DataBean.SpecSkuBean> skuList,
                           List<ShopDetailsBean.DataBean.SpecListBean> specList) {
        this.skuList = skuList;
        this.specList = specList;
        // Clears the old selection and buttons before rebuilding, so new data always starts with
        // nothing selected.
        selected.clear();
        valueViews.clear();
        container.removeAllViews();
        // A null spec list leaves the view empty, while skuList is still stored.
        if (specList == null) {
            return;
        }
        for (ShopDetailsBean.DataBean.SpecListBean group : specList) {
            TextView title = new TextView(getContext());
            title.setText(group.getSpecName());
            container.addView(title);
            LinearLayout row = new LinearLayout(getContext());
            for (String value : group.getSpecValues()) {
                TextView valueView = new TextView(getContext());
                valueView.setText(value);
                valueView.setGravity(Gravity.CENTER);
                valueView.setPadding(24, 12, 24, 12);
                valueView.setBackgroundResource(R.drawable.selector_misc_option);
                valueView.setTag(new SkuAttribute(group.getSpecName(), value));
                // The button reads its SkuAttribute back from its tag, so one handler serves every
                // value.
                valueView.setOnClickListener(v -> onValueClick((SkuAttribute) v.getTag()));
                valueViews.add(valueView);
                row.addView(valueView);
            }
            container.addView(row);
        }
    }

    /**
     * Marks the values of the given SKU as selected.
     */
    public void setSelectedSku(ShopDetailsBean.DataBean.SpecSkuBean sku) {
        selected.clear();
        // Replaces the whole selection with the SKU's specs and restyles the buttons, but calls no
        // listener method.
        for (ShopDetailsBean.DataBean.SpecSkuBean.SpecBean spec : sku.getSpec()) {
            selected.put(spec.getKey(), spec.getValue());
        }
        refresh();
    }

    private void onValueClick(SkuAttribute attribute) {
        // A tap on the value already chosen for its group unselects it: with 颜色=红 chosen, tapping
        // 红 removes 颜色, while tapping 蓝 falls through and replaces it.
        if (attribute.getValue().equals(selected.get(attribute.getKey()))) {
            selected.remove(attribute.getKey());
            refresh();
            if (listener != null) {
                listener.onAttributeUnselected(attribute);
            }
            return;
        }
        selected.put(attribute.getKey(), attribute.getValue());
        refresh();
        // The attribute callback and the SKU lookup run only when a listener is set, and after
        // refresh, so the buttons already show the new choice.
        if (listener != null) {
            listener.onAttributeSelected(attribute);
            ShopDetailsBean.DataBean.SpecSkuBean sku = selectedSku();
            if (sku != null) {
                listener.onSkuSelected(sku);
            }
        }
    }

    private ShopDetailsBean.DataBean.SpecSkuBean selectedSku() {
        // Looks for a SKU only when every group has a value; the map holds one entry per distinct
        // group name, so two groups with the same name share one entry and the sizes never match.
        if (skuList == null || selected.size() != specList.size()) {
            return null;
        }
        for (ShopDetailsBean.DataBean.SpecSkuBean sku : skuList) {
            boolean all = true;
            for (ShopDetailsBean.DataBean.SpecSkuBean.SpecBean spec : sku.getSpec()) {
                // A SKU matches when each of its specs equals the value chosen for that key; the
                // first match in skuList order wins, and a SKU with an empty spec list matches any
                // full selection.
                all &= spec.getValue().equals(selected.get(spec.getKey()));
            }
            if (all) {
                return sku;
            }
        }
        return null;
    }

    private void refresh() {
        for (TextView view : valueViews) {
            SkuAttribute attribute = (SkuAttribute) view.getTag();
            // A group with no choice gives null from the map, so equals is false and its buttons
            // show unselected.
            view.setSelected(attribute.getValue().equals(selected.get(attribute.getKey())));
        }
    }
}
