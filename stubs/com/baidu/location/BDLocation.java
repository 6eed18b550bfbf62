// Stand-in for the Baidu location SDK (com.baidu.location) (its host can't run here); written from this project's callers.
package com.baidu.location;

/** One location fix. */
public class BDLocation {

    /**
     * Never assigned, so the getters here always give 0.0 and null.
     */
    private double latitude;
    private double longitude;
    private String addrStr;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
