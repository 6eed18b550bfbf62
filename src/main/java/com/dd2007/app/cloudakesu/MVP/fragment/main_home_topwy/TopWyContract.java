package com.dd2007.app.cloudakesu.MVP.fragment.main_home_topwy;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.CallPropertyResultBean;

/**
 * Declares the roles of the home shortcut screen: a view that opens key sharing or shows property
 * contacts, and a model that fetches either the contacts for a property id or the current house's
 * property details through a callback.
 */
public class TopWyContract {
    interface TopWyView extends BaseView {
        void openKeyShare();
        void showContacts(CallPropertyResultBean.DataBean contacts);
    }
    interface TopWyModel {
        void loadContacts( String propertyId,BasePresenter.BaseCallback callback);
        void loadProperty( BasePresenter.BaseCallback callback);
    }
}
