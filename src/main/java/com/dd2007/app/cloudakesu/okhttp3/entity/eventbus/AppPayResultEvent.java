/*
 * Carries a payment's outcome as a fixed flag that EventBus subscribers read with isSuccess.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.eventbus;

/**
 * Posted when a payment has ended.
 */
public class AppPayResultEvent {
    private final boolean success;

    public AppPayResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
