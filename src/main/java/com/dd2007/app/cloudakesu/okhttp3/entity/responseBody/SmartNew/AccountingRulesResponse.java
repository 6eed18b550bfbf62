/*
 * Holds a charging station's pricing: power tiers, each with start and end bounds and the hours
 * bought per yuan. A per-degree price, kept as a String, applies above the last tier's end.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

/**
 * A charging station's rules: hours per yuan in each power tier, and the per-degree price above
 * the last tier.
 */
public class AccountingRulesResponse {
    private List<DegreePrice> degreePrices;
    private String moneyDegree;

    public List<DegreePrice> getDegreePrices() {
        return degreePrices;
    }

    public String getMoneyDegree() {
        return moneyDegree;
    }

    public static class DegreePrice {
        private double groupStart;
        private double groupEnd;
        /**
         * E.g. groupHour 2 means one yuan buys 2 hours within that tier.
         */
        private double groupHour;

        public double getGroupStart() {
            return groupStart;
        }

        public double getGroupEnd() {
            return groupEnd;
        }

        public double getGroupHour() {
            return groupHour;
        }
    }
}
