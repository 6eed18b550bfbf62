/*
 * Turns the add-member model's raw responses into view calls. saveMember posts the form and hands
 * a parsed member back to the view, and uploadFace sends the photo and closes the page on success.
 * Each callback forwards onResponse to onSuccess, so the response must arrive as a String. Each
 * callback hides the loading indicator before it parses anything.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.FaceCollect.addMemberAndCollect;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.JsonUtils;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.NewUserHomeBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.model.SelectHomeBean;

import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;

public class AddMemberAndCollectPresenter extends BasePresenter<AddMemberAndCollectContract.AddMemberAndCollectView>{

    private AddMemberAndCollectContract.AddMemberAndCollectDataSource dataModel;

    public AddMemberAndCollectPresenter(String token) {
        dataModel = new AddMemberAndCollectModel(token);
    }

    public void saveMember(Map<String, String> formMap) {

        dataModel.uploadMemberForm(formMap, new BaseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                onSuccess((String) response, id);
            }

            @Override
            public void onSuccess(String response, int id) {
                super.onSuccess(response, id);

                getView().hideLoading();

                // A null parse result means the body could not be read as a member, and the user
                // sees a save failure message.
                NewUserHomeBean bean = NewUserHomeBean.parseToT(response, NewUserHomeBean.class);
                if (bean == null) {
                    getView().showMessage("保存成员失败");
                    return;
                }

                getView().saveMemberSuccess(bean);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    public void uploadFace(SelectHomeBean selectHomeBean) {
        dataModel.uploadFaceImages(selectHomeBean, new BaseCallback() {
            @Override
            public void onResponse(Object response, int id) {
                onSuccess((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A timeout closes the page instead of showing the generic request error. Any
                // other failure shows that error and keeps the page open.
                if (e instanceof SocketTimeoutException) {
                    getView().closePage();
                } else {
                    getView().showRequestError();
                }
            }

            @Override
            public void onSuccess(String response, int id) {
                super.onSuccess(response, id);

                getView().hideLoading();

                JsonUtils result = JsonUtils.parseToT(response, JsonUtils.class);
                // An unreadable body ends here with no message, and loading was already hidden
                // above.
                if (result == null) {
                    return;
                }

                // Only a true state counts as success, which shows a confirmation and then closes
                // the page. Otherwise the server's own message is shown and the page stays open.
                if (result.isState()) {
                    getView().showMessage("上传成功");
                    getView().closePage();
                } else {
                    getView().showMessage(result.getMsg());
                }
            }
        });

    }

}
