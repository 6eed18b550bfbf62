/*
 * Hosts the app's main screen: four bottom tabs, each a lazily created fragment in one container,
 * plus the startup work that runs behind them. onCreate restores or creates the tab fragments,
 * checks location and storage permissions, registers for EventBus events, asks the presenter for
 * update, new-user, IM-account and user-info data, forwards intent extras to detail screens, and
 * registers with WeChat. The radio group drives switchTab, and each show method hides every
 * created tab in one transaction before showing its own; currentTab is saved to the instance state
 * and read back on recreation. Presenter callbacks run a new-user chain through the shared gender,
 * birthday, hobbyTag and newUserInfo fields: gender dialog, birthday picker, hobby picker, update,
 * then the red-packet overlay.
 */
package com.dd2007.app.cloudakesu.MVP.activity.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.cloudakesu.MVP.activity.UpdateTranparentBg;
import com.dd2007.app.cloudakesu.MVP.activity.login.LoginActivity;
import com.dd2007.app.cloudakesu.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shopMarket.NewExclusive.NewExclusiveActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shopMarket.discountHome.DiscountHomeActivity;
import com.dd2007.app.cloudakesu.MVP.fragment.main_home_new.NewMainHomeFragment;
import com.dd2007.app.cloudakesu.MVP.fragment.main_serve_new.NewMainServeFragment;
import com.dd2007.app.cloudakesu.MVP.fragment.main_smart.MainSmartFragment;
import com.dd2007.app.cloudakesu.MVP.fragment.main_user.MainUserFragment;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;
import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.CheckIsNewUserBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UpdateIsNewUserBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHobbyBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.eventbus.EventFinishActivity;
import com.dd2007.app.cloudakesu.okhttp3.entity.eventbus.EventHomesRefresh;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.ImAccountResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.UpdateContentBean;
import com.dd2007.app.cloudakesu.tools.ActivityRouter;
import com.dd2007.app.cloudakesu.tools.HomeDataUtils;
import com.dd2007.app.cloudakesu.tools.JsonUtils;
import com.dd2007.app.cloudakesu.tools.LogUtils;
import com.dd2007.app.cloudakesu.tools.NotificationSettingsUtil;
import com.dd2007.app.cloudakesu.tools.OverlayPermissionUtil;
import com.dd2007.app.cloudakesu.tools.SpUtils;
import com.dd2007.app.cloudakesu.view.dialog.DialogCallbacks;
import com.dd2007.app.cloudakesu.view.dialog.PermissionGuideDialog;
import com.dd2007.app.cloudakesu.view.dialog.SelectSexDialog;
import com.dd2007.app.cloudakesu.view.popup.hobby.HobbyPickerDialog;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @desc 首页
 */
