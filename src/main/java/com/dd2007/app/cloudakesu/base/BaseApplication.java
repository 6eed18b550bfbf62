/*
 * Keeps process-wide session state in statics: the application instance, the logged-in user, its
 * uid and the chosen home. The last location lives on the instance. Getters fill lazily:
 * getUserBean reads the stored user, getUid derives from that user, and getCurrentHome resolves
 * the stored home id against the cached homes. onCreate must run before any of them, since it sets
 * instance and clears user and home so they are read afresh.
 */
package com.dd2007.app.cloudakesu.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.cloudakesu.tools.HomeDataUtils;
import com.dd2007.app.cloudakesu.tools.SpUtils;

import java.util.List;

/**
 * The application: holds the logged-in user, the current home and the last known location.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private static UserBean user;
    /**
     * Starts empty rather than null so getUid can test isEmpty; setUid maps null back to empty.
     */
    private static String uid = "";
    private static String userType;
    private static UserHomeBean.DataBean currentHome;

    private String[] location;
    private String currentAddress;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        user = null;
        currentHome = null;
        Utils.init(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The logged-in user, read back from storage after a restart; null when nobody is logged in.
     */
    public static UserBean getUserBean() {
        if (user == null) {
            user = HomeDataUtils.getStoredUser();
        }
        return user;
    }

    public static void setUserBean(UserBean userBean) {
        user = userBean;
    }

    public static String getUid() {
        // The uid is copied from the user only while it is empty, so once set it stays until
        // setUid changes it, even if the user bean is replaced.
        if (uid.isEmpty() && getUserBean() != null && getUserBean().getUid() != null) {
            uid = getUserBean().getUid();
        }
        return uid;
    }

    public static void setUid(String id) {
        uid = id == null ? "" : id;
    }

    public static void setUserType(String type) {
        userType = type;
    }

    /**
     * The push token of the analytics SDK; none is had here.
     */
    public static String getUmToken() {
        return "";
    }

    /**
     * The chosen home: the one set this run, else the cached home whose id is stored, else (none
     * chosen yet, as after a login) the first cached home, which then becomes the stored one.
     */
    public static UserHomeBean.DataBean getCurrentHome() {
        if (currentHome == null) {
            String homeId = SpUtils.getHomeId();
            List<UserHomeBean.DataBean> homes = HomeDataUtils.getUserHomes();
            // The loop doesn't stop at a match, so if several cached homes carry the stored id,
            // the last one is taken.
            for (UserHomeBean.DataBean home : homes) {
                if (home.getId() != null && home.getId().equals(homeId)) {
                    currentHome = home;
                }
            }
            // The fallback to the first home also stores its home and house ids, so the next
            // lookup finds the same home by id; an empty list leaves the result null.
            if (currentHome == null && !homes.isEmpty()) {
                currentHome = homes.get(0);
                SpUtils.saveHomeId(currentHome.getId());
                SpUtils.saveHouseId(currentHome.getHouseId());
            }
        }
        return currentHome;
    }

    public static void setCurrentHome(UserHomeBean.DataBean home) {
        currentHome = home;
    }

    /**
     * The base address of the property pages that open in a web view.
     */
    public static String getBaseUrl() {
        return ApiConfig.WY_BASE_URL;
    }

    /**
     * A new array is made on each call, so an array a caller got from getLocation earlier keeps
     * the previous fix.
     */
    public void setLatLng(String latitude, String longitude) {
        location = new String[]{latitude, longitude};
    }

    /**
     * [latitude, longitude], or null before the first fix.
     */
    public String[] getLocation() {
        return location;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }
}
