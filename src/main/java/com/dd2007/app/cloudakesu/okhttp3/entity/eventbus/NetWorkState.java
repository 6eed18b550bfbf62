/*
 * The flag is fixed at construction, so each change in connectivity posts a new instance.
 */
package com.dd2007.app.cloudakesu.okhttp3.entity.eventbus;

/**
 * Posted on EventBus when the network comes up (true) or goes away (false).
 */
public class NetWorkState {
    private final boolean available;

    public NetWorkState(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
