// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk) (its host can't run here); written from this project's callers.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/** One push message. */
public class MiPushMessage implements Serializable {

    /**
     * Unlike the Xiaomi SDK message, this one carries no content, title or extras.
     */
    private static final long serialVersionUID = 1L;
}
