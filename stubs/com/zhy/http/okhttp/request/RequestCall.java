// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp), own code written from its callers:
// one built request; execute() sends it asynchronously and reports to the callback on the main thread.
// No caller sets a request id: the callbacks get id 0.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static final int ID = 0;
    private final Request request;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        OkHttpClient client = utils.getOkHttpClient();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        final Call current = client.newCall(request);
        // onBefore is posted to the main thread here, so it runs only after execute returns, where
        // the library calls it at once on the calling thread.
        utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!current.isCanceled()) callback.onBefore(request, ID);
            }
        });
        current.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                sendFailure(c, e, callback);
            }

            @Override
            public void onResponse(Call c, Response response) {
                utils.setReadingCall(c);
                try {
                    // A cancelled call ends here with no callback at all, and sendFailure drops it
                    // too; the library instead reports a cancel to onError and then onAfter.
                    if (c.isCanceled()) {
                        return;
                    }
                    if (!callback.validateReponse(response, ID)) {
                        sendFailure(c, new IOException("request failed , reponse's code is : " + response.code()), callback);
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, ID);
                    utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (current.isCanceled()) return;
                            callback.onResponse(result, ID);
                            callback.onAfter(ID);
                        }
                    });
                } catch (Exception e) {
                    sendFailure(c, e, callback);
                } finally {
                    utils.setReadingCall(null);
                    if (response.body() != null) response.body().close();
                }
            }
        });
    }

    private void sendFailure(final Call c, final Exception e, final Callback<?> callback) {
        OkHttpUtils.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                if (c.isCanceled()) return;
                callback.onError(c, e, ID);
                callback.onAfter(ID);
            }
        });
    }
}
