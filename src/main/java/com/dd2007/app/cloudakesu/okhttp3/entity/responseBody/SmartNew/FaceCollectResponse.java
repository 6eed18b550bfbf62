/*
 * Groups the current user's face records into two lists, those with a face captured and those
 * still without one; only the nested DataBean carries data.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.cloudakesu.okhttp3.entity.bean.FaceCollectHomeBean;

import java.io.Serializable;
import java.util.List;

/**
 * Face records of the current user.
 */
public class FaceCollectResponse {

    /**
     * map1: records with a face, map0: records without one.
     */
    public static class DataBean implements Serializable {
        /**
         * Unlike the other beans here, both lists have setters, so either group can be replaced
         * after parsing.
         */
        private List<FaceCollectHomeBean> map0;
        private List<FaceCollectHomeBean> map1;

        public List<FaceCollectHomeBean> getMap0() {
            return map0;
        }

        public void setMap0(List<FaceCollectHomeBean> map0) {
            this.map0 = map0;
        }

        public List<FaceCollectHomeBean> getMap1() {
            return map1;
        }

        public void setMap1(List<FaceCollectHomeBean> map1) {
            this.map1 = map1;
        }
    }
}
