// Stand-in for utilcode (com.blankj:utilcode; the served 1.30.x needs androidx); written from this project's callers.
package com.blankj.utilcode.constant;

/** Time units in milliseconds. */
public final class TimeConstants {

    public static final int MIN = 60000;

    private TimeConstants() {
    }
}
