/*
 * Drives the home tab. It fetches the user's homes and keeps them in userHomes, loads the property
 * grid, ads and shop groups, and runs the property actions: contacts or phone, visitor invite,
 * news page, fee and survey links. Each load sends one Model request. Its callback parses with
 * BaseEntity.parseToT, returns if the view is gone, and makes one NewView call, often passing null
 * or an empty bean on failure so the screen has a single fallback case. The current home has two
 * sources: storedHome matches SpUtils' stored id against userHomes, while the other methods read
 * BaseApplication.getCurrentHome(). userHomes must therefore be filled before loadTopModel can
 * find a home.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_home_new;

import android.content.Intent;
import android.text.TextUtils;

import com.dd2007.app.cloudakesu.MVP.activity.WebOrder.WebActivity;
import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.base.BaseEntity;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.JsonUtils;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.CallPropertyResultBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.PropertyPhoneResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.WyTopModelResponse;
import com.dd2007.app.cloudakesu.tools.HomeDataUtils;
import com.dd2007.app.cloudakesu.tools.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the home tab's data for the chosen home and runs its property actions.
 */
public class NewMainHomePresenter extends BasePresenter<NewMainHomeContract.NewView> {
    /**
     * Created in the constructor with the caller's tag; every request goes through it.
     */
    private final NewMainHomeContract.Model model;
    /**
     * The list storedHome searches. It starts empty, so loadTopModel shows no grid until
     * setUserHomes or loadUserHomes replaces it. It is replaced each time, never merged.
     */
    private List<UserHomeBean.DataBean> userHomes = new ArrayList<>();

    public NewMainHomePresenter(String tag, boolean isShowLoading) {
        super(isShowLoading);
        model = new NewMainHomeModel(tag);
    }

    /**
     * Takes the cached homes and shows them (the chosen one in the title).
     */
    public void setUserHomes(List<UserHomeBean.DataBean> homes) {
        // The caller's list is stored by reference, so later changes to it are seen by storedHome.
        userHomes = homes;
        getView().showHouseList(homes);
    }

    /**
     * The home of userHomes whose id is stored, or null.
     */
    private UserHomeBean.DataBean storedHome() {
        // The first match wins. With stored id h2 and homes h1, h2 the loop returns h2; with no
        // match or an empty list it returns null.
        String homeId = SpUtils.getHomeId();
        for (UserHomeBean.DataBean home : userHomes) {
            if (homeId.equals(home.getId())) {
                return home;
            }
        }
        return null;
    }

    /**
     * Never returns null: with no current home, or no house id, it gives an empty string, and the
     * request still goes out with that houseId.
     */
    private static String currentHouseId() {
        UserHomeBean.DataBean home = BaseApplication.getCurrentHome();
        return home == null || home.getHouseId() == null ? "" : home.getHouseId();
    }

