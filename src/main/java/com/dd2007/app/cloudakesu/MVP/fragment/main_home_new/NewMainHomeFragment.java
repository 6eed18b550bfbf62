/*
 * Runs the app's home tab: the chosen house, a grid or pager of property functions, two ad
 * banners, a grid of shop promotions and a tabbed pager of shop groups. The presenter fetches data
 * and calls back into the show methods, which rebuild banners, tabs and child fragments. The
 * current house is kept in BaseApplication and mirrored by currentHouseId. Picking another house
 * in the popup, or finding a changed stored home id when the tab is shown again, reloads ads, shop
 * groups, the home list and the top model. Most clicks also log an analytics event carrying the
 * user id.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_home_new;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.MVP.activity.WebOrder.WebActivity;
import com.dd2007.app.cloudakesu.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.cloudakesu.MVP.activity.main.MainContract;
import com.dd2007.app.cloudakesu.MVP.activity.main_home.complain_repairs.ComplainRepairsActivity;
import com.dd2007.app.cloudakesu.MVP.activity.main_home.vote.VoteActivity;
import com.dd2007.app.cloudakesu.MVP.activity.main_home.wyevent.WYEventActivity;
import com.dd2007.app.cloudakesu.MVP.activity.main_home.wynotice.WYNoticeActivity;
import com.dd2007.app.cloudakesu.MVP.activity.scan.ScanActivity;
import com.dd2007.app.cloudakesu.MVP.activity.search.SearchActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.housekeeping.HousekeepingActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.local_Live.LocalLiveActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shopMarket.NewExclusive.NewExclusiveActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shopMarket.discountHome.DiscountHomeActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shopMarket.groupBooking.GroupBookingActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shopMarket.vieBuying.VieBuyingActivity;
import com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.MyKeysShare.MyKeysShareActivity;
import com.dd2007.app.cloudakesu.MVP.fragment.main_home_shops.MainHomeShopsFragment;
import com.dd2007.app.cloudakesu.MVP.fragment.main_home_topwy.MainHomeTopWyFragment;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.ListMainHomeActivityModuleAdapter;
import com.dd2007.app.cloudakesu.adapter.ListMainHomeTypeAdapter;
import com.dd2007.app.cloudakesu.adapter.ShopsPagerAdapter;
import com.dd2007.app.cloudakesu.adapter.TopWyPagerAdapter;
import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.base.BaseFragment;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.CallPropertyResultBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.IntentParameterBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.MainHomeTypeBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.eventbus.SelectHomeEvent;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.MyLocksResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.WyTopModelResponse;
import com.dd2007.app.cloudakesu.tools.GridSpacingDecoration;
import com.dd2007.app.cloudakesu.tools.SpUtils;
import com.dd2007.app.cloudakesu.tools.JsonUtils;
import com.dd2007.app.cloudakesu.tools.HomeDataUtils;
import com.dd2007.app.cloudakesu.tools.ActivityRouter;
import com.dd2007.app.cloudakesu.tools.ui.BannerImageLoader;
import com.dd2007.app.cloudakesu.view.dialog.ContactDialog;
import com.dd2007.app.cloudakesu.view.popup.HouseSelectPopup;
import com.dd2007.app.cloudakesu.view.popup.tip.TipPopup;
import com.dd2007.app.cloudakesu.view.dialog.UserHomeErrorDialog;
import com.dd2007.app.cloudakesu.view.dialog.PhoneDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DepthPageTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Home screen fragment that is the presenter's view and also the callback for the home-error and
 * phone dialogs, so dialog actions land back here (dialPhone, resetHouseData).
 */
public class NewMainHomeFragment extends BaseFragment<NewMainHomePresenter> implements NewMainHomeContract.NewView, UserHomeErrorDialog.Callback, PhoneDialog.Callback {

