/*
 * Pairs the face collection home screen's data source with its view. The data source fetches the
 * home data through a presenter callback, and the view receives the parsed data.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.faceCollectHomeNew;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.FaceCollectNewResponse;

public class FaceCollectHomeContract {

    //Model
    public interface FaceCollectHomeDataSource {
        void requestHomeData(BasePresenter<FaceCollectHomeView>.BaseCallback callback);
    }

    //View
    public interface FaceCollectHomeView extends BaseView {
        void showHomeData(FaceCollectNewResponse.DataBean dataBean);
    }


}
