package com.dd2007.app.cloudakesu.base;

/**
 * The bare envelope (state, msg), parsed through {@link BaseEntity#parseToT}.
 */
public class JsonUtils extends BaseEntity {
}
