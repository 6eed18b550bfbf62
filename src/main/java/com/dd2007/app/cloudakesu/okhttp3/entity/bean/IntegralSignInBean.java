/*
 * Describes the sign-in calendar: each DataListBean pairs a date string with a state code for that
 * day.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

/**
 * The sign-in days.
 */
public class IntegralSignInBean {

    public static class DataBean {

        public static class DataListBean {
            /**
             * The date is text, so compare it as a string or parse it explicitly.
             */
            private String date;
            /**
             * 1: signed in, -1: the finishing day.
             */
            private int state;

            public String getDate() {
                return date;
            }

            public int getState() {
                return state;
            }
        }
    }
}
