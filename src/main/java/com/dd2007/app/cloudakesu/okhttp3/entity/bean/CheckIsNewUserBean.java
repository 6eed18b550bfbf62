/*
 * Envelope of the new-user check. The inner state is separate from the inherited outer state, so
 * isState() on data and isState() on the bean answer different questions.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

import com.dd2007.app.cloudakesu.base.BaseEntity;

/**
 * Whether the user still has to fill in the new-user details (isnewlogin 1), and whether the
 * new-user exclusive offer applies to them (data state).
 */
public class CheckIsNewUserBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isnewlogin;
        private boolean state;

        public int getIsnewlogin() {
            return isnewlogin;
        }

        public boolean isState() {
            return state;
        }
    }
}
