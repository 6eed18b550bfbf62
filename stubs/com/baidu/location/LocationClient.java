// Stand-in for the Baidu location SDK (com.baidu.location) (its host can't run here); written from this project's callers.
package com.baidu.location;

/** There is no Baidu location service here: no client is created, and stopping one does nothing. */
public class LocationClient {

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
    }

    public void stop() {
    }
}
