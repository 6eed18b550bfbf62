/*
 * Public fields with no accessors, so the message is filled and read directly; being Serializable,
 * it can go into an Intent or Bundle.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

import java.io.Serializable;

/**
 * An order sent into a chat as a custom message.
 */
public class CustomMessageData implements Serializable {
    public int messgeType;
    public String orderNo;
    public String itemInfo;
    public String imagePath;
    public String recordPayPrice;
    public int orderState;
    public String createTime;
}
