package com.dd2007.app.cloudakesu.base;

/**
 * The bare envelope (state, msg) of an answer whose data the caller doesn't read.
 */
public class BaseResponse extends BaseEntity {
}
