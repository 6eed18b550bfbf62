// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit) (its host can't run here); written from this project's callers.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
