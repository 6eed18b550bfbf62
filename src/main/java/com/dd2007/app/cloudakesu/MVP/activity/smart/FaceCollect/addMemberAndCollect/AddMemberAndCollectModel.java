/*
 * Sends the two network requests of the add-member screen: a signed form post that saves a member,
 * and a multipart upload of one face photo for the given ids. Both requests start from the base
 * class's request builder. Both hand the raw response to the presenter's callback, which does all
 * of the parsing.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.addMemberAndCollect;

import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;
import com.dd2007.app.cloudakesu.okhttp3.entity.model.SelectHomeBean;
import com.dd2007.app.cloudakesu.tools.SignUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.Map;

public class AddMemberAndCollectModel extends BaseModel implements AddMemberAndCollectContract.AddMemberAndCollectDataSource {

    public AddMemberAndCollectModel(String token) {
        super(token);
    }

    @Override
    public void uploadMemberForm(Map<String, String> formMap, BasePresenter<AddMemberAndCollectContract.AddMemberAndCollectView>.BaseCallback callback) {

        PostFormBuilder builder = requestBuilder().url(ApiConfig.Member.SAVE_MEMBER);

        // This field is added to the caller's map before signing, so the sign header covers it
        // too. The caller's map is changed in place.
        formMap.put("appType", "QCB");
        for (Map.Entry<String, String> entry : formMap.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        builder.addHeader("sign", SignUtils.getSign(formMap, "YOUR_SIGN_KEY"))
                .build().execute(callback);

    }

    @Override
    public void uploadFaceImages(SelectHomeBean selectHomeBean, BasePresenter<AddMemberAndCollectContract.AddMemberAndCollectView>.BaseCallback callback) {

        requestBuilder().url(ApiConfig.Smart.FaceCollect.UPLOAD_FACE_IMAGE)
                .addParams("ids", selectHomeBean.getIds())
                .addParams("type", "1")
                .addFile("file", "renxiang.jpg", new File(selectHomeBean.getFilePath()))
                .build()
                .connTimeOut(20 * 1000)
                .readTimeOut(20 * 1000)
                .writeTimeOut(20 * 1000)
                .execute(callback);
    }
}
