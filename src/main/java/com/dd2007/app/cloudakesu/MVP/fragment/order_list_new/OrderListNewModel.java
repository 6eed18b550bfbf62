/*
 * Sends the order-list screen's requests. Each method builds a request through BaseModel's
 * requestBuilder with one endpoint and its form parameters, then executes it with the presenter's
 * callback, which receives the result. The tag from the constructor goes to BaseModel, and the
 * fragment builds it as its tag plus the order type.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.order_list_new;

import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.base.BaseModel;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserBean;

public class OrderListNewModel extends BaseModel implements OrderListNewContract.Model {

    public OrderListNewModel(String tag) {
        // The fragment's updateRequest cancels requests by this same combined tag.
        super(tag);
    }

    //加载订单列表
    @Override
    public void loadOrderList(int pageNo, String orderType, BasePresenter<OrderListNewContract.OrderListNewView>.BaseCallback callback) {
        // pageNo comes from the fragment's pageNum and orderType is sent as orderState. pageSize
        // is fixed at 3, so each load-more asks for the next page of three. Example: the second
        // load gives pageNum "2".
        requestBuilder()
                .url(ApiConfig.ApiUrls.ORDER_LIST)
                .addParams("pageNum", pageNo + "")
                .addParams("pageSize", "3")
                .addParams("orderState", orderType)
                .build()
                .execute(callback);
    }

    @Override
    public void judgeGroupFinish(String orderNo, BasePresenter<OrderListNewContract.OrderListNewView>.BaseCallback callback) {
        // Despite the method's name, this posts to the confirm-order endpoint with the order
        // number only. The fragment uses it both to complete an order and to confirm receipt.
        requestBuilder()
                .url(ApiConfig.ApiUrls.CONFIRM_ORDER)
                .addParams("orderNo", orderNo)
                .build()
                .execute(callback);
    }

    @Override
    public void cancelOrder(String orderNo, String cancelReason, BasePresenter<OrderListNewContract.OrderListNewView>.BaseCallback callback) {
        // The dialog's reason is sent under the parameter name cancelCause.
        requestBuilder()
                .url(ApiConfig.ApiUrls.CANCEL_ORDER)
                .addParams("orderNo", orderNo)
                .addParams("cancelCause", cancelReason)
                .build()
                .execute(callback);
    }

    /**
     * 查询拼购结果
     */
    @Override
    public void queryGroupOrder(String assembleId, String orderNo, BasePresenter.BaseCallback callback) {
        // Both the group id and the order number go to the group-finish endpoint. The fragment
        // calls this only for unpaid orders with a non-empty assembleId.
        requestBuilder()
                .url(ApiConfig.ApiUrls.JUDGE_GROUP_FINISH)
                .addParams("assembleId", assembleId)
                .addParams("orderNo", orderNo)
                .build()
                .execute(callback);
    }

    @Override
    public void getShopImAccount(String shopId, BasePresenter<OrderListNewContract.OrderListNewView>.BaseCallback callback) {
        // getUserBean() must return a user, since userId and phone are read from it. userType "0" and
        // source "QCB" are fixed values.
        UserBean user = BaseApplication.getUserBean();
        requestBuilder()
                .url(ApiConfig.ShopEndpoints.SHOP_IM_ACCOUNT)
                .addParams("userType", "0")
                .addParams("userId", user.getUserId())
                .addParams("mobile", user.getPhone())
                .addParams("source", "QCB")
                .addParams("shopId", shopId)
                .build()
                .execute(callback);
    }

    @Override
    public void buyAgain(String orderNo, BasePresenter<OrderListNewContract.OrderListNewView>.BaseCallback callback) {
        // Sends only the order number. The fragment's openShoppingCart is the view method for
        // opening the cart.
        requestBuilder()
                .url(ApiConfig.ApiUrls.BUY_AGAIN)
                .addParams("orderNo", orderNo)
                .build()
                .execute(callback);
    }
}
