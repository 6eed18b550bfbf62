/*
 * Connects the fragment's load calls to the model and turns each raw response into a view update.
 * For each record kind it passes the page number to the model with a callback that hides loading,
 * parses the JSON, and calls the view's show method only when parsing succeeds and the state flag
 * is true. A null parse, a false state or a transport error each call showLoadError. Intercom
 * responses reuse the super-screen response type and view method.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.JsonUtils;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.DoorOpenRecordResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;

import okhttp3.Call;

public class OpenRecordsPresenter extends BasePresenter<OpenRecordsContract.OpenRecordsView> {

    /**
     * Created in the constructor and owned by this presenter; the tag is passed on only to it.
     */
    private OpenRecordsContract.OpenRecordsModel model;

    public OpenRecordsPresenter(String tag) {
        model = new OpenRecordsModelImpl(tag);
    }

    public void loadOpenRecords(int pageIndex) {
        model.loadOpenRecords(pageIndex, new BaseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                // Assumes the callback delivers the body as a String; any other type would fail
                // this cast.
                handleResponse(((String) response), id);
            }

            @Override
            public void handleResponse(String response, int id) {
                // Base handling runs first, then loading is hidden before parsing so it ends on
                // every outcome.
                super.handleResponse(response, id);
                getView().hideLoading();
                DoorOpenRecordResponse bean = JsonUtils.parseToT(response, DoorOpenRecordResponse.class);
                // A body that JsonUtils cannot map comes back as null and is treated like a failed
                // request.
                if(bean==null){
                    getView().showLoadError();
                    return;
                }
                // A false state means the server reported failure; the view then ends load-more
                // instead of showing data.
                if (bean.isState()) {
                    getView().showOpenRecords(bean);
                } else {
                    getView().showLoadError();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failures take the same path as a bad body, so the view cannot tell
                // them apart.
                super.onError(call, e, id);
                getView().hideLoading();
                getView().showLoadError();
            }
        });
    }

    public void loadSuperOpenRecords(int pageIndex){
        model.loadSuperOpenRecords(pageIndex, new BaseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse(((String) response), id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().hideLoading();
                // Same flow as loadOpenRecords, differing only in the response class and the view
                // method.
                SuperOpenRecordResponse bean = JsonUtils.parseToT(response, SuperOpenRecordResponse.class);
                if(bean==null){
                    getView().showLoadError();
                    return;
                }
                if (bean.isState()) {
                    getView().showSuperOpenRecords(bean);
                } else {
                    getView().showLoadError();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideLoading();
                getView().showLoadError();
            }
        });
    }

    public void loadIntercomRecords(int pageIndex){
        model.loadIntercomRecords(pageIndex, new BaseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse(((String) response), id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().hideLoading();
                // Intercom records are parsed into SuperOpenRecordResponse and shown through
                // showSuperOpenRecords, which is why the fragment gives them
                // OpenSuperRecordAdapter.
                SuperOpenRecordResponse bean = JsonUtils.parseToT(response, SuperOpenRecordResponse.class);
                if(bean==null){
                    getView().showLoadError();
                    return;
                }
                if (bean.isState()) {
                    getView().showSuperOpenRecords(bean);
                } else {
                    getView().showLoadError();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().hideLoading();
                getView().showLoadError();
            }
        });
    }

}
