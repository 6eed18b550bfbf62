/*
 * Returns a house's ads in two lists, one per carousel, on top of BaseEntity. Each AdsenseItemBean
 * carries an image address, a linkType that decides whether linkDataId or linkAddress is read, and
 * counting fields. For type 3, linkDataId is the JSON of a custom jump, the shape
 * IntentParameterBean describes.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody;

import com.dd2007.app.cloudakesu.base.BaseEntity;

import java.util.List;

/**
 * The ads of a house: the home page's first carousel (sy) and second carousel (xq).
 */
public class AdListResponse extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AdsenseItemBean> syadsensePositionRotaryPlantingMap;
        private List<AdsenseItemBean> xqadsensePositionRotaryPlantingMap;

        public List<AdsenseItemBean> getSyadsensePositionRotaryPlantingMap() {
            return syadsensePositionRotaryPlantingMap;
        }

        public List<AdsenseItemBean> getXqadsensePositionRotaryPlantingMap() {
            return xqadsensePositionRotaryPlantingMap;
        }

        /**
         * One ad. linkType 1: item (linkDataId = item id), 2: shop (linkDataId = shop id), 3:
         * custom jump (linkDataId = JSON), else a web address (linkAddress). adsenseUpType 3 ads
         * are counted (putofrecord = their record id).
         */
        public static class AdsenseItemBean {
            /**
             * The image address to display; it is separate from linkAddress, which is the target
             * only for link types other than 1 to 3.
             */
            private String url;
            /**
             * Any value other than 1, 2 or 3 goes to the web-address branch, including 0 when the
             * field is absent.
             */
            private int linkType;
            private String linkDataId;
            private String linkAddress;
            private int adsenseUpType;
            /**
             * Only relevant when adsenseUpType is 3; other ads may leave it null.
             */
            private String putofrecord;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getLinkType() {
                return linkType;
            }

            public void setLinkType(int linkType) {
                this.linkType = linkType;
            }

            public String getLinkDataId() {
                return linkDataId;
            }

            public void setLinkDataId(String linkDataId) {
                this.linkDataId = linkDataId;
            }

            public String getLinkAddress() {
                return linkAddress;
            }

            public void setLinkAddress(String linkAddress) {
                this.linkAddress = linkAddress;
            }

            public int getAdsenseUpType() {
                return adsenseUpType;
            }

            public void setAdsenseUpType(int adsenseUpType) {
                this.adsenseUpType = adsenseUpType;
            }

            public String getPutofrecord() {
                return putofrecord;
            }
        }
    }
}
