/*
 * Shows one tab of paged orders, filtered by the "type" argument, and turns taps on order buttons
 * into presenter calls, dialogs or new activities. pageNum holds the last requested page:
 * pull-to-refresh, view creation and order changes reset it to 1, and load-more increments it.
 * showOrderList then replaces or appends rows according to the page number the response carries.
 * EventBus events only set refreshPending, so a stale list reloads on the next onResume or when
 * the tab becomes visible. Each child click stores selectedOrder, and every later dialog or view
 * callback acts on that most recently tapped order.
 */
package com.dd2007.app.cloudakesu.MVP.fragment.order_list_new;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.cloudakesu.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.cloudakesu.MVP.activity.im.chat.ChatActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.consumerCode.ConsumerCodeActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.details_orders.OrderDetailsActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.logisticsInfoNew.LogisticsInfoNewActivity;
import com.dd2007.app.cloudakesu.MVP.activity.shop.shopping_cart.ShoppingCartActivity;
import com.dd2007.app.cloudakesu.R;
import com.dd2007.app.cloudakesu.adapter.cos.ListOrderNewAdapter;
import com.dd2007.app.cloudakesu.base.BaseApplication;
import com.dd2007.app.cloudakesu.base.BaseFragment;
import com.dd2007.app.cloudakesu.okhttp3.ApiConfig;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.CustomMessageData;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.JudgeGroupFinishBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.cloudakesu.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.CosOrderListResponse;
import com.dd2007.app.cloudakesu.okhttp3.entity.responseBody.ImAccountResponse;
import com.dd2007.app.cloudakesu.view.dialog.CancelReasonDialog;
import com.dd2007.app.cloudakesu.view.dialog.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The dialog interfaces route the user's answers back to onCancelReason and onConfirmed, and
 * OnRefreshListener handles pull-to-refresh.
 */
public class OrderListNewFragment extends BaseFragment<OrderListNewPresenter> implements OrderListNewContract.OrderListNewView, CancelReasonDialog.CancelReasonListener, ConfirmDialog.ConfirmListener, OnRefreshListener {
    /**
     * Kept across onCreateView calls so the same inflated layout is reused. setUserVisibleHint
     * also uses it as the "view exists" test.
     */
    private View rootView;
    /**
     * Set in onAttach, which runs before onCreateView. It is the context for the layout manager
     * and the empty view.
     */
    private Activity hostActivity;
    /**
     * Read from the arguments in onCreateView. It is sent as the order-state filter and is also
     * appended to tag for request cancelling.
     */
    private String orderType;
    int pageNum = 1;
    private ListOrderNewAdapter orderAdapter;
    /**
     * Set to true by the EventBus subscribers and cleared by showOrderList and reloadList. While
     * it is true, onResume and becoming visible both reload page 1.
     */
    boolean refreshPending = false;
    /**
     * Set on each child-button click and read later by the dialog callbacks, onOrderChanged,
     * onGroupFinishJudged and openChat.
     */
    CosOrderListResponse.DataBean selectedOrder;
    /**
     * True after a request was started while visible, so that hiding the tab only cancels requests
     * when one was started.
     */
    private boolean loadRequested;
    /**
     * Becomes true once setUserVisibleHint has run with a view present. This keeps onViewCreated
     * from starting a second request.
     */
    private boolean hintReceived;

