/*
 * Defines the contract between the home tab's presenter and its screen: Model lists the requests,
 * each handing the raw answer to a callback, and NewView lists what the presenter calls once it
 * has parsed an answer. A presenter calls one Model method, parses the answer in the callback and
 * then calls one NewView method. No state is held here.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.main_home_new;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.CallPropertyResultBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.WyTopModelResponse;

import java.util.List;

/**
 * The home tab: the user's homes, the property grid, the carousels, the shop groups and the
 * property actions (call, visitor invite).
 */
public class NewMainHomeContract {
    /**
     * Most calls come from response callbacks, which reach the view only while getView() is
     * non-null.
     */
    public interface NewView extends BaseView {
        /**
         * groups is null when the answer could not be parsed or its state was false.
         */
        void showShopTabs(List<CosMainItemsGroupResponse.DataBean> groups);

        /**
         * null: the house has no property grid of its own.
         */
        void showTopModel(WyTopModelResponse data);

        void showHouseList(List<UserHomeBean.DataBean> houses);

        /**
         * The property's phones as JSON text [[name, phone], ...].
         */
        void showPropertyPhone(String num);

        /**
         * Never null: a failed load passes a new, empty DataBean.
         */
        void showAds(AdListResponse.DataBean data);

        void showBannerAds(List<AdListResponse.DataBean.AdsenseItemBean> ads);

        void showBanner2Ads(List<AdListResponse.DataBean.AdsenseItemBean> ads);

        /**
         * The user has no authenticated house.
         */
        void showHouseAuthPrompt();

        void showContacts(CallPropertyResultBean.DataBean data);

        void openMyKeysShare();
    }

    /**
     * Each method only sends one request and gives the raw answer to the callback, leaving parsing
     * and view updates to the presenter. The user's id and phone are read from the application's
     * user bean rather than passed in.
     */
    interface Model {
        void loadUserHomes(BasePresenter.BaseCallback callback);

        void loadTopModel(String propertyId, BasePresenter.BaseCallback callback);

        void loadAds(String houseId, BasePresenter.BaseCallback callback);

        void loadShopGroups(String houseId, BasePresenter.BaseCallback callback);

        void reportPutOfRecord(String houseId, String putOfRecordIds, String type, BasePresenter.BaseCallback callback);

        void loadContacts(String propertyId, BasePresenter.BaseCallback callback);

        void loadPropertyPhone(String propertyId, BasePresenter.BaseCallback callback);

        void loadProperty(String houseId, BasePresenter.BaseCallback callback);
    }
}
