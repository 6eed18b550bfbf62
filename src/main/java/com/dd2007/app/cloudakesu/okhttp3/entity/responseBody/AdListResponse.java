package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody;

import com.dd2007.app.cloudakesu.base.BaseEntity;

/**
 * The ads of the app's ad positions.
 */
public class AdListResponse extends BaseEntity {

    public static class DataBean {

        /**
         * One ad: its image, where a tap leads (linkType 1 item, 2 shop, 3 custom jump, else web
         * address) and its put-of-record id for reports.
         */
        public static class AdsenseItemBean {
            private String url;
            private int adsenseUpType;
            private int linkType;
            private String linkAddress;
            private String linkDataId;
            private String putofrecord;

            public String getUrl() {
                return url;
            }

            public int getAdsenseUpType() {
                return adsenseUpType;
            }

            public int getLinkType() {
                return linkType;
            }

            public String getLinkAddress() {
                return linkAddress;
            }

            public String getLinkDataId() {
                return linkDataId;
            }

            public String getPutofrecord() {
                return putofrecord;
            }
        }
    }
}
