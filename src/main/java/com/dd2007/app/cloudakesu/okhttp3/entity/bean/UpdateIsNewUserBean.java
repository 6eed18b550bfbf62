package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

import com.dd2007.app.cloudakesu.base.BaseEntity;

/**
 * The answer to saving the new-user details.
 */
public class UpdateIsNewUserBean extends BaseEntity {
}
