/*
 * Binds StoreGoodsSortFragment's views by id into its fields and routes clicks on the grouping,
 * inventory, sales and price bars to onViewClicked; unbind undoes both. The four clickable views
 * are kept in fields so unbind can remove their listeners. The target field is nulled on unbind,
 * so a second unbind throws.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.cos.storeGoodsSort;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;

public class StoreGoodsSortFragment_ViewBinding implements Unbinder {
  private StoreGoodsSortFragment target;

  private View groupingView;

  private View inventoryView;

  private View salesView;

  private View priceView;

  /**
   * Each lookup throws if its id is missing from the inflated layout, so fragment_store_goods_sort
   * has to contain every id used here.
   */
  public StoreGoodsSortFragment_ViewBinding(final StoreGoodsSortFragment target, View source) {
    this.target = target;

    target.goodsSortRecy = Utils.findRequiredViewAsType(source, R.id.goods_sort_recy, "field 'goodsSortRecy'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    target.ivInventory = Utils.findRequiredViewAsType(source, R.id.iv_inventory, "field 'ivInventory'", ImageView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.ivSales = Utils.findRequiredViewAsType(source, R.id.iv_sales, "field 'ivSales'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    View view;
    // ll_grouping is both a bound field and a click target, so one lookup serves both:
    // findRequiredView, then castView to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_grouping, "field 'llGrouping' and method 'onViewClicked'");
    target.llGrouping = Utils.castView(view, R.id.ll_grouping, "field 'llGrouping'", LinearLayout.class);
    groupingView = view;
    // DebouncingOnClickListener passes clicks on to doClick but filters out rapid repeats, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGrouping = Utils.findRequiredViewAsType(source, R.id.tv_grouping, "field 'tvGrouping'", TextView.class);
    // ll_inventory, ll_sales and ll_price have no field in the fragment; only their click
    // listeners are wired.
    view = Utils.findRequiredView(source, R.id.ll_inventory, "method 'onViewClicked'");
    inventoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales, "method 'onViewClicked'");
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The fragment calls this once, from onDestroyView.
   */
  @Override
  public void unbind() {
    StoreGoodsSortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsSortRecy = null;
    target.recyclerView = null;
    target.tvInventory = null;
    target.ivInventory = null;
    target.tvSales = null;
    target.ivSales = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.llGrouping = null;
    target.tvGrouping = null;

    // Removing the listeners drops the reference each one holds to the fragment through target.
    groupingView.setOnClickListener(null);
    groupingView = null;
    inventoryView.setOnClickListener(null);
    inventoryView = null;
    salesView.setOnClickListener(null);
    salesView = null;
    priceView.setOnClickListener(null);
    priceView = null;
  }
}
