/*
 * Splash screen that decides where the user goes at launch. With no network or no saved
 * phone-password, it waits two seconds and then opens login, or main if the saved login is recent.
 * Otherwise it auto-logs in through WelcomePresenter when phone-state permission is granted, or
 * starts the splash timer directly. Each login outcome sets needLogin and starts the timer, whose
 * message 101 later opens LoginActivity or MainActivity, with ad link data in a Bundle if an ad
 * was clicked. All delayed work goes through one Handler, whose queue is cleared on destroy.
 */
package com.dd2007.app.cloudakesu.MVP.activity.welcome;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.cloudakesu.MVP.activity.login.LoginActivity;
import com.dd2007.app.cloudakesu.MVP.activity.main.MainActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.base.BaseActivity;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.cloudakesu.tools.HomeDataUtils;
import com.dd2007.app.cloudakesu.tools.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements WelcomeContract.WelcomeView {

    @BindView(R.id.iv_adHome)
    ImageView ivAdHome;
    @BindView(R.id.fl_adHome)
    FrameLayout flAdHome;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    private String phonePassword ;
    /**
     * This is counted down once a second by message 1004, and only after an ad has been shown.
     */
    private int skipSeconds = 3;//跳过秒数
    /**
     * This is set only by a click on the ad image; when it is non-empty, message 101 adds the ad's
     * link data to the bundle for MainActivity.
     */
    private String linkValue;//跳转的地址/id

    //当前展示的广告
    AdListResponse.DataBean.AdsenseItemBean adItem;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is read before initData, which picks the route by whether the stored value is
        // empty.
        phonePassword = SpUtils.getString("phone_password");
        setContentLayout(R.layout.activity_welcome);
        attachView(this);
        initData();
        swipeBackLayout.setEnableGesture(false);
    }

    /**
     * createPresenter builds the presenter through this method, with the activity tag as host and
     * testing turned off.
     */
    protected WelcomePresenter newPresenter() {
        return new WelcomePresenter(tag, false);
    }

    protected void initData() {
        setFullScreen(true);
        //发一个5秒的延迟消息
        handler.sendEmptyMessageDelayed(5000, 5000);
        //判断有没有账号和密码，判断有没有网络
        if (NetworkUtils.isConnected()) {
            if (TextUtils.isEmpty(phonePassword)) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }, 2000);
            } else {
                // Without phone-state permission no device id is read, so auto-login is skipped
                // and the timer runs with needLogin still true, which ends at LoginActivity.
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    startSplashTimer();
                } else {
                    // An empty identifier is sent when no IMEI can be read.
                    String deviceId = "";
                    if (!TextUtils.isEmpty(PhoneUtils.getIMEI())) {
                        deviceId = PhoneUtils.getIMEI();
                    }
                    ((WelcomePresenter) presenter).login(deviceId);
                }
            }
        } else {
            // Offline: after two seconds, a user with no saved credentials goes to login, and a
            // user with saved ones goes through the login-age check in onConnectionError.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(phonePassword)) {
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        onConnectionError();
                    }
                }
            }, 2000);
        }
    }

    @Override
    protected void initView() {
        if (!SpUtils.isLaunched()) {
            SpUtils.setLaunched(true);
        }
    }

    //是否需要登录
    boolean needLogin = true;
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending 101 and 1004 messages and posted runnables are dropped, so no navigation or
        // label update runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLoginFailed() {
        needLogin = true;
        // The timer still runs, so the splash lasts its three seconds before message 101 sends the
        // user to login.
        startSplashTimer();
    }

    @Override
    public void onLoginSuccess() {
        needLogin = false;
        startSplashTimer();
    }

    @Override
    public void onConnectionError() {
        handler.removeMessages(5000);
        //距上次登录超过14400分钟则重新登录
        if (TimeUtils.getTimeSpanByNow(SpUtils.getLoginTime(), TimeConstants.MIN) > 14400) {
            HomeDataUtils.clearUser();
            startActivity(LoginActivity.class);
            finish();
        } else {
            startActivity(MainActivity.class);
            finish();
        }
    }

    /**
     * This becomes true only when showAd gets a non-empty list; startSplashTimer reads it to
     * decide whether to run the skip countdown.
     */
    boolean adShown = false;//是否显示广告
    /**
     * An empty or null list hides the ad frame; otherwise the item at position is shown with
     * Glide, and a type 3 ad also reports its record through the presenter with type "2".
     */
    public void showAd(List<AdListResponse.DataBean.AdsenseItemBean> list, int position) {
        if (list == null || list.isEmpty()){
            flAdHome.setVisibility(View.INVISIBLE);
        }else {
            adShown = true;
            flAdHome.setVisibility(View.VISIBLE);
            adItem = list.get(position);
            if(adItem.getAdsenseUpType() == 3 ){
                ((WelcomePresenter)presenter).fetchAdRecord(adItem.getPutofrecord(),"2");
            }
            RequestOptions options = new RequestOptions();
            Glide.with(this).load(adItem.getUrl()).apply(options).into(ivAdHome);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 101 navigates and finishes; message 1004 updates the skip label once a
            // second.
            switch (msg.what) {
                //跳转
                case 101:
                    //不需要处理，直接跳转，如果在有广告的情况下就处理
                    handler.removeCallbacksAndMessages(null);
                    Bundle bundle = new Bundle();
                    // needLogin is true when login failed or was never tried, so stored user data
                    // is cleared before LoginActivity opens.
                    if(needLogin){
                        HomeDataUtils.clearUser();
                        startActivity(LoginActivity.class);
                    }else {
                        // linkValue is set only after an ad click, so adItem is non-null here;
                        // link types 1, 2 and 3 pass linkDataId under different keys, and any
                        // other type passes the link address.
                        if (!TextUtils.isEmpty(linkValue)) {
                            if(adItem.getAdsenseUpType() == 3 ){
                                bundle.putString("putofrecord",adItem.getPutofrecord());
                            }
                            if (adItem.getLinkType() == 1) {
                                //商品
                                bundle.putString("itemId", adItem.getLinkDataId());
                            } else if (adItem.getLinkType() == 2) {
                                bundle.putString("shopId", adItem.getLinkDataId());
                            } else if (adItem.getLinkType() == 3) {
                                bundle.putString("IntentParameter", adItem.getLinkDataId());
                            } else {
                                bundle.putString("linkAddress",adItem.getLinkAddress());
                            }
                        }
                        startActivity(MainActivity.class, bundle);
                    }
                    finish();
                    break;
                case 1004://跳过的倒计时
                    skipSeconds--;
                    // Starting from 3, the ticks show 2s and then 1s; at 0 the label shows plain
                    // skip and the countdown stops rescheduling.
                    if(skipSeconds>0){
                        tvSkip.setText(skipSeconds+"s跳过");
                        handler.sendEmptyMessageDelayed(1004, 1000);
                    }else {
                        tvSkip.setText("跳过");
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.iv_adHome, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_adHome:
                // Clicking the ad only records the link target; navigation waits for message 101
                // from the timer or the skip button.
                if (adItem != null) {
                    //广告
                    if (adItem.getLinkType() == 1) { //1://产品 2://店铺 3://自定义跳转值 4://自定义地址
                        linkValue = adItem.getLinkDataId();
                    } else if (adItem.getLinkType() == 2) {
                        linkValue = adItem.getLinkDataId();
                    } else if (adItem.getLinkType() == 3) {
                        linkValue = adItem.getLinkDataId();
                    } else if(!TextUtils.isEmpty(adItem.getLinkAddress())){
                        linkValue = adItem.getLinkAddress();
                    }
                }
                break;
            case R.id.tv_skip:
                // Message 101 clears the queue first, so the timed 101 does not fire a second time
                // after a skip.
                handler.sendEmptyMessage(101);
                break;

        }
    }

    private void startSplashTimer() {
        // With this empty list, showAd hides the ad frame and leaves adShown as it was.
        List<AdListResponse.DataBean.AdsenseItemBean> list = new ArrayList<>();
        showAd(list,0);
        if(adShown){
            //显示了广告，则开始倒计时模拟跳过框
            tvSkip.setText(skipSeconds+"s跳过");
            handler.sendEmptyMessageDelayed(1004, 1000);
        }
        // Navigation follows three seconds after the login outcome, whether or not an ad is shown.
        handler.sendEmptyMessageDelayed(101, 3000);
    }
}
