// Stand-in for the Tencent IM SDK (com.tencent.imsdk) (its host can't run here); written from this project's callers.
package com.tencent.imsdk;

/** There is no IM server here to force a user offline, so the status listener is never called. */
public class TIMUserConfig {

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        return this;
    }
}
