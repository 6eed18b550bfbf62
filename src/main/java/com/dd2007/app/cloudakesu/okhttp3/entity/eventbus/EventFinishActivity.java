/*
 * An immutable event carrying one finish flag, which subscribers read through isFinish.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.eventbus;

/**
 * Asks the main screen to close.
 */
public class EventFinishActivity {
    private final boolean finish;

    public EventFinishActivity(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }
}
