/*
 * Requests one page through the model and turns the reply into view calls. The base callback
 * handles the response first. A detached view then stops the flow; otherwise loading is hidden and
 * the JSON is parsed. A false state shows the server message, and a true state passes the data to
 * showRecords.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.car.QueryRecord.ParkRecordFrag;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.JsonUtils;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.SmartCarParkHistory;

import okhttp3.Call;

public class ParkRecordPresenter extends BasePresenter<ParkRecordContract.ParkRecordView> {

    private ParkRecordContract.ParkRecordModel model;

    public ParkRecordPresenter(String tag) {
        model = new ParkRecordModelImpl(tag);
    }

    public void loadPage(int pageSize, int pageIndex){
        model.fetchPage(pageSize, pageIndex, new BaseCallback(){

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                if(getView() == null) return;
                getView().hideLoading();

                SmartCarParkHistory datas = JsonUtils.parseToT(response, SmartCarParkHistory.class);
                // A null parse result ends the flow here, after loading was already hidden.
                if(datas == null) return;

                if (!datas.isState()) {
                    getView().showMessage(datas.getMsg());
                    return;
                }
                // The data may be null, and the fragment then ends load-more.
                getView().showRecords(datas.getData());
            }
        });
    }

}
