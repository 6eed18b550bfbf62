/*
 * Connects the home tab fragment's fields to the views of its layout and sends clicks on the house
 * title, search and scan views to the fragment's onClick, with the clicked view as argument. The
 * constructor must run on an inflated layout, because every lookup is required. unbind then clears
 * the fields and click listeners so the fragment no longer holds the views. It may run only once.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_home_new;

import android.support.annotation.CallSuper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.cloudakesu.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;

/**
 * Binds the home tab's views and routes the house, search and scan clicks to onClick.
 */
public class NewMainHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null to detect a second call.
   */
  private NewMainHomeFragment target;

  /**
   * The three clickable views are also kept here, so unbind can still remove their listeners after
   * it has nulled the fragment's fields.
   */
  private View viewLoginHouse;

  private View viewSearch;

  private View viewScan;

  /**
   * source is the inflated root. Each required lookup throws IllegalStateException naming the
   * field when the id is missing or the view has another type, so a layout that drops one of these
   * ids fails here rather than later.
   */
  public NewMainHomeFragment_ViewBinding(final NewMainHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_login_house, "field 'mRlLoginHouse' and method 'onClick'");
    target.mRlLoginHouse = Utils.castView(view, R.id.rl_login_house, "field 'mRlLoginHouse'", FrameLayout.class);
    viewLoginHouse = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled and the main thread has run again, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLoginHouse = Utils.findRequiredViewAsType(source, R.id.tv_login_house, "field 'tvLoginHouse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", FrameLayout.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onClick'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", FrameLayout.class);
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.typeRecyclerview = Utils.findRequiredViewAsType(source, R.id.type_recyclerview, "field 'typeRecyclerview'", RecyclerView.class);
    target.typeViewpager = Utils.findRequiredViewAsType(source, R.id.type_viewpager, "field 'typeViewpager'", ViewPager.class);
    target.textBannerView = Utils.findRequiredViewAsType(source, R.id.text_banner_view, "field 'textBannerView'", TextBannerView.class);
    target.shopsClassification = Utils.findRequiredViewAsType(source, R.id.shops_classification, "field 'shopsClassification'", SlidingTabLayout.class);
    target.shopsViewPage = Utils.findRequiredViewAsType(source, R.id.shops_view_page, "field 'shopsViewPage'", ViewPager.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    target.activityModule = Utils.findRequiredViewAsType(source, R.id.activity_module, "field 'activityModule'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // Kept as a plain View with no cast, so any view type in the layout is accepted for this id.
    target.mSysStatusBar = Utils.findRequiredView(source, R.id.SysStatusBar, "field 'mSysStatusBar'");
    target.mLlHomeContent = Utils.findRequiredViewAsType(source, R.id.ll_home_content, "field 'mLlHomeContent'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  /**
   * target is cleared first, so a second call throws instead of clearing again. The fields are
   * nulled before the listeners are removed, which works only because the clickable views are also
   * held in this object.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewMainHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlLoginHouse = null;
    target.tvLoginHouse = null;
    target.mIvSearch = null;
    target.mIvScan = null;
    target.typeRecyclerview = null;
    target.typeViewpager = null;
    target.textBannerView = null;
    target.shopsClassification = null;
    target.shopsViewPage = null;
    target.banner2 = null;
    target.activityModule = null;
    target.llTitle = null;
    target.mSysStatusBar = null;
    target.mLlHomeContent = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;
    target.banner = null;

    // The listeners capture the fragment, so removing them stops the views from keeping it
    // reachable.
    viewLoginHouse.setOnClickListener(null);
    viewLoginHouse = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
  }
}
