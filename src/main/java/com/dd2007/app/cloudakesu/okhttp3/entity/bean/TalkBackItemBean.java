/*
 * Groups intercom entries under a department name. Both fields have setters, so callers assemble
 * the grouping themselves from MyTalkBackResponse entries.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.bean;

import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.MyTalkBackResponse;

import java.util.List;

/**
 * A department with its intercoms.
 */
public class TalkBackItemBean {
    private String depName;
    private List<MyTalkBackResponse> talkBackResponses;

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public List<MyTalkBackResponse> getTalkBackResponses() {
        return talkBackResponses;
    }

    public void setTalkBackResponses(List<MyTalkBackResponse> talkBackResponses) {
        this.talkBackResponses = talkBackResponses;
    }
}
