/*
 * Holds one page of the user's messages of a single type; each message carries its text, its read
 * state and two ways to open something from it: a property path in wyJumpPath and an app screen in
 * jumpJson.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody;

import com.dd2007.app.cloudakesu.base.BaseEntity;

import java.util.List;
import java.util.Map;

/**
 * One page of the user's messages of one type.
 */
public class UserMessagesResponse extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String content;
        private String createTime;
        /**
         * 0 unread, 1 read.
         */
        private int readState;
        private String type;
        private String wyJumpPath;
        private JumpJsonBean jumpJson;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getReadState() {
            return readState;
        }

        /**
         * The only setter here; it lets a shown message be marked read locally, for example set to
         * 1, without fetching the page again.
         */
        public void setReadState(int readState) {
            this.readState = readState;
        }

        public String getType() {
            return type;
        }

        public String getWyJumpPath() {
            return wyJumpPath;
        }

        public JumpJsonBean getJumpJson() {
            return jumpJson;
        }

        /**
         * Wraps the Android target; it is null when the reply has no such object.
         */
        public static class JumpJsonBean {
            private AndroidAppBean androidAppPath;

            public AndroidAppBean getAndroidAppPath() {
                return androidAppPath;
            }

            /**
             * The screen to open (class name) and its string extras.
             */
            public static class AndroidAppBean {
                /**
                 * path and parameter have no accessors in this class, so only reflection-based
                 * parsing fills them; their shape matches the class name and string-extras map
                 * that ActivityRouter.openPage starts a screen from.
                 */
                private String path;
                private Map<String, String> parameter;
            }
        }
    }
}
