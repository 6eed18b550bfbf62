// Stand-in for the Tencent IM SDK (com.tencent.imsdk) (its host can't run here); written from this project's callers.
package com.tencent.imsdk;

/** Keeps the settings the app gives; there is no IM server here, so nothing is sent. */
public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    private TIMUserConfig userConfig;
    private TIMOfflinePushSettings offlinePushSettings;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void setUserConfig(TIMUserConfig userConfig) {
        this.userConfig = userConfig;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }
}
