/*
 * Loads the face collection home data through the remote model and passes the parsed result to the
 * view. The callback forwards onResponse to onSuccess as a String and hides the loading indicator.
 * It then shows the data if the state is true, or the server's message if not.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.faceCollectHomeNew;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.JsonUtils;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.FaceCollectNewResponse;

import okhttp3.Call;

public class FaceCollectHomePresenter extends BasePresenter<FaceCollectHomeContract.FaceCollectHomeView> {

    private FaceCollectHomeContract.FaceCollectHomeDataSource dataModel;

    public FaceCollectHomePresenter(String token) {
        dataModel = new FaceCollectHomeRemoteModel(token);
    }

    public void loadData() {

        dataModel.requestHomeData(new BaseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                onSuccess((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures get only the base class's handling, and nothing in this override shows
                // a message.
                super.onError(call, e, id);
            }

            @Override
            public void onSuccess(String response, int id) {
                super.onSuccess(response, id);

                getView().hideLoading();

                FaceCollectNewResponse result = JsonUtils.parseToT(response, FaceCollectNewResponse.class);
                // An unreadable body ends here with no message.
                if (result == null) {
                    return;
                }

                if (result.isState()) {
                    getView().showHomeData(result.getData());
                } else {
                    getView().showMessage(result.getMsg());
                }

            }
        });

    }

}
