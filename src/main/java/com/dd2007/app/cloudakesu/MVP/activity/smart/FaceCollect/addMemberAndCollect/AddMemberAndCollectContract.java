/*
 * Declares both sides of the add-member flow. The data source posts the member form and uploads
 * the face image, and each call reports back through a presenter BaseCallback. The view, which the
 * activity implements, receives the saved member, is told to close, or shows a request error.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.addMemberAndCollect;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.NewUserHomeBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.model.SelectHomeBean;

import java.util.Map;

/**
 * Adding a household member, then uploading the member's face.
 */
public class AddMemberAndCollectContract {

    public interface AddMemberAndCollectDataSource {
        void uploadMemberForm(Map<String, String> formMap, BasePresenter<AddMemberAndCollectView>.BaseCallback callback);

        void uploadFaceImages(SelectHomeBean selectHomeBean, BasePresenter<AddMemberAndCollectView>.BaseCallback callback);
    }

    public interface AddMemberAndCollectView extends BaseView {
        void saveMemberSuccess(NewUserHomeBean bean);

        void closePage();

        void showRequestError();
    }
}
