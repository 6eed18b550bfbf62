/*
 * Covers the order list's page load, cancel, group-finish check, group query, shop chat account
 * and buy-again. Every callback parses with parseToT and passes the bean through accepted, so only
 * a parsed bean with state true reaches the view. Cancel and the group-finish check share
 * ChangeCallback and only trigger a reload. The other requests carry their parsed bean, or just
 * the success, to one view method.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.order_list_new;

import com.dd2007.app.cloudakesu.base.BaseEntity;
import com.dd2007.app.cloudakesu.base.BasePresenter;
import com.dd2007.app.cloudakesu.base.BaseResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.JudgeGroupFinishBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.CosOrderListResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.ImAccountResponse;

/**
 * Sends the order list's requests and hands each answer to the view; a refused answer shows its msg.
 */
public class OrderListNewPresenter extends BasePresenter<OrderListNewContract.OrderListNewView> {
    private OrderListNewContract.Model model;

    public OrderListNewPresenter(String tag) {
        this.model = new OrderListNewModel(tag);
    }

    public void loadOrderList(int pageNum, String orderType) {
        model.loadOrderList(pageNum, orderType, new BaseCallback() {
            @Override
            public void onSuccess(String response, int id) {
                CosOrderListResponse bean = CosOrderListResponse.parseToT(response, CosOrderListResponse.class);
                if (accepted(bean)) {
                    getView().showOrderList(bean);
                }
            }
        });
    }

    public void cancelOrder(String orderNo, String cancelReason) {
        // Only the state of the answer matters here; on success the view reloads.
        model.cancelOrder(orderNo, cancelReason, new ChangeCallback());
    }

    public void judgeGroupFinish(String orderNo) {
        // The answer is read only as a BaseResponse, so any group detail is ignored, unlike
        // queryGroupOrder, which passes a JudgeGroupFinishBean on.
        model.judgeGroupFinish(orderNo, new ChangeCallback());
    }

    public void queryGroupOrder(String assembleId, String orderNo) {
        model.queryGroupOrder(assembleId, orderNo, new BaseCallback() {
            @Override
            public void onSuccess(String response, int id) {
                JudgeGroupFinishBean bean = JudgeGroupFinishBean.parseToT(response, JudgeGroupFinishBean.class);
                if (accepted(bean)) {
                    getView().onGroupFinishJudged(bean);
                }
            }
        });
    }

    public void getShopImAccount(String shopId) {
        model.getShopImAccount(shopId, new BaseCallback() {
            @Override
            public void onSuccess(String response, int id) {
                ImAccountResponse bean = ImAccountResponse.parseToT(response, ImAccountResponse.class);
                if (accepted(bean)) {
                    getView().openChat(bean);
                }
            }
        });
    }

    public void buyAgain(String orderNo) {
        model.buyAgain(orderNo, new BaseCallback() {
            @Override
            public void onSuccess(String response, int id) {
                // The body is not used; only acceptance opens the cart.
                if (accepted(BaseResponse.parseToT(response, BaseResponse.class))) {
                    getView().openShoppingCart();
                }
            }
        });
    }

    /**
     * There are three outcomes: null (unparseable) returns false with no message; state false
     * shows msg and returns false; state true returns true silently. Example: a bean with state
     * false and msg x shows x, and the caller skips its view call.
     */
    private boolean accepted(BaseEntity bean) {
        if (bean != null && !bean.isState()) {
            getView().showMessage(bean.getMsg());
        }
        return bean != null && bean.isState();
    }

    /**
     * An order changed state at the backend: the view reloads.
     */
    private class ChangeCallback extends BaseCallback {
        /**
         * Reads the answer only as a BaseResponse, so one class serves every order-changing
         * request.
         */
        @Override
        public void onSuccess(String response, int id) {
            if (accepted(BaseResponse.parseToT(response, BaseResponse.class))) {
                getView().onOrderChanged();
            }
        }
    }
}
