/*
 * Declares both sides of the order-list screen. Model sends one request per order action and hands
 * each response to a presenter-owned BaseCallback. OrderListNewView receives what the presenter
 * derives from those responses.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.order_list_new;

import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseView;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.JudgeGroupFinishBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.CosOrderListResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.ImAccountResponse;

/**
 * Contract between the order-list fragment (OrderListNewView) and its model. Each Model call reports back
 * through the presenter's BaseCallback.
 */
public class OrderListNewContract {
    public interface Model {
        //加载订单列表
        void loadOrderList(int pageNo, String orderType, BasePresenter<OrderListNewView>.BaseCallback callback);

        //取消订单
        void cancelOrder(String orderNo, String cancelReason, BasePresenter<OrderListNewView>.BaseCallback callback);

        /**
         * Takes only the order number. OrderListNewModel sends it to the confirm-order endpoint,
         * and the fragment calls it after either of its two confirmation dialogs.
         */
        void judgeGroupFinish(String orderNo, BasePresenter<OrderListNewView>.BaseCallback callback);

        //查询拼购的结果
        void queryGroupOrder(String assembleId, String orderNo, BasePresenter<OrderListNewView>.BaseCallback callback);

        //获取商家IM账号
        void getShopImAccount(String shopId, BasePresenter<OrderListNewView>.BaseCallback callback);

        //再次下单
        void buyAgain(String orderNo, BasePresenter<OrderListNewView>.BaseCallback callback);
    }

    public interface OrderListNewView extends BaseView {
        //加载订单列表
        void showOrderList(CosOrderListResponse cosOrderListResponse);

        //订单状态变更
        void onOrderChanged();

        //拼购订单是否可以付款
        void onGroupFinishJudged(JudgeGroupFinishBean bean);

        /**
         * Receives an IM account response, and the fragment opens a one-to-one chat with the
         * account it holds.
         */
        void openChat(ImAccountResponse response);

        /**
         * The fragment reacts by opening the shopping-cart screen.
         */
        void openShoppingCart();
    }
}
