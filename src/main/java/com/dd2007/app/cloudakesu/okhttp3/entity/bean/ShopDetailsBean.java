/*
 * Describes one goods item for its detail view: the item-level image, points price and activity
 * price, the spec groups offered, and every SKU. specList gives the choices, with each group's
 * name and values. specSku lists every combination with its own image, prices, stock and SKU id.
 * The SKU for a set of picks is the one whose spec entries carry those values. selectSku, together
 * with a SKU's itemNum and selectDistribution, holds the current choice.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

import com.dd2007.app.cloudakesu.base.BaseEntity;

import java.util.List;

/**
 * A goods item's details with its SKUs.
 */
public class ShopDetailsBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int activityType;
        private String imagePath;
        /**
         * The points price and activity price are item-level text here and are repeated per SKU in
         * SpecSkuBean.
         */
        private String exchangeIntegral;
        private String activityPrice;
        /**
         * Comma-separated delivery types.
         */
        private String distributionType;
        private List<SpecSkuBean> specSku;
        private List<SpecListBean> specList;
        /**
         * Has only a getter, so it holds a SKU only when the parsed data supplies one, and is null
         * otherwise.
         */
        private SpecSkuBean selectSku;

        public int getActivityType() {
            return activityType;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getExchangeIntegral() {
            return exchangeIntegral;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        /**
         * Split on commas to get each delivery type, e.g. "a,b" gives ["a", "b"]. An empty string
         * still gives one empty element with String.split.
         */
        public String getDistributionType() {
            return distributionType;
        }

        public List<SpecSkuBean> getSpecSku() {
            return specSku;
        }

        public List<SpecListBean> getSpecList() {
            return specList;
        }

        public SpecSkuBean getSelectSku() {
            return selectSku;
        }

        /**
         * One spec group (e.g. a size) with its values.
         */
        public static class SpecListBean {
            private String specName;
            /**
             * The values offered in this group; each SKU's SpecBean for the group takes one of
             * them.
             */
            private List<String> specValues;

            public String getSpecName() {
                return specName;
            }

            public List<String> getSpecValues() {
                return specValues;
            }
        }

        /**
         * One SKU: a value of each spec group.
         */
        public static class SpecSkuBean {
            /**
             * The SKU id sent when adding it to the cart.
             */
            private String skuInfo;
            private String imagePath;
            private String exchangeIntegral;
            private String activityPrice;
            /**
             * Stock is text, so parse it before comparing it with itemNum; e.g. stock "5" against
             * itemNum 6 is over the limit.
             */
            private String stock;
            private List<SpecBean> spec;
            /**
             * Set in code through setItemNum; because it is an int, it is 0 until something sets
             * it.
             */
            private int itemNum;
            /**
             * Set in code through setSelectDistribution and null until then.
             */
            private String selectDistribution;

            public String getSkuInfo() {
                return skuInfo;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getExchangeIntegral() {
                return exchangeIntegral;
            }

            public String getActivityPrice() {
                return activityPrice;
            }

            public String getStock() {
                return stock;
            }

            public List<SpecBean> getSpec() {
                return spec;
            }

            public int getItemNum() {
                return itemNum;
            }

            public void setItemNum(int itemNum) {
                this.itemNum = itemNum;
            }

            public String getSelectDistribution() {
                return selectDistribution;
            }

            public void setSelectDistribution(String selectDistribution) {
                this.selectDistribution = selectDistribution;
            }

            /**
             * The value this SKU has in one spec group.
             */
            public static class SpecBean {
                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
