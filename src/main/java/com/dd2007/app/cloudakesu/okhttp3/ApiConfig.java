package com.dd2007.app.cloudakesu.okhttp3;

/**
 * Every backend address, built from one base address: the system property "api.base.url"
 * (default http://localhost:8080/).
 */
public class ApiConfig {
    public static final String BASE_URL = baseUrl();

    /**
     * Base of the property (wy) pages that open in a web view.
     */
    public static final String WY_BASE_URL = BASE_URL + "wy/";

    private static String baseUrl() {
        String url = System.getProperty("api.base.url", "http://localhost:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The web address of a property page path.
     */
    public static String getWyUrl(String path) {
        return WY_BASE_URL + (path.startsWith("/") ? path.substring(1) : path);
    }

    // ---- start: splash, login, main

    public static class ShopEndpoints {
        public static final String LOGIN = BASE_URL + "user/login";
        public static final String SHOP_IM_ACCOUNT = BASE_URL + "cos/shop/imAccount";
    }

    public static class HomeEndpoints {
        public static final String PUT_OF_RECORD = BASE_URL + "home/adsense/putOfRecord";
    }

    /**
     * Same report as {@link HomeEndpoints#PUT_OF_RECORD}.
     */
    public static class Endpoints {
        public static final String reportPutOfRecord = HomeEndpoints.PUT_OF_RECORD;
    }

    // ---- home tab

    public static class PropertyApi {
        public static final String CONTACTS = BASE_URL + "wy/property/contacts";
    }

    public static class HouseApi {
        public static final String PROPERTY = BASE_URL + "wy/house/property";
    }

    public static class HomeApi {
        /**
         * The logged-in user's authenticated homes.
         */
        public static final String USER_HOMES = BASE_URL + "home/user/homes";
        /**
         * The property grid chosen for a property (the "top model").
         */
        public static final String TOP_MODEL = BASE_URL + "home/topModel";
        /**
         * The two carousels' ads of a house.
         */
        public static final String ADS = BASE_URL + "home/adsense/list";
        /**
         * The shop groups shown as tabs under the home page.
         */
        public static final String SHOP_GROUPS = BASE_URL + "home/shop/groups";
        /**
         * One page of the shop items of a group.
         */
        public static final String GROUP_SHOPS = BASE_URL + "home/shop/items";
        /**
         * The property phone of a "2018" (property web system) house.
         */
        public static final String PROPERTY_PHONE = BASE_URL + "wy/property/phone";
        /**
         * Web pages of the property: fee payment, survey, community news.
         */
        public static final String FEE_PAGE = WY_BASE_URL + "fee/index.html";
        public static final String SURVEY_PAGE = WY_BASE_URL + "survey/index.html";
        public static final String COMMUNITY_NEWS_PAGE = WY_BASE_URL + "news/index.html";
    }

    // ---- shop: serve tab, store pages, orders, popups

    public static class ApiUrls {
        public static final String SHOP_CATEGORY = BASE_URL + "cos/category/list";
        public static final String FIND_ITEM = BASE_URL + "cos/item/find";
        /**
         * Followed by the item id.
         */
        public static final String ITEM_DETAILS = BASE_URL + "cos/item/details/";
        public static final String ADD_ORDER_ITEM = BASE_URL + "cos/cart/add";
        /**
         * The goods groups of a shop (shopId).
         */
        public static final String SHOP_ITEM_GROUPS = BASE_URL + "cos/shop/itemGroups";
        /**
         * A shop's items (shopId, optional groupId), paged and sorted by price or sales.
         */
        public static final String SHOP_ITEMS = BASE_URL + "cos/shop/items";
        public static final String ORDER_LIST = BASE_URL + "cos/order/list";
        public static final String CONFIRM_ORDER = BASE_URL + "cos/order/confirm";
        public static final String CANCEL_ORDER = BASE_URL + "cos/order/cancel";
        public static final String JUDGE_GROUP_FINISH = BASE_URL + "cos/order/judgeGroupFinish";
        public static final String BUY_AGAIN = BASE_URL + "cos/order/buyAgain";
        public static final String APP_PAY = BASE_URL + "cos/order/appPay";
        public static final String CHECKOUT = BASE_URL + "cos/order/checkout";
        public static final String GET_AREA_DATA = BASE_URL + "cos/area/list";
    }

    // ---- messages

    public static class MessageApi {
        public static final String USER_MESSAGES = BASE_URL + "message/list";
        public static final String READ_MESSAGE = BASE_URL + "message/read";
    }

    public static class ActivityApi {
        public static final String ACTIVITY_INFORM = BASE_URL + "message/activityInform";
    }

    // ---- smart: keys, intercom, face, cards

    public static class Smart {
        public static class Door {
            public static final String OPEN_RECORDS = BASE_URL + "smart/door/openRecords";
            public static final String SUPER_OPEN_RECORDS = BASE_URL + "smart/door/superOpenRecords";
            public static final String INTERCOM_RECORDS = BASE_URL + "smart/door/intercomRecords";
        }

        public static class FaceCollect {
            public static final String HOME_DATA = BASE_URL + "smart/face/homeData";
            public static final String UPLOAD_FACE_IMAGE = BASE_URL + "smart/face/upload";
        }
    }

    public static class Member {
        public static final String SAVE_MEMBER = BASE_URL + "smart/member/save";
    }

    public static class ApiGroup {
        public static class SmartUrls {
            public static final String QUERY_SUPER_OPEN_RECORD = BASE_URL + "smart/door/monthRecords";
        }

        public static class SmartApi {
            public static final String CHARGE_MONEY_HISTORY = BASE_URL + "smart/card/chargeMoneyHistory";
            public static final String RECHARGE_HISTORY = BASE_URL + "smart/card/rechargeHistory";
        }
    }
}
