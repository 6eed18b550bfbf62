/*
 * Reads and writes the app's settings in one private SharedPreferences file: user and login data,
 * the selected home and house, push info, cached JSON and display flags. Strings default to an
 * empty string and numbers to 0 or false, so callers test for those values rather than null.
 */
package com.dd2007.app.cloudakesu.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.dd2007.app.cloudakesu.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's stored settings, in one SharedPreferences file.
 */
public class SpUtils {
    private static final String FILE = "cloudakesu";

    private static SharedPreferences sp() {
        // Fetched on each call; Android hands back the same preferences object for the same name.
        return BaseApplication.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, while reads from the same object already see the
        // new value.
        sp().edit().putString(key, value).apply();
    }

    /**
     * The saved account in the form "phone-password", or "" when none is saved.
     */
    public static String getPhonePassword() {
        return getString("phone_password");
    }

    public static void savePhonePassword(String phone, String password) {
        // Joined with a dash; for example, phone 123 and password abc become 123-abc.
        putString("phone_password", phone + "-" + password);
    }

    public static boolean isLaunched() {
        return sp().getBoolean("launched", false);
    }

    public static void setLaunched(boolean launched) {
        sp().edit().putBoolean("launched", launched).apply();
    }

    public static void setUserId(String userId) {
        putString("user_id", userId);
    }

    public static long getLoginTime() {
        return sp().getLong("login_time", 0);
    }

    public static void setLoginTime(long time) {
        sp().edit().putLong("login_time", time).apply();
    }

    public static long getLastTimestamp() {
        return sp().getLong("last_timestamp", 0);
    }

    public static String getHomeId() {
        return getString("home_id");
    }

    public static void saveHomeId(String homeId) {
        putString("home_id", homeId);
    }

    public static void saveHouseId(String houseId) {
        putString("house_id", houseId);
    }

    public static String getAdsenseJson() {
        return getString("adsense_json");
    }

    /**
     * Keeps a vendor push token; getPushInfo hands all of them on as one JSON map.
     */
    public static void savePushToken(String token) {
        // Each call replaces the stored info with a fresh map holding only this token and the
        // device maker.
        Map<String, String> info = new HashMap<>();
        info.put("pushToken", token);
        info.put("vendor", android.os.Build.MANUFACTURER);
        // Stored as JSON; a HashMap gives no fixed key order.
        putString("push_info", JsonUtils.getInstance().toJson(info));
    }

    public static String getPushInfo() {
        return getString("push_info");
    }

    public static long getRedPacketShowTime() {
        return sp().getLong("red_packet_time", 0);
    }

    public static void setRedPacketShowTime(long time) {
        sp().edit().putLong("red_packet_time", time).apply();
    }

    public static String getRoomIndex() {
        return getString("room_index");
    }

    public static void setRoomIndex(String index) {
        putString("room_index", index);
    }

    public static String getTalkBackCache() {
        return getString("talk_back_cache");
    }

    public static void saveTalkBackCache(String json) {
        // Raw JSON kept as given; nothing here checks it.
        putString("talk_back_cache", json);
    }
}
