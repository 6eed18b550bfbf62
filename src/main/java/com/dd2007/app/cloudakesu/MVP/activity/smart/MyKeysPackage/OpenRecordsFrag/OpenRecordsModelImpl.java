/*
 * Builds and sends three paged requests, each carrying the cached user's phone number, and hands
 * the result to the presenter's callback. Door records use a signed parameter map with pageIndex
 * and a page size of 20. Super-screen and intercom records share one request shape with pageNum
 * and a page size of 10 and differ only in URL.
 */
package com.dd2007.app.cloudakesu.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag;

import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.cloudakesu.tools.SignUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.Map;

public class OpenRecordsModelImpl extends BaseModel implements OpenRecordsContract.OpenRecordsModel {

    public OpenRecordsModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void loadOpenRecords(int pageIndex, BasePresenter<OpenRecordsContract.OpenRecordsView>.BaseCallback callback) {
        // Reads the current user; a null user bean would throw at getPhone below.
        UserBean cache = BaseApplication.getUserBean();
        GetBuilder builder = getBuilder().url(ApiConfig.Smart.Door.OPEN_RECORDS);
        Map<String, String> parmsMap = SignUtils.newParamsMap();
        parmsMap.put("mobile", cache.getPhone());
        parmsMap.put("pageIndex", pageIndex + "");
        parmsMap.put("pageSize", "20");
        // Each map entry, including any that newParamsMap put there, becomes a request parameter.
        for (Map.Entry<String, String> entry : parmsMap.entrySet()) {
            builder.addParams(entry.getKey() + "", entry.getValue() + "");
        }
        // The sign is computed over the same finished map, so a parameter must be put into
        // parmsMap before the loop to be both sent and signed.
        builder.addHeader("sign", SignUtils.getSign(parmsMap, "SIGN_KEY_PLACEHOLDER"));
        builder.build().execute(callback);
    }

    @Override
    public void loadSuperOpenRecords(int pageIndex, BasePresenter<OpenRecordsContract.OpenRecordsView>.BaseCallback callback) {
        UserBean cache = BaseApplication.getUserBean();
        // The page number goes out as pageNum here, not pageIndex as in the door-record request.
        requestBuilder().url(ApiConfig.Smart.Door.SUPER_OPEN_RECORDS)
                .addParams("pageNum", pageIndex + "")
                .addParams("pageSize", "10")
                .addParams("mobile", cache.getPhone())
                .build()
                .execute(callback);
    }

    @Override
    public void loadIntercomRecords(int pageIndex, BasePresenter<OpenRecordsContract.OpenRecordsView>.BaseCallback callback) {
        UserBean cache = BaseApplication.getUserBean();
        requestBuilder().url(ApiConfig.Smart.Door.INTERCOM_RECORDS)
                .addParams("pageNum", pageIndex + "")
                .addParams("pageSize", "10")
                .addParams("mobile", cache.getPhone())
                .build()
                .execute(callback);
    }
}