public class MainActivity extends BaseActivity implements MainContract.MainView,
        OverlayPermissionUtil.Callback, DialogCallbacks.Listener, EasyPermissions.PermissionCallbacks {

    /**
     * Public and nullable; the listener below stops the client and clears this field after the
     * first fix.
     */
    public LocationClient locationClient = null;
    private LocationListener locationListener = new LocationListener();
    /**
     * One-shot listener: it stores the first latitude and longitude in the application object,
     * then stops the client, unregisters itself and nulls both fields.
     */
    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            BaseApplication.getInstance().setLatLng(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));

            // Once both fields have been nulled, a later callback skips the stop and unregister
            // calls and only stores the location again.
            if (locationClient != null && locationListener != null) {
                locationClient.stop();
                locationClient.unRegisterLocationListener(locationListener);
            }

            locationClient = null;
            locationListener = null;
        }
    }

    @BindView(R.id.container)
    FrameLayout mFrameLayout;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_serve)
    RadioButton rbServe;
    @BindView(R.id.rb_hardware)
    RadioButton rbHardware;
    @BindView(R.id.rb_user)
    RadioButton rbUser;
    @BindView(R.id.rl_newRed_bg)
    RelativeLayout rlNewRedBg;
    @BindView(R.id.iv_red_packet_bg)
    ImageView ivRedPacketBg;

    private NewMainHomeFragment homeFragment;
    private NewMainServeFragment serveFragment;
    private MainSmartFragment smartFragment;
    private MainUserFragment userFragment;

    private FragmentManager fragmentManager;
    private IWXAPI wxApi;
    /**
     * Saved under "currentPosition" in onSaveInstanceState and read back on recreation; the
     * numbers match switchTab.
     */
    private int currentTab = 1; // 1首页 2服务 3智能 4我的

    //定位权限
    private String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Starts at 0, so on the first back press the current time minus this is always over 2000 ms
     * and the hint is shown.
     */
    private long lastBackPressTime = 0;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through the protected buildPresenter, which can be overridden; the casts to
        // MainPresenter throughout this class expect that method to return a MainPresenter.
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_main);
        // The view is attached before any presenter call below, so presenter callbacks such as
        // onUpdateChecked have a view to reach.
        attachView(this);
        initData();
        swipeBackLayout.setEnableGesture(false);

        // Must run before any tab switch, because it is what sets fragmentManager.
        restoreFragments(savedInstanceState);
        // checkPermissions either starts the system request or calls ensurePermissions; the extra
        // ensurePermissions call afterwards shows the guide dialog whenever a permission is still
        // missing, so the guide can appear beside the system request.
        checkPermissions();
        ensurePermissions();

        // The guard avoids registering twice, which EventBus does not allow for the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        String appPackageName = AppUtils.getAppPackageName();
        // The version code is sent as a string together with the package name and the platform
        // "Android"; the result arrives in onUpdateChecked.
        String appVersionCode = String.valueOf(AppUtils.getAppVersionCode());
        ((MainPresenter) presenter).checkUpdate(appVersionCode, appPackageName, "Android");
        ((MainPresenter) presenter).checkIsNewUser();
        // Clears the picture selector's cache directory on each creation of this activity.
        PictureFileUtils.deleteCacheDirFile(this);
        ((MainPresenter) presenter).getImAccount();


        // Each extra below is checked on its own, so an intent carrying several of them starts
        // several screens, each on top of the previous one.
        Intent intent = getIntent();
        if (intent.hasExtra("putofrecord")) {
            // The record id is reported to the presenter with the fixed status value "3".
            String recordId = intent.getStringExtra("putofrecord");
            ((MainPresenter) presenter).putOfRecord(recordId, "3");
        }

        if (intent.hasExtra("linkAddress")) {
            Intent intentWY = new Intent(this, WebWYActivity.class);
            intentWY.putExtra("wy_url", intent.getStringExtra("linkAddress"));
            startActivity(intentWY);
        }
        if (intent.hasExtra("itemId")) {
            Bundle bundle = new Bundle();
            bundle.putString("itemId", intent.getStringExtra("itemId"));
            startActivity(ShopDetailsActivity.class, bundle);
        }
        if (intent.hasExtra("shopId")) {
            // 店铺详情
            Bundle bundle = new Bundle();
            bundle.putString("shopId", intent.getStringExtra("shopId"));
            startActivity(StoreInfoActivity.class, bundle);
        }

        if (intent.hasExtra("IntentParameter")) {
            String IntentParameter = intent.getStringExtra("IntentParameter");
            // The whole string is handed to ActivityRouter, which decides which page to open.
            ActivityRouter.openPage(getContext(), IntentParameter);
        }
        ((MainPresenter) presenter).loadUserInfo();

        // Done last in onCreate; it registers the broadcast receiver that onDestroy unregisters.
        initWeChat();
    }

    protected MainPresenter buildPresenter() {
        return new MainPresenter(tag, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only reacts to the "position" extra: "1" checks the home button and any other value
        // checks the serve button; the checked-change listener then switches the tab.
        if (intent.hasExtra("position")){
            String position = intent.getStringExtra("position");
            if (position.equals("1")){
                rbHome.setChecked(true);
            }else {
                rbServe.setChecked(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both registrations made in onCreate are undone here.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(wxRefreshReceiver);
    }

    protected void initData() {
        setTitleBarHidden(true);
        // This only marks the home button. The tab switch comes from the listener set in
        // initListener, if it is already attached.
        if (rbHome != null) {
            rbHome.setChecked(true);
        }
    }

    @Override
    protected void initListener() {
        // Maps each radio button id to the tab numbers 1 to 4 used by switchTab and currentTab;
        // checking a button in code also goes through here.
        radioGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.rb_home:
                                switchTab(1);
                                break;
                            case R.id.rb_serve:
                                switchTab(2);
                                break;
                            case R.id.rb_hardware:
                                switchTab(3);
                                break;
                            case R.id.rb_user:
                                switchTab(4);
                                break;
                            default:
                                break;
                        }
                    }
                }
        );
    }

    /**
     * The numbers match currentTab and the radio-button mapping in initListener. Any unknown
     * number falls back to home.
     */
    private void switchTab(int position) {
        switch (position) {
            case 1:
                showHomeTab();
                break;
            case 2:
                showServeTab();
                break;
            case 3:
                showSmartTab();
                break;
            case 4:
                showUserTab();
                break;
            default:
                showHomeTab();
                break;
        }
    }

    private void showHomeTab() {
        // Reads the user from the application and sends its id with a tab-view analytics event;
        // the smart and user tabs send no event.
        UserBean user = BaseApplication.getUserBean();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", user.getUserId());
        MobclickAgent.onEventObject(
                getContext(),
                "1edzuseh900k102hn4n6312sukfd",
                map
        );
        // Set before the transaction is committed, so a state save that follows records this tab.
        currentTab = 1;
        FragmentTransaction t = fragmentManager.beginTransaction();
        // Created once and added under the tag "home"; restoreFragments finds it by that tag after
        // recreation instead of adding a second copy.
        if (homeFragment == null) {
            homeFragment = NewMainHomeFragment.newInstance("首页");
            t.add(R.id.container, homeFragment, "home");
        }
        // hideFragments goes over every tab created so far, including the one about to be shown,
        // before that one is passed to t.show in the same transaction.
        hideFragments(t);
        // Shown after hideFragments in the same transaction, so in the end only this fragment is
        // visible.
        t.show(homeFragment);
        // commit schedules the transaction rather than running it at once.
        t.commit();
    }

    private void showServeTab() {
        UserBean user = BaseApplication.getUserBean();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", user.getUserId());
        MobclickAgent.onEventObject(
                getContext(),
                "1edzuseh900l102hn4n6312w5ld5",
                map
        );
        currentTab = 2;
        FragmentTransaction t = fragmentManager.beginTransaction();
        if (serveFragment == null) {
            serveFragment = NewMainServeFragment.newInstance("服务");
            t.add(R.id.container, serveFragment, "serve");
        }
        hideFragments(t);
        t.show(serveFragment);
        t.commit();
    }

    private void showSmartTab() {
        // Unlike home and serve, the smart and user tabs log no analytics event before switching.
        currentTab = 3;
        FragmentTransaction t = fragmentManager.beginTransaction();
        if (smartFragment == null) {
            smartFragment = MainSmartFragment.newInstance("智能");
            t.add(R.id.container, smartFragment, "smart");
        }
        hideFragments(t);
        t.show(smartFragment);
        t.commit();
    }

    private void showUserTab() {
        currentTab = 4;
        FragmentTransaction t = fragmentManager.beginTransaction();
        if (userFragment == null) {
            userFragment = MainUserFragment.newInstance("我的");
            t.add(R.id.container, userFragment, "user");
        }
        hideFragments(t);
        t.show(userFragment);
        t.commit();
    }

    /**
     * A null transaction is ignored; tabs not yet created are skipped because they have no
     * fragment to hide.
     */
    public void hideFragments(FragmentTransaction transaction) {
        if (transaction != null) {
            if (homeFragment != null) {
                transaction.hide(homeFragment);
            }
            if (serveFragment != null) {
                transaction.hide(serveFragment);
            }
            if (smartFragment != null) {
                transaction.hide(smartFragment);
            }
            if (userFragment != null) {
                transaction.hide(userFragment);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the press ends here, without the hint and without touching
        // lastBackPressTime.
        if (Jzvd.backPress()){
            return;
        }
        // Example: a press at 10000 ms shows the hint and stores 10000; a second press at 11500 ms
        // is 1500 ms later, not over 2000, so the app exits; a press at 12500 ms instead would
        // show the hint again and store 12500.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showMessage("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            AppUtils.exitApp();
            // After AppUtils.exitApp the process itself is killed, so nothing of the app keeps
            // running.
            android.os.Process.killProcess(android.os.Process.myPid());//获取PID
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every video player is released when the activity is paused, not only the one currently
        // showing.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();


        // Checked on every resume: when stored push info is non-empty it is parsed from JSON into
        // a Map and uploaded again through the presenter.
        if (!TextUtils.isEmpty(SpUtils.getPushInfo())) {
            String pushInfo = SpUtils.getPushInfo();
            Map map = JsonUtils.getInstance().fromJson(pushInfo, Map.class);
            ((MainPresenter) presenter).uploadPushInfo(map);
        }
    }

    private void restoreFragments(Bundle savedInstanceState) {
        // A fresh start switches to currentTab, which is still 1 here, so the app opens on home.
        if (savedInstanceState == null) {
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            switchTab(currentTab);
        } else {
            fragmentManager = getSupportFragmentManager();
            // After recreation the fragment manager still holds the tab fragments, so they are
            // found by their tags and reused rather than added again.
            homeFragment = (NewMainHomeFragment) fragmentManager.findFragmentByTag("home");
            serveFragment = (NewMainServeFragment) fragmentManager.findFragmentByTag("serve");
            smartFragment = (MainSmartFragment) fragmentManager.findFragmentByTag("smart");
            userFragment = (MainUserFragment) fragmentManager.findFragmentByTag("user");
            // A missing key reads as 0, which switchTab treats as home; onRestoreInstanceState
            // then switches to the same tab a second time.
            switchTab(savedInstanceState.getInt("currentPosition"));
        }
    }

    private void checkPermissions() {
        // When everything is already granted this only leads to dismissing any guide dialog.
        if (EasyPermissions.hasPermissions(this, locationPermissions)) {
            ensurePermissions();
        } else {
            // Request code 2001 is also used for the app settings screen in onPermissionsDenied;
            // the result comes back through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.lbs_permiss),
                    2001, locationPermissions);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A partial grant calls this too, so ensurePermissions checks the whole set again before
        // dismissing the guide.
        ensurePermissions();
    }

    private void ensurePermissions() {
        // Any missing permission in the set shows the guide and stops; only a full set dismisses
        // it.
        if (!EasyPermissions.hasPermissions(this, locationPermissions)) {
            showPermissionGuide();
            return;
        }
        dismissPermissionGuide();

    }

    private void showPermissionGuide() {
        // Looking the dialog up by tag first keeps repeated calls from stacking several guide
        // dialogs.
        PermissionGuideDialog dialog = (PermissionGuideDialog) getSupportFragmentManager()
                .findFragmentByTag("guide_prems");
        if (dialog == null) {
            dialog = PermissionGuideDialog.newInstance(new String[]{
                    "perms_lbs", "perms_store"
            });
            // The guide cannot be cancelled; its confirm button starts the same 2001 request
            // again.
            dialog.setCancelable(false);
            dialog.setOnConfirmListener(new PermissionGuideDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    EasyPermissions.requestPermissions(MainActivity.this,
                            getResources().getString(R.string.lbs_permiss),
                            2001, locationPermissions);
                }
            });
        }
        // A dialog that is already showing is left as it is.
        if (!dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "guide_prems");
        }
    }

    private void dismissPermissionGuide() {
        PermissionGuideDialog dialog = (PermissionGuideDialog) getSupportFragmentManager()
                .findFragmentByTag("guide_prems");
        // Nothing happens when no guide dialog is present.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The guide comes back on every denial; if any permission was denied for good, the app's
        // system settings page is also opened with request code 2001, and onActivityResult then
        // checks the permissions again.
        showPermissionGuide();
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", getPackageName(), null)), 2001);
        }

        ToastUtils.showLong(getResources().getString(R.string.lbs_permiss));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved tab number is put back into currentTab before switching, so a later state save
        // records it again.
        currentTab = savedInstanceState.getInt("currentPosition");
        switchTab(currentTab);
    }

    /**
     * 刷新首页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomes(EventHomesRefresh eventHomesRefresh) {
        // Runs on the main thread for each EventHomesRefresh event and calls straight into the
        // home fragment.
        homeFragment.refreshData();
    }

    /**
     * 关闭Activity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventFinishActivity eventFinishActivity) {
        // The event can carry false, in which case the activity stays open.
        if (eventFinishActivity.isFinish()) {
            this.finish();
        }
    }

    @Override
    public void onHobbiesLoaded(List<UserHobbyBean> beans) {
        // With a null list no picker is shown, so the new-user chain stops before the update call.
        if (beans != null) {
            HobbyPickerDialog dialog = new HobbyPickerDialog(this, beans);
            dialog.setClippingEnabled(false);
            // Shown centred over the whole window with clipping disabled, so the popup may extend
            // beyond the screen edges.
            dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

            dialog.setOnHobbySelectedListener(new HobbyPickerDialog.OnHobbySelectedListener() {
                @Override
                public void onHobbySelected(String tag) {
                    // An empty tag only shows a hint; otherwise the chosen gender, birthday and
                    // tag are sent, and the reply arrives in onNewUserUpdated.
                    hobbyTag = tag;
                    if (TextUtils.isEmpty(hobbyTag)){
                        Toast.makeText(BaseApplication.getContext(),"请选择兴趣标签",Toast.LENGTH_LONG).show();
                    }else {
                        ((MainPresenter) presenter).updateNewUserInfo(BaseApplication.getUserBean().getUserId(),
                                gender + "", birthday + "", hobbyTag);
                    }
                }
            });

        }
    }

    /**
     * Filled in by the hobby picker and the birthday picker; both are read when the new-user
     * update is sent.
     */
    String hobbyTag;
    String birthday;


    @Override
    public void onUpdateChecked(UpdateContentBean updateContentBean) {
        // An empty download URL ends here; otherwise a transparent activity is started with dialog
        // type 1000 and the whole update bean.
        hideLoading();
        //网址
        String downloadUrl = updateContentBean.getDownloadUrl();
        if (TextUtils.isEmpty(downloadUrl)) return;

        startActivity(new Intent(this, UpdateTranparentBg.class)
                .putExtra("type_dialog", 1000)
                .putExtra("data_bean", updateContentBean)
        );
    }

    /**
     * Kept from onNewUserChecked, because onNewUserUpdated and the red-packet click read its data
     * later.
     */
    CheckIsNewUserBean newUserInfo;

    @Override
    public void onNewUserChecked(CheckIsNewUserBean bean) {
        newUserInfo = bean;
        // A false state ends here; an isnewlogin value of 1 starts the gender, birthday and hobby
        // chain, and any other value goes straight to the red-packet overlay.
        if (!bean.isState()) return;
        if (bean.getData().getIsnewlogin() == 1) {
            // 是新用户性别
            showGenderDialog();
        } else {
            // 已经完善信息的新用户
            showRedPacket(bean.getData().isState());
        }
    }

    @Override
    public void onNewUserUpdated(UpdateIsNewUserBean updateIsNewUserBean) {
        Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
        // The overlay picture depends on the data state stored by onNewUserChecked, not on this
        // update's reply.
        showRedPacket(newUserInfo.getData().isState());
    }

    @Override
    public void loginIm(ImAccountResponse bean) {
        int loginState = bean.getData().getLoginState();

        // Being forced offline by another device leads to forceLogout.
        TIMUserConfig userConfig = new TIMUserConfig()
                .setUserStatusListener(new TIMUserStatusListener() {
                    @Override
                    public void onForceOffline() {
                        //被其他终端踢下线
                        forceLogout();
                    }

                    @Override
                    public void onUserSigExpired() {
                        //用户签名过期了
                    }
                });
        // The user config and offline push settings are set on TIMManager before TUIKit.login is
        // called.
        TIMManager.getInstance().setUserConfig(userConfig);
        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
        settings.setEnabled(true);
        TIMManager.getInstance().setOfflinePushSettings(settings);

        // Logs in with the account and signature from the response; both outcomes are only logged.
        TUIKit.login(bean.getData().getImAccount(), bean.getData().getImsign(), new IUIKitCallBack() {
            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                LogUtils.debug(tag, "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                LogUtils.debug(tag, "imLogin onSuccess = ");
            }
        });
    }

    /**
     * Logged in elsewhere: the user is forgotten and has to log in again.
     */
    @Override
    public void forceLogout() {
        // The stored user is cleared before the login screen starts, and this activity is then
        // finished.
        HomeDataUtils.clearUser();
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the reads in restoreFragments and onRestoreInstanceState.
        outState.putInt("currentPosition", currentTab);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the overlay helper, which reports back through this
        // activity's callback; permissions are then checked again, which covers a return from the
        // settings page.
        OverlayPermissionUtil.onActivityResult(this, requestCode, resultCode, data, this);
        ensurePermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results and calls onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onDialogConfirm() {

    }

    @Override
    public void onDialogCancel() {

    }


    @Override
    public void onSettingSelected(String type) {
        // Maps the three setting names to their screens; any other value does nothing.
        switch (type) {
            case "Notification":
                NotificationSettingsUtil.openNotificationSettings(this);
                break;
            case "Suspend":
                OverlayPermissionUtil.requestOverlayPermission(this);
                break;
            case "SelfStarting":
                startActivity(ActivityRouter.getSelfStartingIntent(this));
                break;
        }
    }

    @OnClick({R.id.rl_newRed_bg, R.id.iv_red_packet_bg, R.id.iv_red_packet_back})
    public void onViewClicked(View view) {
        // Tapping the background or the close button only hides the overlay; tapping the packet
        // opens a screen and then hides it.
        switch (view.getId()) {
            case R.id.rl_newRed_bg:
                rlNewRedBg.setVisibility(View.GONE);
                break;
            case R.id.iv_red_packet_back: // 点击关闭按钮
                rlNewRedBg.setVisibility(View.GONE);
                break;

            case R.id.iv_red_packet_bg: // 点击领取红包

                // A true data state opens the new-exclusive screen, and false opens the discount
                // home screen.
                if (newUserInfo.getData().isState()) {
                    startActivity(NewExclusiveActivity.class);
                } else {
                    startActivity(DiscountHomeActivity.class);
                }


                rlNewRedBg.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * 1 stands for the man button and 0 for the woman button, as set by the listeners in
     * showGenderDialog; it starts at 1.
     */
    int gender = 1;

    /**
     * Opens a full-width dialog at the bottom that can't be closed by an outside tap; any
     * dismissal, including a choice, moves on to the birthday picker.
     */
    private void showGenderDialog() {
        SelectSexDialog sexDialog = new SelectSexDialog(this, R.style.NPDialog);
        sexDialog.setCanceledOnTouchOutside(false);//点击外部区域不关闭
        Window dialogWindow = sexDialog.getWindow();
        WindowManager windowManager = getWindowManager();
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The width is taken from the default display, so the dialog spans the screen.
        params.width = windowManager.getDefaultDisplay().getWidth();    // 宽度设置为屏幕
        dialogWindow.setAttributes(params);
        sexDialog.show();


        ImageView man = (ImageView) sexDialog.findViewById(R.id.iv_select_man);
        ImageView woman = (ImageView) sexDialog.findViewById(R.id.iv_select_woman);


        // Marks the current gender value before the user picks; 1 highlights the man icon.
        if (gender == 0) {
            woman.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woman_select));
            man.setImageDrawable(getResources().getDrawable(R.mipmap.ic_man_noselect));
        } else if (gender == 1) {
            woman.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woman_noselect));
            man.setImageDrawable(getResources().getDrawable(R.mipmap.ic_man_select));
        }

        man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 1;
                woman.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woman_noselect));
                man.setImageDrawable(getResources().getDrawable(R.mipmap.ic_man_select));
                // Dismissing fires the dismiss listener below, which opens the birthday picker.
                sexDialog.dismiss();
            }
        });


        woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 0;
                woman.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woman_select));
                man.setImageDrawable(getResources().getDrawable(R.mipmap.ic_man_noselect));
                sexDialog.dismiss();
            }
        });

        sexDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The birthday step follows whether the dialog was closed by a choice or
                // otherwise.
                showBirthdayPicker();
            }
        });


    }

    /**
     * 生日选择
     */
    private void showBirthdayPicker() {
        // Shows a year-month-day picker preset to a fixed default; closing it in any way then
        // loads the hobby list.
        TimePickerView pvTime;
//时间选择器
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date becomes a yyyy-MM-dd string in birthday, replacing the default
                // set below.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                birthday = format.format(date.getTime());
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应 年月日时分秒
                .setSubmitColor(getResources().getColor(R.color.themeGreen))
                .setCancelColor(Color.parseColor("#8a8a8a"))
                .setDividerColor(getResources().getColor(R.color.dividerLine_color))
                .isCyclic(false)
                .build();

        // Preset to the same day the wheels open on, so dismissing the picker without choosing
        // still sends this value.
        birthday = "1990-06-16";
        //设置时间
        Calendar selectedDate = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date nowDate = null;
        try {
            // If parsing failed, nowDate would stay null when it is passed to
            // selectedDate.setTime.
            nowDate = format.parse("1990-06-16 00:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        selectedDate.setTime(nowDate);
        pvTime.setDate(selectedDate);
        pvTime.show();
        // Runs on every dismissal, whether or not a date was chosen.
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                loadHobbies();
            }
        });
    }


    private void loadHobbies() {
        ((MainPresenter) presenter).queryUserHobbies();
    }

    /**
     * 新人领取属性
     */
    private void showRedPacket(boolean exclusiveOffer) {

        // Shown at most once per day: if the stored show time is today the overlay stays hidden;
        // otherwise the current time is stored and the overlay appears, so a second call on the
        // same day hides it.
        if (TimeUtils.isToday(SpUtils.getRedPacketShowTime())) {
            rlNewRedBg.setVisibility(View.GONE);
        } else {
            SpUtils.setRedPacketShowTime(TimeUtils.getNowMills());
            rlNewRedBg.setVisibility(View.VISIBLE);
            // A true exclusiveOffer shows the new-exclusive picture; false shows the plain
            // red-packet picture.
            if (exclusiveOffer) {
                ivRedPacketBg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_new_exclusive_back));
            } else {
                ivRedPacketBg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_red_packet_bg));
            }
        }
    }


    /**
     * Assigned in initWeChat and unregistered in onDestroy.
     */
    private BroadcastReceiver wxRefreshReceiver;//微信刷新广播，onDestroy时注销

    private void initWeChat() {
        String wechatAppId = getResources().getString(R.string.Wechat_APPID);
        // The WeChat API is created with signature checking on and the app id from resources, and
        // registered right away.
        wxApi = WXAPIFactory.createWXAPI(this, wechatAppId, true);
        wxApi.registerApp(wechatAppId);

        wxRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                wxApi.registerApp(wechatAppId);
            }
        };
        // Registered for WeChat's refresh action; onDestroy removes it.
        registerReceiver(wxRefreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }



}