    @BindView(R.id.rl_login_house)
    FrameLayout mRlLoginHouse;
    @BindView(R.id.tv_login_house)
    TextView tvLoginHouse;
    @BindView(R.id.iv_search)
    FrameLayout mIvSearch;
    @BindView(R.id.iv_scan)
    FrameLayout mIvScan;
    @BindView(R.id.type_recyclerview)
    RecyclerView typeRecyclerview;
    @BindView(R.id.type_viewpager)
    ViewPager typeViewpager;
    @BindView(R.id.text_banner_view)
    TextBannerView textBannerView;
    @BindView(R.id.shops_classification)
    SlidingTabLayout shopsClassification;
    @BindView(R.id.shops_view_page)
    ViewPager shopsViewPage;
    @BindView(R.id.banner2)
    Banner banner2;
    @BindView(R.id.activity_module)
    RecyclerView activityModule;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.SysStatusBar)
    View mSysStatusBar;
    @BindView(R.id.ll_home_content)
    LinearLayout mLlHomeContent;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Created lazily on the first house switch and reused afterwards; its dismiss listener reads
     * the pick.
     */
    private HouseSelectPopup housePopup;
    private View rootView;

    /**
     * Holds the id of the current house as returned by getId() and as stored by
     * SpUtils.getHomeId(), not the houseId that loadHouseData sends. Comparing it with the stored
     * id decides whether a full reload is needed.
     */
    private String currentHouseId;
    /**
     * Only set when the community-news entry is tapped on a house that does not use the H5
     * modules.
     */
    private UserHomeBean.DataBean selectedHouse;

    private float textScale = 1.3f;
    private float baseScale = 1.0f;
    /**
     * Ads behind the first banner, index-aligned with its images so a click position selects the
     * ad. It stays null or empty when local fallback slides are shown, so clicks then do nothing.
     */
    private List<AdListResponse.DataBean.AdsenseItemBean> bannerAds;
    //轮播图二
    private List<AdListResponse.DataBean.AdsenseItemBean> banner2Ads;

    /**
     * Resource ids of the local slides for the first banner, cleared and refilled on each
     * showBannerAds call.
     */
    List<Integer> bannerSlides = new ArrayList<>();

    private ListMainHomeTypeAdapter typeAdapter;
    private ListMainHomeActivityModuleAdapter activityModuleAdapter;

    /**
     * Entries of the function grid; click positions 0 to 9 in initListener depend on the order
     * they are added in initTypeList.
     */
    List<MainHomeTypeBean> typeItems = new ArrayList<>();
    /**
     * Created on the main thread with the fragment, so the delayed drag setup in showShopTabs runs
     * on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Tab titles, kept parallel to shopFragments: index i of both belongs to the same shop group.
     */
    private List<String> shopGroupNames;
    List<Fragment> shopFragments = new ArrayList<>();
    ShopsPagerAdapter shopsAdapter;
    //topWy
    List<Fragment> topFragments = new ArrayList<>();
    /**
     * Only set when the host activity implements MainContract.MainView; otherwise it stays null.
     */
    MainContract.MainView mainActivityCallback;

    /**
     * Stored in onAttach and used for layout managers, the popup and window alpha, so those calls
     * need the fragment to be attached.
     */
    private Activity activity;

    @Override
    protected NewMainHomePresenter createPresenter() {
        // Delegates to newPresenter so the presenter can be swapped by overriding that method
        // alone.
        return newPresenter();
    }

    protected NewMainHomePresenter newPresenter() {
        // Passes the base class tag so the presenter's requests can be matched to this fragment.
        return new NewMainHomePresenter(tag, false);
    }

    /**
     * Puts the type string into the arguments bundle, which the framework keeps when the fragment
     * is recreated.
     */
    public static NewMainHomeFragment newInstance(String type) {
        NewMainHomeFragment f = new NewMainHomeFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again: restart both banners; banner is null until the view is bound, and banner2
        // is bound together with it.
        if (!hidden) {
            if (banner != null) {
                banner.startAutoPlay();
                banner2.startAutoPlay();
            }
            String houseId = SpUtils.getHomeId();
            // Same non-empty stored home as before: reuse cached data, refresh the house label and
            // prompt for authentication when no current home is set.
            if (!TextUtils.isEmpty(currentHouseId)&&currentHouseId.equals(houseId)) {
                if (TextUtils.isEmpty(currentHouseId))
                    loadHouseData("");
                showHouseList(HomeDataUtils.getUserHomes());
                if(BaseApplication.getCurrentHome() == null)
                    showHouseAuthPrompt();
            } else {
                currentHouseId = houseId;
                loadHouseData("");
                presenter.loadUserHomes();
                presenter.loadTopModel();
            }
        } else {
            // Hidden: stop auto-play so the banners do not keep paging in the background.
            if (banner != null) {
                banner.stopAutoPlay();
                banner2.stopAutoPlay();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_home_new, container, false);
        ButterKnife.bind(this, rootView);
        // Seeds currentHouseId from preferences so the first onHiddenChanged can tell whether the
        // home changed in between.
        if (!TextUtils.isEmpty(SpUtils.getHomeId())) {
            currentHouseId = SpUtils.getHomeId();
        }
        initBannerListeners();
        // initView must come before initListener, because initListener attaches listeners to
        // typeAdapter and activityModuleAdapter, which initView creates; reversing them would hit
        // null adapters.
        initView();
        initListener();
        return rootView;
    }

    /**
     * 轮播图布局完成后移除布局监听
     */
    private void initBannerListeners() {
        // Each listener removes itself on the first layout pass, so it runs only once per banner.
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = banner.getHeight();
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        banner2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = banner2.getHeight();
                banner2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected void initView() {
        // Relies on activity from onAttach to measure the status bar.
        applyStatusBarHeight(rootView, activity);
        // Created here, before any showShopTabs callback, because showShopTabs clears and fills
        // this list.
        shopGroupNames = new ArrayList<>();
        //首页功能列表
        initTypeList();
        //活动组件
        initActivityModule();
        bindTabSelectListener();

        // When homes are already cached, the presenter gets them right away and the top model is
        // requested without waiting for a network home list.
        List<UserHomeBean.DataBean> list = HomeDataUtils.getUserHomes();
        if (!list.isEmpty()) {
            presenter.setUserHomes(list);
            presenter.loadTopModel();
        }
        // The empty id makes loadHouseData fall back to the current home's houseId, or to "" when
        // there is none.
        loadHouseData("");
    }

    @Override
    public void applyStatusBarHeight(View view, Activity activity) {

        // On API 19 and above the placeholder view under the status bar gets the status bar height
        // and the theme colour, so content starts below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            View statusBarHeightView = view.findViewById(R.id.SysStatusBar);
            statusBarHeightView.setBackgroundColor(getResources().getColor(R.color.themeColor));
            ViewGroup.LayoutParams statusBarHeightViewLayoutParams = statusBarHeightView.getLayoutParams();
            statusBarHeightViewLayoutParams.height = getStatusBarHeight(activity);
            statusBarHeightView.setLayoutParams(statusBarHeightViewLayoutParams);

        }
    }


    @Override
    protected void initListener() {
        textBannerView.setItemOnClickListener(new com.superluo.textbannerlibrary.ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String message, int position) {
            }
        });
        //功能入口
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserHomeBean.DataBean house = BaseApplication.getCurrentHome();
                // Without a current house no function opens; a centred tip popup is shown instead.
                if (house == null) {
                    showTipPopup();
                } else {
                    // Houses with biaoshi "2018" use web pages for every function; all other
                    // houses open native screens in the else branch.
                    if (house.getBiaoshi().equals("2018")) {
                        UserBean user = BaseApplication.getUserBean();
                        String wyUrl = "";
                        String rightTitle = "";
                        String rightUrl = "";
                        String base_url = BaseApplication.getBaseUrl();
                        // The H5 URLs are built on the base URL, so a base URL that does not start
                        // with "http" stops here with a message.
                        if (!base_url.startsWith("http")) {
                            showMessage("物业信息不全");
                            return;
                        }
                        Map<String, Object> eventMap = new HashMap<>();
                        eventMap.put("userId", user.getUserId());
                        // Each case sets the analytics type code and, for web functions, the page
                        // URL. Positions 3 and 9 call the presenter and leave wyUrl empty, so
                        // after the event is logged the method returns at the empty-URL check.
                        switch (position) {
                            case 0:
                                eventMap.put("type", "modular004");
                                wyUrl = base_url + "wxOrApp/index.do?userId=" + user.getUserId() + "&type=2&pid=" + house.getPropertyId() + "&moduleType=4&typeForH5=Android";
                                break;
                            case 1:
                                eventMap.put("type", "modular005");
                                wyUrl = base_url + "CrApp/index.do?userId=" + user.getUserId() + "&phone=" + user.getPhone() + "&propertyId=" + house.getPropertyId() + "&moduleType=1&typeForH5=Android";
                                // Positions 1 and 2 also set a right-hand title and a record-page
                                // URL, passed as extras so the web screen can show a
                                // service-record link.
                                rightTitle = "服务记录";
                                rightUrl = base_url + "cr/app/service/serviceIndex.do?appUserId=" + user.getUserId() + "&pid=" + house.getPropertyId() + "&typeForH5=Android&phone=" + user.getPhone() + "&isWxOrApp=2";
                                break;
                            case 2:
                                eventMap.put("type", "modular006");
                                wyUrl = base_url + "CrApp/index.do?userId=" + user.getUserId() + "&phone=" + user.getPhone() + "&propertyId=" + house.getPropertyId() + "&moduleType=2&typeForH5=Android";
                                rightTitle = "服务记录";
                                rightUrl = base_url + "cr/app/service/serviceIndex.do?appUserId=" + user.getUserId() + "&pid=" + house.getPropertyId() + "&typeForH5=Android&phone=" + user.getPhone() + "&isWxOrApp=2";
                                break;
                            case 3:
                                //呼叫物业
                                eventMap.put("type", "modular007");
                                presenter.callProperty(house.getPropertyId());
                                break;
                            case 4:
                                eventMap.put("type", "modular008");
                                wyUrl = base_url + "CrApp/index.do?userId=" + user.getUserId() + "&phone=" + user.getPhone() + "&propertyId=" + house.getPropertyId() + "&moduleType=3&typeForH5=Android";
                                break;
                            case 5:
                                eventMap.put("type", "modular009");
                                wyUrl = base_url + "wxOrApp/index.do?userId=" + user.getUserId() + "&type=2&pid=" + house.getPropertyId() + "&moduleType=1&typeForH5=Android";
                                break;
                            case 6:
                                eventMap.put("type", "modular010");
                                wyUrl = base_url + "wxOrApp/index.do?userId=" + user.getUserId() + "&type=2&pid=" + house.getPropertyId() + "&moduleType=5&typeForH5=Android";
                                break;
                            case 7:
                                //投票表决
                                eventMap.put("type", "modular011");
                                // Voting and survey pages also get the phone and the user name,
                                // URL-encoded with Uri.encode so spaces or non-ASCII characters do
                                // not break the query string.
                                wyUrl = base_url + "wxOrApp/index.do?userId=" + user.getUserId() + "&type=2&pid=" + house.getPropertyId() + "&moduleType=2&typeForH5=Android&phone=" + user.getPhone() + "&nickname=" + Uri.encode(user.getUserName());
                                break;
                            case 8:
                                //问卷调查
                                eventMap.put("type", "modular012");
                                wyUrl = base_url + "wxOrApp/index.do?userId=" + user.getUserId() + "&type=2&pid=" + house.getPropertyId() + "&moduleType=3&typeForH5=Android&phone=" + user.getPhone() + "&nickname=" + Uri.encode(user.getUserName());
                                break;
                            case 9:
                                //访客邀约
                                eventMap.put("type", "modular013");
                                presenter.requestVisitorInvite();
                                break;
                        }
                        // The event map is serialised to JSON and sent as one "param" value, so
                        // the analytics event carries the user id and the type code together.
                        String param = JsonUtils.getInstance().toJson(eventMap);
                        Map<String, Object> value = new HashMap<>();
                        value.put("param", param);
                        MobclickAgent.onEventObject(getContext(), "1edzuseh900b102hn4n6312rpdad", value);
                        if (TextUtils.isEmpty(wyUrl)) return;
                        // App type and version name are appended after the module URL, so they go
                        // on every H5 page opened from the grid.
                        wyUrl = wyUrl + "&appType=QCB&appVersionName=" + AppUtils.getAppVersionName();
                        Intent intent = new Intent(getActivity(), WebWYActivity.class);
                        intent.putExtra("wy_url", wyUrl);
                        // The right-title extras are added only when a record URL was built, which
                        // happens for positions 1 and 2.
                        if(!TextUtils.isEmpty(rightUrl)){
                            intent.putExtra("url_right_title",rightUrl);
                            intent.putExtra("right_title",rightTitle);
                        }
                        // SINGLE_TOP reuses the web screen when it is already on top instead of
                        // stacking a second copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } else {
                        // Native screens for houses that are not "2018"; positions follow the same
                        // ten entries.
                        switch (position) {
                            case 0:
                                //公告通知
                                openActivity(WYNoticeActivity.class);
                                break;
                            case 1:
                                //投诉举报
                                Bundle bundle = new Bundle();
                                // Positions 1 and 2 open the same activity and differ only by the
                                // ROOMID value in the bundle.
                                bundle.putInt("ROOMID", 10002);
                                openActivity(ComplainRepairsActivity.class, bundle);
                                break;
                            case 2:
                                //报事报修
                                bundle = new Bundle();
                                bundle.putInt("ROOMID", 10003);
                                openActivity(ComplainRepairsActivity.class, bundle);
                                break;
                            case 3:
                                //呼叫物业
                                presenter.callProperty(house.getPropertyId());
                                break;
                            case 4:
                                //费用查缴
                                MobclickAgent.onEvent(activity.getApplicationContext(), "feiyongchajiao");
                                bundle = new Bundle();
                                // The fee and survey pages take their URLs from the presenter and
                                // open in WebActivity under the "play_url" key.
                                bundle.putString("play_url", presenter.getFeeUrl());
                                openActivity(WebActivity.class, bundle);
                                break;
                            case 5:
                                //小区活动
                                openActivity(WYEventActivity.class);
                                break;
                            case 6:
                                //小区动态
                                selectedHouse = BaseApplication.getCurrentHome();
                                presenter.requestCommunityNews(selectedHouse);
                                break;
                            case 7:
                                //投票
                                openActivity(VoteActivity.class);
                                break;
                            case 8:
                                //问卷调查
                                String url = presenter.getSurveyUrl();
                                bundle = new Bundle();
                                bundle.putString("play_url", url);
                                openActivity(WebActivity.class, bundle);
                                break;
                            case 9:
                                //访客邀约
                                presenter.requestVisitorInvite();
                                break;
                        }
                    }
                }
            }
        });

        //轮播图点击监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A null or empty bannerAds means local fallback slides are shown, and their taps
                // are ignored.
                if (bannerAds != null && !bannerAds.isEmpty()) {
                    UserBean user = BaseApplication.getUserBean();
                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("userId", user.getUserId());
                    MobclickAgent.onEventObject(getContext(), "1efb37szf000102hn5e7285n0x2l", eventMap);
                    AdListResponse.DataBean.AdsenseItemBean bean = bannerAds.get(position);
                    // A click is reported, with code "3", only for ads of upload type 3 that have
                    // a link address or a link data id; display reports in showBannerAds use code
                    // "2".
                    if (bean.getAdsenseUpType() == 3 && (!TextUtils.isEmpty(bean.getLinkAddress()) || !TextUtils.isEmpty(bean.getLinkDataId()))) {
                        //点击统计
                        presenter.reportAdStatistics(bean.getPutofrecord(), "3");
                    }
                    // Link types: 1 opens a goods item by id, 2 opens a shop by id, 3 hands
                    // linkDataId to ActivityRouter.openPage, and any other type opens linkAddress
                    // in the web screen when it is set.
                    if (bean.getLinkType() == 1) {
                        //商品详情
                        Bundle bundle = new Bundle();
                        bundle.putString("itemId", bean.getLinkDataId());
                        openActivity(ShopDetailsActivity.class, bundle);
                    } else if (bean.getLinkType() == 2) {
                        //店铺详情
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", bean.getLinkDataId());
                        openActivity(StoreInfoActivity.class, bundle);
                    } else if (bean.getLinkType() == 3) {
                        if (!TextUtils.isEmpty(bean.getLinkDataId()))
                            ActivityRouter.openPage(getContext(), bean.getLinkDataId());
                    } else {
                        if (!TextUtils.isEmpty(bean.getLinkAddress())) {
                            //打开网页
                            Bundle bundle = new Bundle();
                            bundle.putString("wy_url", bean.getLinkAddress());
                            openActivity(WebWYActivity.class, bundle);
                        }
                    }
                }
            }
        });

        //轮播图点击监听
        banner2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Same routing as the first banner. Because banner2Ads is filled with built-in ads
                // when the server sends none, this guard only fails before any ads were shown.
                if (banner2Ads != null && !banner2Ads.isEmpty()) {
                    UserBean user = BaseApplication.getUserBean();
                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("userId", user.getUserId());
                    MobclickAgent.onEventObject(getContext(), "1efb37szf000102hn5e7285n0x2l", eventMap);
                    AdListResponse.DataBean.AdsenseItemBean bean = banner2Ads.get(position);
                    if (bean.getAdsenseUpType() == 3 && (!TextUtils.isEmpty(bean.getLinkAddress()) || !TextUtils.isEmpty(bean.getLinkDataId()))) {
                        //点击统计
                        presenter.reportAdStatistics(bean.getPutofrecord(), "3");
                    }
                    if (bean.getLinkType() == 1) {
                        //商品详情
                        Bundle bundle = new Bundle();
                        bundle.putString("itemId", bean.getLinkDataId());
                        openActivity(ShopDetailsActivity.class, bundle);
                    } else if (bean.getLinkType() == 2) {
                        //店铺详情
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", bean.getLinkDataId());
                        openActivity(StoreInfoActivity.class, bundle);
                    } else if (bean.getLinkType() == 3) {
                        if (!TextUtils.isEmpty(bean.getLinkDataId()))
                            ActivityRouter.openPage(getContext(), bean.getLinkDataId());
                    } else {
                        if (!TextUtils.isEmpty(bean.getLinkAddress())) {
                            //打开网页
                            Bundle bundle = new Bundle();
                            bundle.putString("wy_url", bean.getLinkAddress());
                            openActivity(WebWYActivity.class, bundle);
                        }
                    }
                }
            }
        });
        //组合模块
        activityModuleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserBean user = BaseApplication.getUserBean();
                Map<String, Object> eventMap = new HashMap<>();
                eventMap.put("userId", user.getUserId());
                switch (position) {
                    case 0:
                        //抢购
                        eventMap.put("type", "modular014");
                        openActivity(VieBuyingActivity.class);
                        break;
                    case 1:
                        //专享
                        eventMap.put("type", "modular015");
                        openActivity(NewExclusiveActivity.class);
                        break;
                    case 2:
                        //拼团
                        eventMap.put("type", "modular016");
                        openActivity(GroupBookingActivity.class);
                        break;
                    case 3:
                        //必买
                        eventMap.put("type", "modular017");
                        openActivity(DiscountHomeActivity.class);
                        break;
                    case 4:
                        //到家
                        eventMap.put("type", "modular018");
                        openActivity(HousekeepingActivity.class);
                        break;
                    case 5:
                        //本地
                        eventMap.put("type", "modular019");
                        openActivity(LocalLiveActivity.class);
                        break;
                    default:
                        showMessage("即将上线 敬请期待");
                        break;
                }
                // The event is sent for every tap, including the default case, where the map holds
                // only the user id and no type code.
                String param = JsonUtils.getInstance().toJson(eventMap);
                Map<String, Object> value = new HashMap<>();
                value.put("param", param);
                MobclickAgent.onEventObject(getContext(), "1edzuseh900h102hn4n6312dtb1a", value);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity unchecked; the callback field is set only when the host
        // implements MainView.
        activity = (Activity) context;
        if (context instanceof MainContract.MainView) {
            mainActivityCallback = (MainContract.MainView) context;
        }
    }

    public void initTypeList() {
        // Ten entries; each index is a click position handled in initListener.
        typeItems.add(new MainHomeTypeBean(R.mipmap.main_home_gonggao, "公告通知"));
        typeItems.add(new MainHomeTypeBean(R.mipmap.main_home_tousu, "投诉举报"));
        typeItems.add(new MainHomeTypeBean(R.mipmap.main_home_baoxiu, "报事报修"));
        typeItems.add(new MainHomeTypeBean(R.mipmap.main_home_hujiao, "呼叫物业"));
        typeItems.add(new MainHomeTypeBean(R.mipmap.main_home_feiyong, "费用查缴"));
        typeItems.add(new MainHomeTypeBean(R.mipmap.main_home_xiaoqu, "小区活动"));
        typeItems.add(new MainHomeTypeBean(R.mipmap.main_home_dongtai, "小区动态"));
        typeItems.add(new MainHomeTypeBean(R.mipmap.main_home_toupiao, "投票表决"));
        typeItems.add(new MainHomeTypeBean(R.mipmap.main_home_wenjuan, "问卷调查"));
        typeItems.add(new MainHomeTypeBean(R.mipmap.main_home_fangke, "访客邀约"));
        //功能列表
        typeRecyclerview.setLayoutManager(new GridLayoutManager(activity, 5));
        // Nested scrolling is turned off so the grid does not scroll by itself inside the
        // scrolling home layout.
        typeRecyclerview.setNestedScrollingEnabled(false);
        typeAdapter = new ListMainHomeTypeAdapter(typeItems);
        typeRecyclerview.setAdapter(typeAdapter);

    }

    /**
     * 初始化活动组件
     */
    private void initActivityModule() {
        //活动模块圈
        activityModule.setLayoutManager(new GridLayoutManager(activity, 2));
        activityModuleAdapter = new ListMainHomeActivityModuleAdapter(getContext());
        //活动模块间距
        GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(4, 8, 2);
        activityModule.addItemDecoration(spacingDecoration);
        activityModule.setNestedScrollingEnabled(false);
        activityModule.setAdapter(activityModuleAdapter);
        // Icon order fixes the click mapping: 0 rush buy, 1 exclusive, 2 group buying, 3 must-buy,
        // 4 housekeeping, 5 local life.
        List<Integer> moduleIcons = new ArrayList<>();
        moduleIcons.add(R.mipmap.ic_module_rush_buy);
        moduleIcons.add(R.mipmap.ic_module_zhuanxiang);
        moduleIcons.add(R.mipmap.ic_module_pintuan);
        moduleIcons.add(R.mipmap.ic_module_bimai);
        moduleIcons.add(R.mipmap.ic_module_jiazheng);
        moduleIcons.add(R.mipmap.ic_module_bendi);
        activityModuleAdapter.setNewData(moduleIcons);
    }

    @Override
    public void showShopTabs(List<CosMainItemsGroupResponse.DataBean> groups) {
        // When the server sends no groups, one "首页推荐" group with an empty id is used, so the pager
        // always has at least one page.
        if (groups == null || groups.isEmpty()) {
            groups = new ArrayList<>();
            CosMainItemsGroupResponse.DataBean defaultGroup = new CosMainItemsGroupResponse.DataBean();
            defaultGroup.setGroupName("首页推荐");
            defaultGroup.setId("");
            groups.add(defaultGroup);
        }
        //移除原有的fragment
        try {
            int size = shopFragments.size();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (int i = 0; i < size; i++) {
                transaction.remove(shopFragments.get(i));
            }
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        shopGroupNames.clear();
        shopFragments.clear();
        // Each group adds one title and one fragment at the same index, built from the group's id.
        for (int i = 0; i < groups.size(); i++) {
            CosMainItemsGroupResponse.DataBean group = groups.get(i);
            shopGroupNames.add(group.getGroupName());
            shopFragments.add(MainHomeShopsFragment.newInstance(group.getId()));
        }
        // Up to five tabs share the width equally; with six or more, equal spacing is turned off.
        if (groups.size() > 5) {
            shopsClassification.setTabSpaceEqual(false);
        } else {
            shopsClassification.setTabSpaceEqual(true);
        }
        // A new adapter is built each time, because the group list, and with it the page count,
        // may change.
        shopsAdapter = new ShopsPagerAdapter(getChildFragmentManager(), shopFragments, shopGroupNames);
        // The listeners of the groups shown before go, so each page change is handled once.
        shopsViewPage.clearOnPageChangeListeners();
        shopsViewPage.setAdapter(shopsAdapter);
        shopsClassification.setViewPager(shopsViewPage);

        shopsViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swiping to a page logs an analytics event and restyles the tabs; tapping a tab
            // restyles them through bindTabSelectListener.
            @Override
            public void onPageSelected(int position) {
                UserBean user = BaseApplication.getUserBean();
                Map<String, Object> eventMap = new HashMap<>();
                eventMap.put("userId", user.getUserId());
                MobclickAgent.onEventObject(getContext(), "1edzuseh900j102hn4n6312uwpyy", eventMap);
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Resets the previously highlighted tab to 13sp black when it still exists, then
        // highlights tab 0 at 15sp green to match setCurrentItem(0). selectedTab then points at 0.
        if (!shopGroupNames.isEmpty()) {
            shopsViewPage.setCurrentItem(0);
            if (selectedTab != -1 && selectedTab < shopGroupNames.size()) {
                TextView titleView = shopsClassification.getTitleView(selectedTab);
                titleView.setTextSize(13);
                titleView.setTextColor(getResources().getColor(R.color.black));
            }

            TextView titleView = shopsClassification.getTitleView(0);
            titleView.setTextSize(15);
            titleView.setTextColor(getResources().getColor(R.color.themeGreen));
            selectedTab = 0;
        }
        // After 1000 ms the app bar behavior gets a drag callback whose canDrag always returns
        // true, so the bar can always be dragged. It casts the layout params' behavior to
        // AppBarLayout.Behavior.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }

        }, 1000);
    }

    /**
     * Index of the tab now styled as selected; -1 until the first selection, so selectTab then has
     * nothing to reset.
     */
    private int selectedTab = -1;

    /**
     * Turns the previous tab back to 13sp black and the given tab to 15sp theme green. For
     * example, from tab 2 to tab 4: tab 2 becomes 13sp black, tab 4 15sp green, and selectedTab is
     * 4.
     */
    private void selectTab(int position) {
        //还原之前的选项卡文字大小与颜色
        if (selectedTab != -1) {
            TextView titleView = shopsClassification.getTitleView(selectedTab);
            titleView.setTextSize(13);
            titleView.setTextColor(getResources().getColor(R.color.black));
        }

        TextView titleView = shopsClassification.getTitleView(position);
        titleView.setTextSize(15);
        titleView.setTextColor(getResources().getColor(R.color.themeGreen));
        selectedTab = position;
    }

    @Override
    public void showTopModel(WyTopModelResponse data) {
        // Null data shows the fixed function grid; otherwise the grid is hidden and the pager of
        // top-model pages is shown.
        if (data == null) {
            typeRecyclerview.setVisibility(View.VISIBLE);
            typeViewpager.setVisibility(View.GONE);
        } else {
            typeRecyclerview.setVisibility(View.GONE);
            typeViewpager.setVisibility(View.VISIBLE);
            // Paging needs modelList to be non-null; the elements are passed untyped to the page
            // fragments.
            List modelList = data.getData().getChooseData();
            //移除原有的fragment
            try {
                int size = topFragments.size();
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                for (int i = 0; i < size; i++) {
                    transaction.remove(topFragments.get(i));
                }
                transaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            topFragments.clear();
            List tmpList = new ArrayList<>();
            // Up to 10 entries fit on one page. Longer lists are cut into pages of 10: tmpNum
            // counts 0 to 9, and the item that arrives at 9 completes and emits the page. A
            // remainder is emitted at the last index. For example, 23 entries give pages of 10, 10
            // and 3, and 20 entries pages of 10 and 10.
            if (modelList.size() <= 10) {
                topFragments.add(MainHomeTopWyFragment.newInstance(modelList));
            } else {
                int tmpNum = 0;
                for (int i = 0; i < modelList.size(); i++) {
                    if (tmpNum == 9) {
                        tmpList.add(modelList.get(i));
                        topFragments.add(MainHomeTopWyFragment.newInstance(tmpList));
                        tmpList = new ArrayList<>();
                        tmpNum = 0;
                    } else {
                        tmpList.add(modelList.get(i));
                        tmpNum++;
                    }
                    if (i == modelList.size() - 1 && !tmpList.isEmpty()) {
                        topFragments.add(MainHomeTopWyFragment.newInstance(tmpList));
                    }
                }
            }
            // A new adapter over the rebuilt page list replaces the old one each time.
            TopWyPagerAdapter pagerAdapter = new TopWyPagerAdapter(getChildFragmentManager(), topFragments);
            typeViewpager.setAdapter(pagerAdapter);
        }
    }

    /**
     * 设置标签监听器，修改标签样式，大小颜色
     */
    private void bindTabSelectListener() {
        // Tab taps route to selectTab; a reselect of the current tab does nothing.
        shopsClassification.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick({R.id.rl_login_house, R.id.iv_search, R.id.iv_scan})
    public void onClick(View view) {
        // The user id goes into every event sent from the title bar.
        UserBean user = BaseApplication.getUserBean();
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("userId", user.getUserId());
        switch (view.getId()) {
            case R.id.rl_login_house:
                //更换当前的家
                MobclickAgent.onEventObject(getContext(), "1edzc6yux000102hn4n9368ygxya", eventMap);
                // With no cached homes there is nothing to pick from, so the home list is
                // requested instead of opening the popup.
                if (HomeDataUtils.getUserHomes().size() == 0) {
                    presenter.loadUserHomes();
                } else {
                    showHouseSelector();
                }
                break;
            case R.id.iv_scan:
                //打开扫码界面
                MobclickAgent.onEventObject(getContext(), "1edzuseh9001102hn4n631256pds", eventMap);
                openActivity(ScanActivity.class);
                break;
            case R.id.iv_search:
                //打开检索界面
                Bundle bundle = new Bundle();
                // Search opens only when a location is known; latitude and longitude are passed as
                // strings along with currentAddress.
                String[] location = BaseApplication.getInstance().getLocation();
                if (location != null) {
                    MobclickAgent.onEventObject(getContext(), "1edzuseh8000102hn4n6312gs7rz", eventMap);
                    bundle.putString("latitude", "" + location[0]);
                    bundle.putString("longitude", "" + location[1]);
                    bundle.putString("address", currentAddress);
                    openActivity(SearchActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    private void showHouseSelector() {
        // The popup and its dismiss listener are created once; later calls only refresh the house
        // list and show it.
        if (housePopup == null) {
            housePopup = new HouseSelectPopup(activity, HomeDataUtils.getUserHomes());
            housePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Only a real pick triggers work. The house becomes current and its data
                    // loads; when its id differs from currentHouseId the homes and top model
                    // reload and a SelectHomeEvent is posted to other subscribers.
                    if (housePopup.isSelected()) {
                        UserHomeBean.DataBean house = housePopup.getSelectedHouse();
                        setCurrentHouse(house);
                        loadHouseData(house.getHouseId());
                        if (!house.getId().equals(currentHouseId)) {
                            currentHouseId = house.getId();
                            presenter.loadUserHomes();
                            EventBus.getDefault().post(new SelectHomeEvent());
                            presenter.loadTopModel();
                        }
                    }
                    ActivityRouter.setBackgroundAlpha(activity, 1.0f);
                    // Clearing the selected flag makes a later dismiss without a pick leave the
                    // house as it is.
                    housePopup.setSelected(false);
                }
            });
        }
        housePopup.refreshHouses();
        // Drops down under the title bar with a 10-pixel upward offset; the window is then dimmed
        // to half opacity until dismissal restores it.
        housePopup.showAsDropDown(llTitle, 0, -10);
        setWindowAlpha(0.5f);
    }

    /**
     * 设置窗体透明度
     *
     * @param alpha
     */
    public void setWindowAlpha(float alpha) {
        // Alpha applies to the whole host window, from 0 (transparent) to 1 (opaque).
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void showHouseList(List<UserHomeBean.DataBean> houses) {
        // Expects a non-null list. A non-empty list closes any shown home-error dialog; the label
        // is then refreshed from the current home.
        if (!houses.isEmpty()) {
            dismissErrorDialog();
        }
        // Passing null makes setCurrentHouse fall back to BaseApplication's current home.
        setCurrentHouse((UserHomeBean.DataBean) null);
    }

    private void dismissErrorDialog() {
        // The dialog is looked up by tag in the child fragment manager, so a dialog shown there
        // under that tag is closed.
        UserHomeErrorDialog errorDialog = (UserHomeErrorDialog) getChildFragmentManager().findFragmentByTag("USER_HOME_ERROR_DIALOG");
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    public void refreshData() {
        presenter.loadUserHomes();
    }

    private String currentAddress;

    /**
     * A null argument falls back to the app's current home; if that is null too, nothing changes.
     */
    public void setCurrentHouse(UserHomeBean.DataBean house) {
        //如果当前选择的房间是null
        if (house == null) {
            house = BaseApplication.getCurrentHome();
        }
        if (house != null) {
            // Stores the house app-wide, shows its name and gives its biaoshi to the grid adapter.
            BaseApplication.setCurrentHome(house);
            String houseName = house.getHouseName();
            tvLoginHouse.setText(houseName);
            typeAdapter.setBiaoshi(house.getBiaoshi());
        }
    }

    public void loadHouseData(String houseId) {
        // An empty id resolves to the current home's houseId, or stays "" when there is no current
        // home.
        if (TextUtils.isEmpty(houseId)) {
            if (BaseApplication.getCurrentHome() == null) {
                houseId = "";
            } else {
                houseId = BaseApplication.getCurrentHome().getHouseId();
            }
        }
        // Ads load without a house id; only the shop groups are requested for the resolved house.
        presenter.loadAds();
        presenter.loadShopGroups(houseId);
    }

    @Override
    public void showPropertyPhone(String num) {
        //从返回的数据中取出物业电话,打开呼叫界面
        String propertyPhone = "";
        try {
            // Reads the phone from the second element of the first inner array. For example,
            // [["name","12345"]] gives "12345". A parse failure is printed and leaves the phone
            // empty.
            JSONArray jsonArray = new JSONArray(num);
            JSONArray array = jsonArray.getJSONArray(0);
            array.getString(0);
            propertyPhone = array.getString(1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty phone shows a toast instead of the call dialog.
        if (!TextUtils.isEmpty(propertyPhone)) {
            showCallDialog("物业电话", propertyPhone);
        } else {
            ToastUtils.showShort("该物业未设置手机号");
        }
    }

    private PhoneDialog phoneDialog;

    private void showCallDialog(String title, String phone) {
        // The dialog is looked up by tag first, so repeated calls reuse one instance instead of
        // stacking dialogs.
        phoneDialog = (PhoneDialog) getChildFragmentManager().findFragmentByTag("DDIALOG");
        if (phoneDialog == null) {
            phoneDialog = (PhoneDialog) PhoneDialog.newInstance(title, phone, 111);
            phoneDialog.setCallback(this);
        }
        // It is shown only when not already added; the title and phone are updated either way.
        if (!phoneDialog.isAdded()) {
            phoneDialog.show(getChildFragmentManager(), "DDIALOG");
        }
        phoneDialog.setContent(title, phone);
    }

    @Override
    public void showAds(AdListResponse.DataBean data) {
        // The response carries one ad list per banner, each passed to its own show method.
        showBannerAds(data.getSyadsensePositionRotaryPlantingMap());
        showBanner2Ads(data.getXqadsensePositionRotaryPlantingMap());
    }

    @Override
    public void showBannerAds(List<AdListResponse.DataBean.AdsenseItemBean> ads) {
        // Kept so clicks can map a banner position back to its ad.
        bannerAds = ads;
        bannerSlides.clear();
        // Clears the banner's background before images are set.
        banner.setBackground(null);
        // With no ads, eight local slides (the same four images twice) are shown, and bannerAds
        // stays null or empty, so taps do nothing.
        if (ads == null || ads.isEmpty()) {
            bannerSlides.add(R.mipmap.index_slider1);
            bannerSlides.add(R.mipmap.index_slider2);
            bannerSlides.add(R.mipmap.index_slider3);
            bannerSlides.add(R.mipmap.index_slider4);
            bannerSlides.add(R.mipmap.index_slider1);
            bannerSlides.add(R.mipmap.index_slider2);
            bannerSlides.add(R.mipmap.index_slider3);
            bannerSlides.add(R.mipmap.index_slider4);
            banner.setImages(bannerSlides);
        } else {
            List<String> imageUrls = new ArrayList<>();
            // Builds a comma list of record ids for ads of upload type 3 and drops the trailing
            // comma. For example, records a and b give "a,b," and then "a,b", reported with code
            // "2" for display.
            String putIds = "";
            for (int i = 0; i < ads.size(); i++) {
                AdListResponse.DataBean.AdsenseItemBean bean = ads.get(i);
                imageUrls.add(bean.getUrl());
                if (bean.getAdsenseUpType() == 3) {
                    //展示统计
                    putIds += ads.get(i).getPutofrecord() + ",";
                }
            }
            banner.setImages(imageUrls);
            if (!TextUtils.isEmpty(putIds)) {
                putIds = putIds.substring(0, putIds.length() - 1);
                presenter.reportAdStatistics(putIds, "2");
            }
        }
        // The loader, a 4000 ms interval and the depth page transformer are set on every call
        // before start() restarts the banner.
        banner.setImageLoader(new BannerImageLoader());
        //设置轮播间隔时间
        banner.setDelayTime(4000);
        //设置是否启动画廊效果
        banner.setPageTransformer(true, new DepthPageTransformer());
        //轮播图开始
        banner.start();
    }

    @Override
    public void showBanner2Ads(List<AdListResponse.DataBean.AdsenseItemBean> ads) {
        // Stored first; replaced by the built-in list below when empty so clicks still work.
        banner2Ads = ads;
        banner2.setBackground(null);
        if (ads == null || ads.isEmpty()) {
            // Builds four built-in ads: two open web pages (link type 0) and two use link type 3
            // with a JSON IntentParameterBean naming an activity class, which
            // ActivityRouter.openPage gets on click.
            banner2Ads = new ArrayList<>();
            AdListResponse.DataBean.AdsenseItemBean ads1 = new AdListResponse.DataBean.AdsenseItemBean();
            ads1.setLinkType(0);
            ads1.setLinkAddress("https://assets.shop.example/setshop.html");
            ads1.setUrl("https://assets.shop.example/staticImg/banners/setshop.png");
            // Upload type 1 keeps the built-in ads out of display and click statistics, which
            // count only type 3.
            ads1.setAdsenseUpType(1);
            AdListResponse.DataBean.AdsenseItemBean ads2 = new AdListResponse.DataBean.AdsenseItemBean();
            ads2.setLinkType(0);
            ads2.setLinkAddress("https://assets.shop.example/freeAdvertising.html");
            ads2.setUrl("https://assets.shop.example/staticImg/banners/freeAdvertis.png");
            ads2.setAdsenseUpType(1);
            AdListResponse.DataBean.AdsenseItemBean ads3 = new AdListResponse.DataBean.AdsenseItemBean();
            ads3.setLinkType(3);
            IntentParameterBean discountLink = new IntentParameterBean();
            IntentParameterBean.AndroidPathBean discountPath = new IntentParameterBean.AndroidPathBean();
            discountPath.setPath("com.dd2007.app.cloudakesu.MVP.activity.shopMarket.discountHome.DiscountHomeActivity");
            discountLink.setAndroidPath(discountPath);
            ads3.setLinkDataId(JsonUtils.getInstance().toJson(discountLink));
            ads3.setUrl("https://assets.shop.example/staticImg/banners/regulation.png");
            ads3.setAdsenseUpType(1);
            AdListResponse.DataBean.AdsenseItemBean ads4 = new AdListResponse.DataBean.AdsenseItemBean();
            ads4.setLinkType(3);
            IntentParameterBean integralLink = new IntentParameterBean();
            IntentParameterBean.AndroidPathBean integralPath = new IntentParameterBean.AndroidPathBean();
            integralPath.setPath("com.dd2007.app.cloudakesu.MVP.activity.shopIntegral.integral.IntegralShopActivity");
            integralLink.setAndroidPath(integralPath);
            ads4.setLinkDataId(JsonUtils.getInstance().toJson(integralLink));
            ads4.setUrl("https://assets.shop.example/staticImg/banners/integerStore.png");
            ads4.setAdsenseUpType(1);
            banner2Ads.add(ads1);
            banner2Ads.add(ads2);
            banner2Ads.add(ads3);
            banner2Ads.add(ads4);
            List<String> imageUrls = new ArrayList<>();
            // Image URLs follow banner2Ads order, so a click position matches its ad.
            for (int i = 0; i < banner2Ads.size(); i++) {
                imageUrls.add(banner2Ads.get(i).getUrl());
            }
            banner2.setImages(imageUrls);
        } else {
            List<String> imageUrls = new ArrayList<>();
            // Same record-id list as the first banner: type 3 ads only, trailing comma dropped,
            // reported with code "2".
            String putIds = "";
            for (int i = 0; i < ads.size(); i++) {
                AdListResponse.DataBean.AdsenseItemBean bean = ads.get(i);
                imageUrls.add(bean.getUrl());
                if (bean.getAdsenseUpType() == 3) {
                    //展示统计
                    putIds += ads.get(i).getPutofrecord() + ",";
                }
            }
            banner2.setImages(imageUrls);
            if (!TextUtils.isEmpty(putIds)) {
                putIds = putIds.substring(0, putIds.length() - 1);
                presenter.reportAdStatistics(putIds, "2");
            }
        }
        // Same loader, 4000 ms interval and depth transformer as the first banner.
        banner2.setImageLoader(new BannerImageLoader());
        //设置轮播间隔时间
        banner2.setDelayTime(4000);
        //设置是否启动画廊效果
        banner2.setPageTransformer(true, new DepthPageTransformer());
        //轮播图开始
        banner2.start();
    }

    @Override
    public void showHouseAuthPrompt() {
        //需要认证
        tvLoginHouse.setText("请认证房间");
        // Deletes the locally stored homes and lock data, so later home checks see an empty cache.
        HomeDataUtils.getDb().deleteAll(UserHomeBean.DataBean.class);
        HomeDataUtils.getDb().deleteAll(MyLocksResponse.DataBean.class);
    }

    @Override
    public void showContacts(CallPropertyResultBean.DataBean data) {
        String propertyPhone = data.getpMobile();
        String housePhone = data.gethMobile();
        // When both the property and the house number are empty, a toast is shown and no dialog
        // opens.
        if (TextUtils.isEmpty(propertyPhone) && TextUtils.isEmpty(housePhone)) {
            ToastUtils.showShort("物业暂未设置");
            return;
        }
        // Either number may be empty here; the dialog gets both as they are.
        ContactDialog contactDialog = new ContactDialog.Builder(getContext())
                .setPropertyMobile(propertyPhone)
                .setHouseMobile(housePhone)
                .build();
        contactDialog.show();
    }

    @Override
    public void openMyKeysShare() {
        openActivity(MyKeysShareActivity.class);
    }

    @Override
    public void dialPhone() {
        // Reads the number from the dialog last shown; nothing happens before showCallDialog has
        // run or when the number is empty.
        if (phoneDialog != null) {
            String phone = phoneDialog.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        }
    }

    @Override
    public void resetHouseData() {
        // Reloads the home list, the same call refreshData makes.
        presenter.loadUserHomes();
    }

    private void showTipPopup() {
        TipPopup popup = new TipPopup(getContext());
        // Clipping is turned off so the popup may extend beyond the screen edges; it is centred on
        // the window's decor view.
        popup.setClippingEnabled(false);
        popup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
