/*
 * Wraps the group-buy check on top of BaseEntity; callers read getData().isState() before allowing
 * payment.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

import com.dd2007.app.cloudakesu.base.BaseEntity;

/**
 * Whether a group-buy order may still be paid: data.state false when its group has ended.
 */
public class JudgeGroupFinishBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A primitive boolean, so it is false when nothing sets it, which reads the same as an
         * ended group.
         */
        private boolean state;

        public boolean isState() {
            return state;
        }
    }
}
