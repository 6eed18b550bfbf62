// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp), own code written from its callers:
// a callback that reads the answer body as a string.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }
}