    private Thread worker;
    /**
     * Holds the AlertDialog most recently built by showDialog.
     */
    private AlertDialog dialog;
    /**
     * Static, so all instances share it. showConsumerCodeDialog shows nothing while it is null.
     */
    private static Bitmap placeholderBitmap;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Every message, whatever its what or payload, leads to the consumer-code dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showConsumerCodeDialog("确认消费码");
        }
    };


    @Override
    protected OrderListNewPresenter createPresenter() {
        // Delegates to the protected buildPresenter so the presenter's tag can be built in one
        // place.
        return buildPresenter();
    }

    public static OrderListNewFragment newInstance(String orderType) {
        // The order type is stored under "type", and both onCreateView and buildPresenter read it
        // back. Arguments must therefore be set before the presenter is built or the view is
        // created.
        OrderListNewFragment orderListNewFragment = new OrderListNewFragment();
        Bundle args = new Bundle();
        args.putString("type", orderType);
        orderListNewFragment.setArguments(args);
        return orderListNewFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hosts can call this before onCreateView. Without a view there is nothing to load into,
        // so the flags stay untouched.
        if (rootView == null) {
            return;
        }
        // 对于懒加载的Fragment处理请求数据
        if (isVisibleToUser && refreshPending) {
            pageNum = 1;
            presenter.loadOrderList(pageNum, orderType);
        }
        hintReceived = true;
        if (isVisibleToUser) {
            updateRequest(true);
            loadRequested = true;
        } else if (loadRequested) {
            updateRequest(false);
            loadRequested = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent. The reused rootView is detached from its old container
        // first, so that the framework can attach it again without an IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_recyclerview_smartrefresh, container, false);
        }
        //先判断widget是否已经依附于一个父View
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding again on each call points the fields at the views of rootView.
        ButterKnife.bind(this, rootView);
        //获取向fragment传递的参数包
        Bundle bundle = getArguments();
        orderType = bundle.getString("type");
        // initRecyclerView must run before initListener, because initListener uses the
        // orderAdapter that initRecyclerView creates.
        initRecyclerView();
        initListener();
        // Paging is driven by the adapter's load-more listener, so the refresh layout only
        // provides pull-to-refresh.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);

        // onCreateView can run again for the same instance, and EventBus rejects registering a
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 默认请求可见的fragment的数据
        // 只有setUserVisibleHint还没处理过时，才在这里请求
        if (!hintReceived && getUserVisibleHint()) {
            updateRequest(true);
            loadRequested = true;
        }
    }

    private void initRecyclerView() {
        //设置布局样式
        mRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        // A new adapter is built on every onCreateView, so the rows shown are rebuilt from the
        // page-1 request below.
        orderAdapter = new ListOrderNewAdapter();
        orderAdapter.openLoadAnimation(2);
        mRecyclerView.setAdapter(orderAdapter);
        // Shown whenever the adapter's data is empty, for example after a page-0 response clears
        // the list.
        orderAdapter.setEmptyView(LayoutInflater.from(hostActivity).inflate(R.layout.empty_tuikuan, null));
        // The new adapter is empty, so it starts from the first page.
        pageNum = 1;
        presenter.loadOrderList(pageNum, orderType);
    }

    /**
     * Visible: calls showLoading, which does nothing in this class. Hidden: cancels the OkHttp
     * requests tagged with tag + orderType, the same string buildPresenter gives the presenter, so
     * only this tab's requests are cancelled.
     */
    private void updateRequest(boolean visible) {
        if (visible) {
            showLoading(true);
        } else {
            //取消该页的网络请求
            OkHttpUtils.getInstance().cancelTag(tag + orderType);
        }
    }

    @Override
    protected void initListener() {
        orderAdapter.setOnLoadMoreListener(() -> {
            // Advances to the next page before requesting it. showOrderList appends any response
            // with page number above 1.
            pageNum++;
            presenter.loadOrderList(pageNum, orderType);
        }, mRecyclerView);
        orderAdapter.disableLoadMoreIfNotFullPage();


        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child-button branch below reads shop index 0 of the tapped order, using
                // that first shop's order number, shop id or consumer code.
                List<CosOrderListResponse.DataBean> infos = adapter.getData();

                selectedOrder = infos.get(position);    //获取当前点击子项的订单信息
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.tv_again_buy:     //再次购买
                        presenter.buyAgain(selectedOrder.getShopList().get(0).getOrderNo());
                        break;
                    // Completing an order and confirming receipt (below) both use ConfirmDialog
                    // with this fragment as listener, so both end in onConfirmed and send the same
                    // request.
                    case R.id.tv_dingdan:   //完成订单
                        ConfirmDialog.ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialog.ConfirmDialogBuilder(getContext())
                                .setMessage("确认完成订单吗？")
                                .setListener(OrderListNewFragment.this);
                        confirmDialogBuilder.create().show();
                        break;
                    //取消订单
                    case R.id.tv_quxiao:
                        CancelReasonDialog.CancelReasonDialogBuilder cancelReasonDialogBuilder = new CancelReasonDialog.CancelReasonDialogBuilder(getContext());
                        cancelReasonDialogBuilder.setListener(OrderListNewFragment.this);
                        cancelReasonDialogBuilder.create().show();
                        break;
                    //确认收货
                    case R.id.tv_shouhuo:
                        ConfirmDialog.ConfirmDialogBuilder receiptDialogBuilder = new ConfirmDialog.ConfirmDialogBuilder(getContext())
                                .setMessage("确认收货吗？")
                                .setListener(OrderListNewFragment.this);
                        receiptDialogBuilder.create().show();
                        break;
                    //付款
                    case R.id.tv_fukuan:
                        //判断订单为拼购还是普通订单
                        int odState = selectedOrder.getOrderState();
                        String assembleId = selectedOrder.getAssembleId();
                        String orderNo = selectedOrder.getShopList().get(0).getOrderNo();

                        if (!(assembleId.isEmpty()) && (odState == 0)) {
                            //此时走进另一个支付(拼购)流程
                            presenter.queryGroupOrder(assembleId, orderNo);
                            break;
                        } else {
                            PayMapBean payMapBean = new PayMapBean();
                            payMapBean.setUrl(ApiConfig.ApiUrls.APP_PAY);
                            // payScence and typePay are fixed strings. With a current home,
                            // userType is "0" and the house, property and company fields are
                            // added. Without one, userType is "1" and no house fields are sent.
                            HashMap<String, String> pay = new HashMap<>();
                            pay.put("payScence", "2");
                            pay.put("typePay", "3");
                            pay.put("mainIds", selectedOrder.getMainId());

                            UserHomeBean.DataBean userHomeBean = BaseApplication.getCurrentHome();
                            if (userHomeBean != null) {
                                pay.put("houseId", userHomeBean.getHouseId());
                                pay.put("houseName", userHomeBean.getHouseName());
                                pay.put("propertyId", userHomeBean.getPropertyId());
                                pay.put("propertyName", userHomeBean.getPropertyName());
                                pay.put("companyId", userHomeBean.getWycompanyId());
                                pay.put("companyName", userHomeBean.getWycompanyName());
                                pay.put("userType", "0");
                                pay.put("branchCompanyId", userHomeBean.getBranchCompanyId());
                            } else {
                                pay.put("userType", "1");
                            }
                            payMapBean.setMap(pay);
                            // The amount travels as a string built from recordPayPrice. A
                            // successful payment reaches this class through onAppPayResult, which
                            // marks the list stale.
                            startActivityForResult(new Intent(OrderListNewFragment.this.getActivity(),
                                    AppPayAndPayTypePortalActivity.class)
                                    .putExtra("map_bean", payMapBean)
                                    .putExtra("payMoney", "" + selectedOrder.getRecordPayPrice())
                                     .putExtra("payState", "payShopCost"), 20001);
                        }
                        break;

                    case R.id.tv_wuliu:
                        bundle.putSerializable("orderNo", selectedOrder.getShopList().get(0).getOrderNo());
                        openActivity(LogisticsInfoNewActivity.class, bundle);
                        break;
                    // The consumer code and the order number go in their own bundle to the
                    // consumer-code screen.
                    case R.id.tv_xiaofeima:
                        String consumerCode = selectedOrder.getShopList().get(0).getConsumerCode();
                        Bundle codeBundle = new Bundle();
                        codeBundle.putString("consumerCode", consumerCode);
                        codeBundle.putString("orderNo", selectedOrder.getShopList().get(0).getOrderNo());
                        openActivity(ConsumerCodeActivity.class, codeBundle);
                        break;
                    case R.id.tv_kefu:
                        // Only the shop id is sent now. openChat later reads selectedOrder again
                        // to build the order card.
                        CosOrderInfoBean shopBean = selectedOrder.getShopList().get(0);
                        presenter.getShopImAccount(shopBean.getShopId());
                        break;
                }
            }
        });

        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CosOrderListResponse.DataBean> infos = adapter.getData();
                // Tapping the row itself passes the whole order bean to the details screen.
                CosOrderListResponse.DataBean orderData = infos.get(position);
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("orderInfoBean", orderData);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity.
        hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets both visibility flags before any view exists, so a recreated instance starts
        // fresh.
        initFlags();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 when an event marked the list stale while another screen, such as payment
        // or details, was on top.
        if (refreshPending) {
            pageNum = 1;
            presenter.loadOrderList(pageNum, orderType);
        }
    }

    private void initFlags() {
        loadRequested = false;
        hintReceived = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView. The fragment stays subscribed after its
        // view is destroyed, so events arriving then still set refreshPending.
        EventBus.getDefault().unregister(this);
    }

    protected OrderListNewPresenter buildPresenter() {
        // tag plus the type must stay identical to the cancel tag in updateRequest, otherwise
        // hiding the tab would not cancel this presenter's requests.
        return new OrderListNewPresenter(tag + getArguments().getString("type"));
    }

    private void showConsumerCodeDialog(final String message) {
        // hideLoading does nothing here. The dialog appears only when placeholderBitmap has been
        // set.
        hideLoading();
        worker = null;
        ImageView imageView = new ImageView(getContext());
        Bitmap bitmap = placeholderBitmap;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            showDialog(message, imageView);
        }
    }

    private void showDialog(String title, ImageView iv) {
        // The dialog cannot be cancelled by back press or an outside touch, so only its positive
        // button dismisses it.
        dialog = new AlertDialog.Builder(getContext())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(title);
        dialog.setView(iv);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner keeps running until showOrderList calls finishRefresh.
        pageNum = 1;
        presenter.loadOrderList(pageNum, orderType);
    }

    /**
     * EventBus dispatches by event class, so this overload and the DataBean one below both mark
     * the list stale. A post from any instance reaches every registered tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void markListStale(CosOrderInfoBean cmd) {
        refreshPending = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void markListStale(CosOrderListResponse.DataBean cmd) {
        refreshPending = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppPayResult(AppPayResultEvent appPayResultEvent) {
        // Failed payments leave the list as it is.
        if (appPayResultEvent.isSuccess()) {
            refreshPending = true;
        }
    }

    public void onMessageCode(int stateCode) {
    }

    @Override
    public void showLoading(boolean show) {
    }


    @Override
    public void hideLoading() {
    }


    /**
     * Branches on the response's own page number. 0 clears the list, showing the empty view; 1
     * replaces it; higher pages are appended. When that number equals pageCount, loading more
     * stops with the end footer hidden. Example: pageCount 3, page 3 arrives, its rows are
     * appended and load-more ends. A 0/0 response clears the list and also ends load-more.
     */
    @Override
    public void showOrderList(CosOrderListResponse cosOrderListResponse) {
        refreshPending = false;
        mSmartRefreshLayout.finishRefresh();
        if (cosOrderListResponse.getPageNum() == 0) {
            orderAdapter.setNewData(new ArrayList<>());
        } else {
            if (cosOrderListResponse.getPageNum() == 1) {
                orderAdapter.setNewData(cosOrderListResponse.getData());
            } else {
                orderAdapter.addData(cosOrderListResponse.getData());
            }
        }
        orderAdapter.loadMoreComplete();
        if (cosOrderListResponse.getPageNum() == cosOrderListResponse.getPageCount()) {
            orderAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onOrderChanged() {
        // Posts the tapped order so every registered instance, including other tabs, becomes
        // stale. This tab then reloads page 1 at once, and showOrderList clears its own flag when
        // the response arrives.
        EventBus.getDefault().post(selectedOrder);
        pageNum = 1;
        presenter.loadOrderList(pageNum, orderType);
    }

    @Override
    public void onGroupFinishJudged(JudgeGroupFinishBean bean) {
        // A true state opens the same payment screen as the direct branch of the pay button, for
        // selectedOrder. Otherwise the server's message is shown.
        if (bean.getData().isState()) {
            PayMapBean payMapBean = new PayMapBean();
            payMapBean.setUrl(ApiConfig.ApiUrls.APP_PAY);
            HashMap<String, String> pay = new HashMap<>();
            pay.put("payScence", "2");
            pay.put("typePay", "3");
            pay.put("mainIds", selectedOrder.getMainId());

            UserHomeBean.DataBean userHomeBean = BaseApplication.getCurrentHome();
            if (userHomeBean != null) {
                pay.put("houseId", userHomeBean.getHouseId());
                pay.put("houseName", userHomeBean.getHouseName());
                pay.put("propertyId", userHomeBean.getPropertyId());
                pay.put("propertyName", userHomeBean.getPropertyName());
                pay.put("companyId", userHomeBean.getWycompanyId());
                pay.put("companyName", userHomeBean.getWycompanyName());
                pay.put("userType", "0");
                pay.put("branchCompanyId", userHomeBean.getBranchCompanyId());
            } else {
                pay.put("userType", "1");
            }
            payMapBean.setMap(pay);
            startActivityForResult(new Intent(OrderListNewFragment.this.getActivity(),
                    AppPayAndPayTypePortalActivity.class)
                    .putExtra("map_bean", payMapBean)
                    .putExtra("payMoney", "" + selectedOrder.getRecordPayPrice())
                    .putExtra("payState", "payShopCost"), 20001);
        } else {
            showMessage(bean.getMsg());
        }

    }

    @Override
    public void openChat(ImAccountResponse response) {
        CosOrderInfoBean shopBean = selectedOrder.getShopList().get(0);
        ChatInfo info = new ChatInfo();
        // Opens a one-to-one conversation whose id is the returned IM account, titled with a fixed
        // name.
        info.setType(TIMConversationType.C2C);
        info.setId(response.getData().getImAccount());
        info.setChatName("客服");

        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", info);
        intent.putExtra("shopId", shopBean.getShopId());

        //封装订单信息，传给聊天页面
        CosOrderInfoBean shopInfo = selectedOrder.getShopList().get(0);
        // The order card describes the first shop and its first item. messgeType 4 marks the card
        // type for the chat screen.
        CustomMessageData bean = new CustomMessageData();
        bean.messgeType = 4;
        bean.orderNo = shopInfo.getOrderNo();
        bean.itemInfo = shopInfo.getItems().get(0).getItemInfo();
        bean.imagePath = shopInfo.getItems().get(0).getItemPath();
        bean.recordPayPrice = selectedOrder.getRecordPayPrice();
        bean.orderState = selectedOrder.getOrderState();
        bean.createTime = selectedOrder.getCreateTime();

        intent.putExtra("OrderInfo", bean);
        // NEW_TASK lets the intent start even when getContext() is not an Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void openShoppingCart() {
        openActivity(ShoppingCartActivity.class);
    }

    public void reloadList() {
        // The flag is cleared before the request, unlike the other reload paths where
        // showOrderList clears it. The null check lets callers use this before the presenter
        // exists.
        refreshPending = false;
        pageNum = 1;
        if (presenter != null) {
            presenter.loadOrderList(pageNum, orderType);
        }
    }

    @Override
    public void onCancelReason(String cancelReason) {
        // The reason typed in CancelReasonDialog is sent together with the first shop's order
        // number of selectedOrder.
        presenter.cancelOrder(selectedOrder.getShopList().get(0).getOrderNo(), cancelReason);
    }

    /**
     * 确认订单，收货
     */
    @Override
    public void onConfirmed() {
        // Both the complete-order and the confirm-receipt dialogs land here with the same request
        // for the first shop's order number.
        presenter.judgeGroupFinish(selectedOrder.getShopList().get(0).getOrderNo());
    }
}
