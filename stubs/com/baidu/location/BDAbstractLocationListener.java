// Stand-in for the Baidu location SDK (com.baidu.location) (its host can't run here); written from this project's callers.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
