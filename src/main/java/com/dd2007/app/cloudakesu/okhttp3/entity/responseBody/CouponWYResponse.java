/*
 * Describes a coupon usable for a property fee by its name and amount; the amount is a String and
 * must be parsed before arithmetic.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody;

/**
 * The coupons that can pay a property fee.
 */
public class CouponWYResponse {

    public static class DataBean {
        private String couponName;
        private String couponMoney;

        public String getCouponName() {
            return couponName;
        }

        public String getCouponMoney() {
            return couponMoney;
        }
    }
}
