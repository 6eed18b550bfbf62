/*
 * Lists point-earning tasks, each with a name, explanation and icon address, plus two codes:
 * taskState for the user's progress and ruleType for the kind of task.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

/**
 * The tasks that earn points.
 */
public class IntehralTaskBean {

    public static class DataBean {
        private String ruleName;
        private String explain;
        private String ruleIconUrl;
        /**
         * -1/0: to do, 1: reward to collect, 2: done.
         */
        private int taskState;
        /**
         * 3: shopping, 7: paying a fee.
         */
        private int ruleType;

        public String getRuleName() {
            return ruleName;
        }

        public String getExplain() {
            return explain;
        }

        public String getRuleIconUrl() {
            return ruleIconUrl;
        }

        public int getTaskState() {
            return taskState;
        }

        public int getRuleType() {
            return ruleType;
        }
    }
}
