/*
 * Holds the grid of entries a property chose for the home page; the reply's data object wraps the
 * list, and each entry names its label, its icon, the kind of page it opens and a top-right link
 * name and address.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody;

import com.dd2007.app.cloudakesu.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The property grid a property chose for the home page (the "top model").
 */
public class WyTopModelResponse extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Entries keep the order of the reply's array.
         */
        private List<ChooseDataBean> chooseData;

        public List<ChooseDataBean> getChooseData() {
            return chooseData;
        }

        /**
         * One grid entry. pageType 1 opens jumpPath as a property web page, pageType 2 runs the
         * native action named by iconId.
         */
        public static class ChooseDataBean implements Serializable {
            /**
             * Serializable lets an entry be passed whole between screens; all its values are
             * read-only after parsing.
             */
            private String name;
            private String iconUrl;
            private String iconId;
            /**
             * Stays 0 when missing, and 0 is neither of the two kinds described above.
             */
            private int pageType;
            private String jumpPath;
            private String righTopUrl;
            private String righTopName;

            public String getName() {
                return name;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getIconId() {
                return iconId;
            }

            public int getPageType() {
                return pageType;
            }

            public String getJumpPath() {
                return jumpPath;
            }

            public String getRighTopUrl() {
                return righTopUrl;
            }

            public String getRighTopName() {
                return righTopName;
            }
        }
    }
}
