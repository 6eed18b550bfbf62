/*
 * Returns face records in two lists on top of BaseEntity: one for the signed-in user and one for
 * the household's members. Both use FaceCollectHomeBean, so the same display code can handle
 * either list.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody;

import com.dd2007.app.cloudakesu.base.BaseEntity;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.FaceCollectHomeBean;

import java.util.List;

/**
 * The face records of the current user and of the members of the user's household.
 */
public class FaceCollectNewResponse extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FaceCollectHomeBean> currentUserData;
        private List<FaceCollectHomeBean> ownerTenantList;

        public List<FaceCollectHomeBean> getCurrentUserData() {
            return currentUserData;
        }

        public List<FaceCollectHomeBean> getOwnerTenantList() {
            return ownerTenantList;
        }
    }
}
