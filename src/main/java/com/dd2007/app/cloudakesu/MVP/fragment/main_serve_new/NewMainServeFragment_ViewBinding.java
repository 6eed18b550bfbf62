/*
 * Connects the fragment's annotated fields and click handler to views found in the layout, and
 * undoes that on unbind. The constructor looks up each required id and casts it to the field type.
 * For the search and cart views it installs a debouncing listener that forwards to onViewClicked.
 * The two clickable views are kept so that unbind can remove their listeners.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_serve_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;

public class NewMainServeFragment_ViewBinding implements Unbinder {
  private NewMainServeFragment target;

  private View shoppingCartView;

  private View searchLayoutView;

  public NewMainServeFragment_ViewBinding(final NewMainServeFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.shoppingCart, "field 'shoppingCart' and method 'onViewClicked'");
    target.shoppingCart = Utils.castView(view, R.id.shoppingCart, "field 'shoppingCart'", LinearLayout.class);
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topCategory = Utils.findRequiredViewAsType(source, R.id.topCategory, "field 'topCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search, "field 'searchLayout'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewMainServeFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoppingCart = null;
    target.topCategory = null;
    target.searchLayout = null;

    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
