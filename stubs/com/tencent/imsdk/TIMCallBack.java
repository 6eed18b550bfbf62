// Stand-in for the Tencent IM SDK (com.tencent.imsdk) (its host can't run here); written from this project's callers.
package com.tencent.imsdk;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
