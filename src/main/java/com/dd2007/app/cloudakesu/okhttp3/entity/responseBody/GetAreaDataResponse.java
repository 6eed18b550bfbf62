/*
 * Wraps a list of AreaDataBean entries, the children of a single area, on top of BaseEntity.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.responseBody;

import com.dd2007.app.cloudakesu.base.BaseEntity;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.AreaDataBean;

import java.util.List;

/**
 * The child areas of one area.
 */
public class GetAreaDataResponse extends BaseEntity {
    private List<AreaDataBean> data;

    public List<AreaDataBean> getData() {
        return data;
    }
}
