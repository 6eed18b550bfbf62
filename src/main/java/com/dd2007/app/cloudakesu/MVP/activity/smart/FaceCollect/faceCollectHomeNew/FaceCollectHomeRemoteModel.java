/*
 * Fetches the face collection home data by posting the signed-in user's phone number to the home
 * data endpoint.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.faceCollectHomeNew;

import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;

public class FaceCollectHomeRemoteModel extends BaseModel implements FaceCollectHomeContract.FaceCollectHomeDataSource {


    public FaceCollectHomeRemoteModel(String token) {
        super(token);
    }

    @Override
    public void requestHomeData(BasePresenter<FaceCollectHomeContract.FaceCollectHomeView>.BaseCallback callback) {
        // Requires a logged-in user, because the phone is read from the application's user bean at
        // call time.
        requestBuilder().url(ApiConfig.Smart.FaceCollect.HOME_DATA)
                .addParams("mobile", BaseApplication.getUserBean().getPhone())
                .build()
                .execute(callback);
    }
}
