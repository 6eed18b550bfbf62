/*
 * One person's face record as parsed, read-only; being Serializable, it can be passed between
 * screens in an Intent extra.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

import java.io.Serializable;

/**
 * One person's face record; an empty filepath means no face is collected yet. sign is
 * "ownerMember" or "tenantMember".
 */
public class FaceCollectHomeBean implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String filepath;
    private String sign;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Check for both null and empty: a missing key leaves filepath null, while an empty value
     * means no face yet.
     */
    public String getFilepath() {
        return filepath;
    }

    public String getSign() {
        return sign;
    }
}
