/*
 * Binds a presenter to its view and provides BaseCallback, the OkHttpUtils callback its requests
 * use. When isShowLoading is set, the callback shows and hides the view's loading dialog around a
 * request. It reads the body as a string, passes the outcome to the presenter's PresenterListener
 * methods when the presenter implements that interface, then calls handleResponse for subclasses.
 * attachView must come before any request, or the loading steps are skipped.
 */
package com.dd2007.app.cloudakesu.base;

import com.dd2007.app.cloudakesu.tools.ui.LoadingUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the view of one screen and hands request results back to it.
 */
public abstract class BasePresenter<V extends BaseView> {

    /**
     * A presenter that implements this hears every result of its requests.
     */
    public interface PresenterListener {
        void onSuccess(String json, int id);

        void onFailure(String msg, int id, int errorCode);
    }

    private V view;
    private final boolean isShowLoading;

    public BasePresenter() {
        this(true);
    }

    public BasePresenter(boolean isShowLoading) {
        this.isShowLoading = isShowLoading;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    /**
     * Reads the body as text; by default a response goes on to onSuccess and then handleResponse.
     */
    public class BaseCallback extends Callback {

        @Override
        public void onBefore(Request request, int id) {
            if (isShowLoading && view != null) {
                view.showLoading(true);
            }
        }

        @Override
        public void onAfter(int id) {
            if (isShowLoading && view != null) {
                view.hideLoading();
            }
        }

        @Override
        public Object parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read whole as text, so every handler below receives the raw JSON string,
            // never a parsed bean.
            return response.body().string();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // The dialog is dismissed here whatever isShowLoading says; failures report code -1
            // with the exception's message, which may be null.
            LoadingUtils.dismissLoading();
            if (BasePresenter.this instanceof PresenterListener) {
                ((PresenterListener) BasePresenter.this).onFailure(e.getMessage(), id, -1);
            }
        }

        @Override
        public void onResponse(Object response, int id) {
            onResponse((String) response, id);
        }

        public void onResponse(String response, int id) {
            onSuccess(response, id);
        }

        /**
         * The listener runs first, then handleResponse, so a subclass overriding handleResponse
         * still lets the listener see every success.
         */
        public void onSuccess(String response, int id) {
            if (BasePresenter.this instanceof PresenterListener) {
                ((PresenterListener) BasePresenter.this).onSuccess(response, id);
            }
            handleResponse(response, id);
        }

        public void handleResponse(String response, int id) {
        }
    }
}
