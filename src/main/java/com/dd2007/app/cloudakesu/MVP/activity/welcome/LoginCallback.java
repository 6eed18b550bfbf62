/*
 * Receives the result of the auto-login request that WelcomePresenter.login sends through the
 * model. A timeout, refused connection or unknown host sends the view to onConnectionError; any
 * other error, and any rejected or empty reply, sends it to onLoginFailed. A good reply becomes a
 * UserBean, built from the server data plus the phone the presenter parsed earlier. The bean is
 * stored through the model, the user id and login time are recorded, any home list is saved, and
 * then onLoginSuccess runs. Both entry points return early once the view is detached.
 */
package com.dd2007.app.cloudakesu.MVP.activity.welcome;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.JsonUtils;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.LoginBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.cloudakesu.tools.ActivityRouter;
import com.dd2007.app.cloudakesu.tools.HomeDataUtils;
import com.dd2007.app.cloudakesu.tools.SpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

class LoginCallback extends BasePresenter<WelcomeContract.WelcomeView>.BaseCallback {
    final WelcomePresenter presenter;

    LoginCallback(WelcomePresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        // Stored user data is cleared before the view check, so it happens even when the screen is
        // already gone.
        presenter.model.logout();
        if (presenter.getView() == null) {
            return;
        }
        // These three exceptions mean the server could not be reached, so the view falls back on
        // the saved login time instead of treating the stored credentials as wrong.
        if (e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof UnknownHostException) {
            presenter.getView().onConnectionError();
        } else {
            presenter.getView().onLoginFailed();
        }
    }

    @Override
    public void onResponse(Object response, int id) {
        onSuccess((String) response, id);
    }

    @Override
    public void onSuccess(String json, int id) {
        if (presenter.getView() == null) {
            return;
        }
        // A reply that cannot be parsed gives null and is shown as a timed-out login.
        LoginBean data = JsonUtils.parseToT(json, LoginBean.class);
        if (data == null) {
            presenter.getView().showMessage("登录超时，请重新登录");
            presenter.getView().onLoginFailed();
            return;
        }
        if (!data.isState()) {
            // The server's message is used when present; otherwise a default
            // wrong-account-or-password text is shown.
            presenter.getView().showMessage(!TextUtils.isEmpty(data.getMsg()) ? data.getMsg() : "账号或密码有误");
            presenter.getView().onLoginFailed();
            return;
        }
        if (data.getData() == null) {
            presenter.getView().onLoginFailed();
            return;
        }
        //保存账号信息
        UserBean userBean = new UserBean();
        userBean.setUserRealName(data.getData().getUserRealName());
        userBean.setHeadImgUrl(data.getData().getHeadImgUrl());
        userBean.setPayPassword(data.getData().getPayPassword());
        // The phone comes from the presenter, which split it from the stored phone-password value
        // before the request; the reply is not used for it.
        userBean.setPhone(presenter.phone);
        userBean.setSex(String.valueOf(data.getData().getSex()));
        userBean.setUid(data.getData().getUid());
        userBean.setUserId(data.getData().getUserId());
        userBean.setUserName(data.getData().getUserName());
        userBean.setIdentity(data.getData().getIdentity());
        userBean.setMobileToken(data.getData().getMobileToken());
        presenter.model.saveUser(userBean);

        //保存用户id和登录时间
        SpUtils.setUserId(data.getData().getUserId());
        // onConnectionError later compares this time against its 14400-minute limit.
        SpUtils.setLoginTime(TimeUtils.getNowMills());

        //保存社区信息
        List<UserHomeBean.DataBean> homes = data.getData().getHomeInfo();
        // With no homes, the user type and the saved home list are left as they were.
        if (homes != null && !homes.isEmpty()) {
            BaseApplication.setUserType("houseUser");
            HomeDataUtils.saveHomeList(homes);
        }

        presenter.getView().onLoginSuccess();
    }
}
