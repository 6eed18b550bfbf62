// Stand-in for the Tencent IM SDK (com.tencent.imsdk) (its host can't run here); written from this project's callers.
package com.tencent.imsdk;

/** There is no IM server here to push anything, so the switch has no effect. */
public class TIMOfflinePushSettings {

    public void setEnabled(boolean enabled) {
    }
}
