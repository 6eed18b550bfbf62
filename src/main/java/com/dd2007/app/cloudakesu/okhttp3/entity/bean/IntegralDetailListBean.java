/*
 * Carries one points-history entry: the rule that gave or took the points, when it happened and
 * how many, with ruleType telling gain from spending.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

/**
 * Points earned and spent.
 */
public class IntegralDetailListBean {

    public static class DataBean {
        /**
         * Below 8: earned; 8 and above: spent.
         */
        private int ruleType;
        private String ruleName;
        private String createTime;
        /**
         * Kept as a String, so parse it before doing any arithmetic with it.
         */
        private String integral;

        public int getRuleType() {
            return ruleType;
        }

        public String getRuleName() {
            return ruleName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
