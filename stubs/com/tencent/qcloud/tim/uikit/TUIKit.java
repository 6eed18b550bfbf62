// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit) (its host can't run here); written from this project's callers.
package com.tencent.qcloud.tim.uikit;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/** There is no IM server here: login answers onSuccess(null). */
public final class TUIKit {

    private TUIKit() {
    }

    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        callBack.onSuccess(null);
    }
}
