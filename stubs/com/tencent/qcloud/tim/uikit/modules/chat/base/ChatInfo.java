// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit) (its host can't run here); written from this project's callers.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

/** Who a chat screen talks to; sent between screens as a Serializable extra. */
public class ChatInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private TIMConversationType type = TIMConversationType.C2C;
    private String id;
    private String chatName;

    public TIMConversationType getType() {
        return type;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * No getter in this stub, unlike TUIKit's ChatInfo, which has getChatName.
     */
    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
