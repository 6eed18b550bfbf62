// Stand-in for the Tencent IM SDK (com.tencent.imsdk) (its host can't run here); written from this project's callers.
package com.tencent.imsdk;

/**
 * Keeps the logged-in user; there is no IM server here, so the settings the app gives have no
 * effect, nothing is sent and any account with a signature logs in.
 */
public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    private String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void setUserConfig(TIMUserConfig userConfig) {
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
    }

    /** Fails (code 6017) without an identifier or a signature. */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            callBack.onError(6017, "invalid parameters");
            return;
        }
        loginUser = identifier;
        // Answers synchronously on the caller's thread in this stub; the SDK answers later, after
        // contacting its server.
        callBack.onSuccess();
    }

    /** The logged-in identifier, "" before a login. */
    public String getLoginUser() {
        return loginUser;
    }
}
