/*
 * Stores the logged-in user and cached lists in the app's preferences as JSON, through SpUtils and
 * the shared Gson. Db keeps one list per row class under a key built from that class's name. The
 * static helpers wrap Db for the home list and handle saving, reading and clearing the user.
 */
package com.dd2007.app.cloudakesu.tools;

import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHomeBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the logged-in user and the cached rows (homes, locks) between runs.
 */
public class HomeDataUtils {
    private static final Db DB = new Db();

    /**
     * Cached rows kept as one JSON list per row class.
     */
    public static class Db {
        public void save(Class<?> cls, List<?> rows) {
            SpUtils.putString(key(cls), JsonUtils.getInstance().toJson(rows));
        }

        public <T> List<T> list(Class<T> cls) {
            String json = SpUtils.getString(key(cls));
            // An empty value means nothing was saved or the list was deleted, since SpUtils
            // returns "" for a missing key and deleteAll writes "".
            if (json.isEmpty()) {
                return new ArrayList<>();
            }
            // The parameterized type makes Gson build rows of cls rather than generic maps.
            return JsonUtils.getInstance().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        }

        public void deleteAll(Class<?> cls) {
            SpUtils.putString(key(cls), "");
        }

        private static String key(Class<?> cls) {
            // Using the full class name keeps the lists of different row classes apart.
            return "db_" + cls.getName();
        }
    }

    public static Db getDb() {
        return DB;
    }

    public static void saveUser(UserBean user) {
        SpUtils.putString("user", JsonUtils.getInstance().toJson(user));
    }

    public static UserBean getStoredUser() {
        String json = SpUtils.getString("user");
        // Null means logged out or never logged in.
        return json.isEmpty() ? null : JsonUtils.getGson().fromJson(json, UserBean.class);
    }

    /**
     * Logs out: forgets the user.
     */
    public static void clearUser() {
        SpUtils.putString("user", "");
        BaseApplication.setUserBean(null);
        BaseApplication.setUid("");
    }

    public static void saveHomeList(List<UserHomeBean.DataBean> homes) {
        DB.save(UserHomeBean.DataBean.class, homes);
    }

    public static List<UserHomeBean.DataBean> getUserHomes() {
        return DB.list(UserHomeBean.DataBean.class);
    }
}