    /**
     * Fetches the homes and caches them; no authenticated home: the auth prompt.
     */
    public void loadUserHomes() {
        model.loadUserHomes(new BaseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                UserHomeBean bean = BaseEntity.parseToT(response, UserHomeBean.class);
                // An unparseable answer changes nothing: userHomes, the saved list and the screen
                // keep their previous state.
                if (bean == null || getView() == null) {
                    return;
                }
                // A refused answer empties userHomes, so storedHome finds nothing and loadTopModel
                // shows no grid until the next successful load. The saved list is left untouched.
                if (!bean.isState()) {
                    userHomes = new ArrayList<>();
                    getView().showHouseAuthPrompt();
                    return;
                }
                // Missing data is treated as an empty list, so both the save and the screen always
                // get a list.
                List<UserHomeBean.DataBean> homes = bean.getData() == null ? new ArrayList<UserHomeBean.DataBean>() : bean.getData();
                // Saved before the view is updated; the same list object also becomes userHomes.
                HomeDataUtils.saveHomeList(homes);
                userHomes = homes;
                getView().showHouseList(homes);
            }
        });
    }

    /**
     * The stored home's property grid; none (or no home): showTopModel(null).
     */
    public void loadTopModel() {
        UserHomeBean.DataBean home = storedHome();
        // With no matching home no request is sent and the screen gets null at once.
        if (home == null) {
            getView().showTopModel(null);
            return;
        }
        model.loadTopModel(home.getPropertyId(), new BaseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                WyTopModelResponse bean = BaseEntity.parseToT(response, WyTopModelResponse.class);
                if (getView() == null) {
                    return;
                }
                // Every failure, and also a grid whose chosen entries are absent or empty, ends in
                // null, the same as a home without a grid.
                if (bean == null || !bean.isState() || bean.getData() == null
                        || bean.getData().getChooseData() == null || bean.getData().getChooseData().isEmpty()) {
                    getView().showTopModel(null);
                } else {
                    getView().showTopModel(bean);
                }
            }
        });
    }

    /**
     * The current house's ads; a failed answer shows the built-in slides.
     */
    public void loadAds() {
        model.loadAds(currentHouseId(), new BaseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                AdListResponse bean = BaseEntity.parseToT(response, AdListResponse.class);
                if (getView() == null) {
                    return;
                }
                // A failure passes a new, empty DataBean instead of null, so showAds never gets
                // null.
                if (bean == null || !bean.isState() || bean.getData() == null) {
                    getView().showAds(new AdListResponse.DataBean());
                } else {
                    getView().showAds(bean.getData());
                }
            }
        });
    }

    public void loadShopGroups(String houseId) {
        model.loadShopGroups(houseId, new BaseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                CosMainItemsGroupResponse bean = BaseEntity.parseToT(response, CosMainItemsGroupResponse.class);
                if (getView() == null) {
                    return;
                }
                // Only the bean and its state are checked, so a successful answer without data
                // also reaches the screen as null.
                getView().showShopTabs(bean == null || !bean.isState() ? null : bean.getData());
            }
        });
    }

    /**
     * Reports ads shown (type "2") or clicked (type "3"); ids joined by ",".
     */
    public void reportAdStatistics(String putOfRecordIds, String type) {
        // The plain BaseCallback overrides nothing here, so the report's answer is left to
        // BaseCallback's default handling.
        model.reportPutOfRecord(currentHouseId(), putOfRecordIds, type, new BaseCallback());
    }

    /**
     * The property's contacts; a "2018" house's property phone comes from the property web system.
     */
    public void callProperty(String propertyId) {
        UserHomeBean.DataBean home = BaseApplication.getCurrentHome();
        // The choice rests on the current home, not on propertyId, which goes to whichever request
        // is picked. Writing "2018".equals keeps a null getBiaoshi() from throwing.
        if (home != null && "2018".equals(home.getBiaoshi())) {
            model.loadPropertyPhone(propertyId, new BaseCallback() {
                @Override
                public void handleResponse(String response, int id) {
                    PropertyPhoneResponse bean = BaseEntity.parseToT(response, PropertyPhoneResponse.class);
                    if (getView() == null) {
                        return;
                    }
                    // A failure passes an empty string, never null.
                    getView().showPropertyPhone(bean == null || !bean.isState() ? "" : bean.getData());
                }
            });
            return;
        }
        model.loadContacts(propertyId, new BaseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                CallPropertyResultBean bean = BaseEntity.parseToT(response, CallPropertyResultBean.class);
                if (getView() == null) {
                    return;
                }
                // Missing data is handled like a refusal: the screen gets a fixed message instead
                // of showContacts.
                if (bean == null || !bean.isState() || bean.getData() == null) {
                    getView().showMessage("物业暂未设置");
                    return;
                }
                getView().showContacts(bean.getData());
            }
        });
    }

    /**
     * Visitors can be invited only where the house's community has a cloud door.
     */
    public void requestVisitorInvite() {
        model.loadProperty(currentHouseId(), new BaseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                JsonUtils result = BaseEntity.parseToT(response, JsonUtils.class);
                // An unparseable answer is dropped without any message.
                if (result == null || getView() == null) {
                    return;
                }
                // The backend's own msg is preferred; the fixed text is used only when msg is
                // empty.
                if (!result.isState()) {
                    getView().showMessage(TextUtils.isEmpty(result.getMsg()) ? "该小区无云门禁不可邀请" : result.getMsg());
                    return;
                }
                getView().openMyKeysShare();
            }
        });
    }

    /**
     * Opens the community news page of the house.
     */
    public void requestCommunityNews(UserHomeBean.DataBean home) {
        // getView() is used without a check, so this must run only while the view is attached.
        Intent intent = new Intent(getView().getContext(), WebActivity.class);
        intent.putExtra("play_url", ApiConfig.HomeApi.COMMUNITY_NEWS_PAGE + "?propertyId=" + home.getPropertyId()
                + "&houseId=" + home.getHouseId());
        getView().getContext().startActivity(intent);
    }

    /**
     * Built from the current home when called, so a current home must exist. Example: userId u1
     * and houseId h1 give FEE_PAGE?userId=u1&houseId=h1.
     */
    public String getFeeUrl() {
        UserHomeBean.DataBean home = BaseApplication.getCurrentHome();
        return ApiConfig.HomeApi.FEE_PAGE + "?userId=" + BaseApplication.getUserBean().getUserId()
                + "&houseId=" + home.getHouseId();
    }

    /**
     * Same shape as getFeeUrl, with the home's propertyId in place of houseId.
     */
    public String getSurveyUrl() {
        UserHomeBean.DataBean home = BaseApplication.getCurrentHome();
        return ApiConfig.HomeApi.SURVEY_PAGE + "?userId=" + BaseApplication.getUserBean().getUserId()
                + "&propertyId=" + home.getPropertyId();
    }
}
