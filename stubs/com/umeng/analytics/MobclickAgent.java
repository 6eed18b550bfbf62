// Stand-in for Umeng analytics (com.umeng.analytics) (its host can't run here); written from this project's callers.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/** There is no analytics server here: events are dropped. */
public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}
