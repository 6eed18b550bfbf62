// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp), own code written from its callers:
// entry point over real OkHttp 3; callbacks are delivered on the Android main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpUtils instance;
    /**
     * There is only this one default client; the library's initClient, which installs a client of
     * the caller's own, has no counterpart here.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private Handler delivery;
    /** The call whose answer the current OkHttp thread is reading, so progress posts can be dropped after a cancel. */
    private final ThreadLocal<Call> reading = new ThreadLocal<>();

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Marks the call whose answer this thread reads (null when done). */
    public void setReadingCall(Call call) {
        if (call == null) reading.remove(); else reading.set(call);
    }

    /** Runs the runnable on the Android main thread, unless the call being read is cancelled by then. */
    public synchronized void runOnMain(final Runnable runnable) {
        if (delivery == null) {
            delivery = new Handler(Looper.getMainLooper());
        }
        final Call call = reading.get();
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (call == null || !call.isCanceled()) runnable.run();
            }
        });
    }

    /** Cancels every queued and running call whose request carries the tag. */
    public void cancelTag(Object tag) {
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
